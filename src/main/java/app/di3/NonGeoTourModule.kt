/*
 * Binds analytics.AnalyticsTracker for NonGeoTourActivity to a NonGeoTourNavigator that observes
 * the activity lifecycle.
 */
package app.di3

import analytics.AnalyticsTracker
import analytics.NonGeoTourNavigator
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity

@Module
class NonGeoTourModule {

    @Provides
    fun providePresenter(activity: NonGeoTourActivity):AnalyticsTracker{
        val presenter = NonGeoTourNavigator(activity)
        // Each injection registers a new observer.
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
