/*
 * Binds the app.navigation7 ParkNavigator for ZendeNixActivity to an ActivityParkNavigator that
 * observes the activity lifecycle.
 */
package app.di3

import app.navigation7.ActivityParkNavigator
import app.navigation7.ParkNavigator
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity

@Module
class ZendeNixModule {

    @Provides
    fun providePresenter(activity: ZendeNixActivity): ParkNavigator {
        val presenter = ActivityParkNavigator(activity)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
