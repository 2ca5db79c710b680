package app.di2

import app.webcams.ParkWebcamsNavigator
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity

object WebcamsNavigatorModule {
    /**
     * Each call builds a navigator tied to this one activity instance.
     */
    fun provideParkWebcamsNavigator(activity: ParkWebcamsActivity): ParkWebcamsNavigator {
        val navigator = ParkWebcamsNavigator(activity)
        // Registers the navigator with the activity so it follows its lifecycle
        activity.K().a(navigator)
        return navigator
    }
}
