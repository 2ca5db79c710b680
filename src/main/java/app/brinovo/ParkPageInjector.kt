package app.brinovo

import app.park.categories.WebPageModifier
import io.reactivex.rxjava3.core.Single

/**
 * Builds an injection script that adds the chosen park name as a header
 * to a given web page.
 */
class ParkPageInjector {

  // Placeholders, in order: top padding in px, CSS as a JS string literal, park name.
  private val script = """
    javascript:(function() {
      var STYLE_ID = "__park_injected_css__";
      var HEADING_ID = "__park_name_heading__";
      
      document.body.style.paddingTop = "%spx";


      if (!document.getElementById(STYLE_ID)) {
        var node = document.createElement('style');
        node.id = STYLE_ID;
        node.type = 'text/css';
        node.innerHTML = %s;
        document.head.appendChild(node);
      }

      if (!document.getElementById(HEADING_ID)) {
        let h = document.createElement('h1');
        h.id = HEADING_ID;
        h.textContent = '%s';
        h.classList.add('page-parkName');

        let containers = document.getElementsByClassName('ContentHeader');
        if (containers.length === 0) return;

        let c = containers[0];
        if (c.children.length > 0) {
          c.insertBefore(h, c.firstChild);
        } else {
          c.appendChild(h);
        }
      }
    })();
  """.trimIndent()

  /**
   * The script checks for its style and heading ids before adding them, so running it again on one
   * page adds no duplicates. If the page has no ContentHeader element, the heading is never
   * inserted.
   */
  fun buildScript(): Single<WebPageModifier.InjectionCommand> =
    Single.just(WebPageModifier.InjectionCommand(script))
}
