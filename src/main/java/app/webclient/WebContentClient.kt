package app.webclient

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.park.categories.WebPageModifier

/**
 * The web content's client (app.rennotro.StyledWebContent): once a page has loaded it injects the
 * page script with the stylesheet for the current theme and [label] (the park name heading), and
 * hands every link the user follows to [onNextPageNavigation] (the new URL and the current page's
 * URL) instead of loading it here.
 */
class WebContentClient(
    private val webPageModifier: WebPageModifier,
    private val label: String?,
    private val onPageLoadFinished: (Boolean) -> Unit,
    private val onNextPageNavigation: (String, String?) -> Unit,
) : WebViewClient() {

    private var isDarkTheme = false
    private var loadedView: WebView? = null

    fun applyDarkTheme(isDarkTheme: Boolean) {
        this.isDarkTheme = isDarkTheme
        loadedView?.let(::injectScript)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        loadedView = view
        injectScript(view)
        onPageLoadFinished(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Redirects and sub-frames load in place; a followed link leaves the page.
        if (request.isRedirect || !request.isForMainFrame) return false
        onNextPageNavigation(request.url.toString(), view.url)
        return true
    }

    private fun injectScript(view: WebView) {
        view.evaluateJavascript(webPageModifier.render(label, isDarkTheme), null)
    }
}
