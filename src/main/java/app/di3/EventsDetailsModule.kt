/*
 * Provides two objects for EventsDetailsActivity. The first is an EventsDetailsNavigator built
 * with the DeepLinkHandler and registered on the activity lifecycle. The second is a
 * PermissionFlow wrapping a requester made from the activity.
 */
package app.di3

import app.events.navigation.EventsDetailsNavigator
import app.permission.PermissionFlow
import app.permission.PermissionMapper
import app.permission.PermissionRequester
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler

@Module
class EventsDetailsModule {

    @Provides
    fun providePresenter(activity: EventsDetailsActivity,deepLinkHandler: DeepLinkHandler): EventsDetailsNavigator{
        // The binding key is the concrete navigator class, so consumers inject
        // EventsDetailsNavigator itself rather than an interface.
        val presenter = EventsDetailsNavigator(activity,deepLinkHandler)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }

    @Provides
    fun provideListPresenter(activity: EventsDetailsActivity,
                             mapper: PermissionMapper,
                             tracking: PermissionFlow.ResultTracker): PermissionFlow {
        // The activity fills both requester arguments.
        val requester = PermissionRequester(activity, activity)
        return PermissionFlow(requester, mapper, tracking)
    }
}
