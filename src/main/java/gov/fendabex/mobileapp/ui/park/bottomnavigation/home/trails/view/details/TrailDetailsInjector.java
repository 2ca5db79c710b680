/*
 * Static setters that assign injected objects directly to TrailDetailsActivity fields, so those
 * fields must be accessible from this package.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details;

import androidx.lifecycle.ViewModelProvider;

import app.html.TextHtmlRenderer;

import app.map5.MapOfflineViewModel;

import navigation4.ParkNavigation;

public abstract class TrailDetailsInjector {
    public static void setViewModelFactory(TrailDetailsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.defaultViewModelFactory = viewModelFactory;
    }

    public static void setTrailRouter(TrailDetailsActivity instance, MapOfflineViewModel trailRouter) {
        // The method and parameter names differ from the stored types: trailRouter is a
        // MapOfflineViewModel kept in mapViewModel, trailLoader is a TextHtmlRenderer kept in
        // textHtmlProvider, and tracker is a ParkNavigation kept in trailDetailsRouter.
        instance.mapViewModel = trailRouter;
    }

    public static void setTrailLoader(TrailDetailsActivity instance, TextHtmlRenderer trailLoader) {
        instance.textHtmlProvider = trailLoader;
    }

    public static void setTracker(TrailDetailsActivity instance, ParkNavigation tracker) {
        instance.trailDetailsRouter = tracker;
    }

    public static void setPresenterFactory(TrailDetailsActivity instance, TrailDetailsViewModel.AssistedFactory presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }
}
