/*
 * Static setters that write an EventsCallbacks and an AssistedFactory straight into fields of a
 * MultimediaScreenActivity. Each call overwrites the field with whatever is passed, null included.
 */
package gov.fendabex.mobileapp.ui.multimedia.view;

import app.events3.EventsCallbacks;

abstract public class MultimediaScreenBindings {

    public static void injectPresenter(MultimediaScreenActivity activity, EventsCallbacks router) {
        activity.router = router;
    }

    public static void injectViewModelFactory(
            MultimediaScreenActivity activity, MultimediaScreenViewModel.AssistedFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
