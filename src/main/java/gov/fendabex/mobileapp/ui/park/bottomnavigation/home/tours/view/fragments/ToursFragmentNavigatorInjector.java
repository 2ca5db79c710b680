/*
 * Static setter that stores the AudioEventLogger, passed in as navigator, in the audioTracking
 * field of TourStopsFragment.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments;

import app.analytics3.AudioEventLogger;

public abstract class ToursFragmentNavigatorInjector {
    public static void setNavigator(TourStopsFragment instance, AudioEventLogger navigator) {
        instance.audioTracking = navigator;
    }
}
