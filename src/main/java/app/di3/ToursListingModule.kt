/*
 * Provides ToursListingActivity with a PermissionFlow and a ToursRouter. The router observes the
 * activity lifecycle, while the flow is a plain object built from the activity, mapper and result
 * tracker.
 */
package app.di3

import app.permission.PermissionFlow
import app.permission.PermissionMapper
import app.permission.PermissionRequester
import app.tours.navigation.TourDetailsRouter
import app.tours.navigation.ToursRouter
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity

@Module
class ToursListingModule {

    @Provides
    fun provideListPresenter(
        activity: ToursListingActivity,
        mapper: PermissionMapper,
        tracking: PermissionFlow.ResultTracker
    ): PermissionFlow {
        // Both requester arguments are the activity.
        val requester = PermissionRequester(activity, activity)
        return PermissionFlow(requester, mapper, tracking)
    }

    @Provides
    fun provideLifecycleObserver(activity: ToursListingActivity): ToursRouter {
        // Here TourDetailsRouter is the app.tours.navigation class, bound as ToursRouter, not the
        // gov.fendabex details router type.
        val router = TourDetailsRouter(activity)
        // Registration happens before the return, so the router already observes when the activity
        // receives it.
        activity.lifecycle.addObserver(router)
        return router
    }
}
