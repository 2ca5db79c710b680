/*
 * Provides VisitsDetailsActivity with a PermissionFlow and a VisitMediaListener. The listener is a
 * VisitMediaController registered on the activity lifecycle, and the flow wraps a requester built
 * from the activity.
 */
package app.di3

import app.permission.PermissionFlow
import app.permission.PermissionMapper
import app.permission.PermissionRequester
import app.visits.media.VisitMediaController
import app.visits.media.VisitMediaListener
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity

@Module
class VisitsDetailsModule {
    @Provides
    fun provideListPresenter(
        activity: VisitsDetailsActivity,
        mapper: PermissionMapper,
        tracking: PermissionFlow.ResultTracker
    ): PermissionFlow {
        // As in the other activity modules, the activity fills both requester arguments.
        val requester = PermissionRequester(activity, activity)
        return PermissionFlow(requester, mapper, tracking)
    }
    @Provides
    fun provideLifecycleObserver(activity: VisitsDetailsActivity): VisitMediaListener{
        val presenter = VisitMediaController(activity)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
