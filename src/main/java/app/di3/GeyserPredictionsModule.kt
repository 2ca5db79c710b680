/*
 * Creates a PlaceNavigator for the geyser predictions activity and adds it as an observer of that
 * activity's lifecycle before returning it.
 */
package app.di3

import app.navigation2.PlaceNavigator
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity

class GeyserPredictionsModule {

    fun provideGeyserPredictionsPresenter(
        activity: GeyserPredictionsActivity
    ): PlaceNavigator {
        return PlaceNavigator(activity).also {
            activity.lifecycle.addObserver(it)
        }
    }
}
