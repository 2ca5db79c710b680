/*
 * Writes dependencies straight into FeaturedParksActivity fields: injectPresenter stores the
 * Callback in featuredParksRouter, and injectCallbacks stores the view model factory in
 * viewModelFactory.
 */
package app.resources;

import app.core.callbacks.Callback;

import app.featured.compose2.FeaturedScreenViewModel;

import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity;

public abstract class FeaturedParksBinder {
    public static void injectPresenter(final FeaturedParksActivity activity, final Callback callback) {
        activity.featuredParksRouter = callback;
    }

    public static void injectCallbacks(final FeaturedParksActivity activity, final FeaturedScreenViewModel.AssistedFactory callbacks) {
        activity.viewModelFactory = callbacks;
    }
}
