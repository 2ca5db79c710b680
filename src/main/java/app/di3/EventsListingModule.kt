/*
 * Follows the events details module without a deep link handler. The navigator is bound under its
 * own class and observes the activity, and the permission flow is assembled from the activity,
 * mapper and result tracker.
 */
package app.di3

import app.events.navigation.EventsListingNavigator
import app.permission.PermissionFlow
import app.permission.PermissionMapper
import app.permission.PermissionRequester
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity

@Module
class EventsListingModule {

    @Provides
    fun providePresenter(activity: EventsListingActivity): EventsListingNavigator{
        val presenter = EventsListingNavigator(activity)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }

    @Provides
    fun provideListPresenter(
        activity: EventsListingActivity,
        mapper: PermissionMapper,
        tracking: PermissionFlow.ResultTracker
    ): PermissionFlow {
        // The provider is unscoped, so each PermissionFlow injection builds a fresh requester.
        val requester = PermissionRequester(activity, activity)
        return PermissionFlow(requester, mapper, tracking)
    }
}
