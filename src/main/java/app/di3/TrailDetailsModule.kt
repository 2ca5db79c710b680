/*
 * Binds ParkNavigation for TrailDetailsActivity to a ParkNavigationImpl that is registered as an
 * observer of the activity lifecycle.
 */
package app.di3

import navigation4.ParkNavigation
import navigation4.ParkNavigationImpl
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity

@Module
class TrailDetailsModule {

    @Provides
    fun providePresenter(activity: TrailDetailsActivity): ParkNavigation {
        val presenter = ParkNavigationImpl(activity)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
