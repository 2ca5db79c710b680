/*
 * Static setter that stores the injected TourTranscriptTracking directly in the
 * tourTranscriptTracking field of AudioTranscriptionFragment.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments;

import analytics.TourTranscriptTracking;

public abstract class ToursFragmentInjector {
    public static void setPresenter(AudioTranscriptionFragment instance, TourTranscriptTracking presenter) {
        instance.tourTranscriptTracking = presenter;
    }
}
