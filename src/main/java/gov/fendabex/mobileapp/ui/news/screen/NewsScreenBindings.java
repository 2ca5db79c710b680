/*
 * Static setters that store a NewsLauncher and an AssistedFactory into fields of ParkNewsActivity.
 * A later call replaces the earlier value, with no null check.
 */
package gov.fendabex.mobileapp.ui.news.screen;

import app.news.ui.NewsLauncher;

abstract public class NewsScreenBindings {

    public static void injectPresenter(ParkNewsActivity activity, NewsLauncher parkNewsRouter) {
        activity.parkNewsRouter = parkNewsRouter;
    }

    public static void injectViewModelFactory(
            ParkNewsActivity activity, ParkNewsViewModel.AssistedFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
