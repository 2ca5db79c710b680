package app.albeza;

import settings.analytics.TourInfo;

import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity;

public abstract class AudioDescriptionToursInjector {
    /**
     * Writes straight into the activity's field, so it must run before the activity uses
     * albeZaPresenter.
     */
    public static void injectViewModel(
            AudioDescriptionToursActivity activity,
            ParkListPresenter viewModel) {
        activity.albeZaPresenter = viewModel;
    }

    public static void injectTracker(
            AudioDescriptionToursActivity activity,
            TourInfo tracker) {
        activity.settingsAudioDescriptionTracking = tracker;
    }
}
