/*
 * Navigation and search callbacks for a search screen, plus the SearchMode values passed to
 * search().
 */
package app.ui.search;

import kotlin.enums.EnumEntriesKt;

import app.park.items.ParkItem;

public interface SearchNavigator {
  void openItem(String itemType, String parkCode);

  void openSection(String sectionKey);

  void search(String searchTerm, String term, ParkItem parkItem, SearchMode searchMode);

  void clear();

  void retry();

  void selectResult(String isbn, String isbn1);

  void setQuery(String searchQuery);


  enum SearchMode {
    MAIN,
    EXPANDED,
    MORE_RESULTS;

    /**
     * Built from values(), so the entries keep declaration order: MAIN, EXPANDED, MORE_RESULTS.
     */
    private static final kotlin.enums.EnumEntries modeEntries = EnumEntriesKt.enumEntries(values());
  }
}
