package analytics3;

import app.tracking.ScreenTracking;

/**
 * Implementers must also supply every method inherited from ScreenTracking.
 */
public interface PageCallbacks extends ScreenTracking {

    void onTitleChanged(String title);

    void onBackPressed();

    void onPageShown(String page);

    void onPageClosed(String page);

    void onSearchQuery(String query);

    void onPageLoaded(String page);
}
