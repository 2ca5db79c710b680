/*
 * Wires four bindings for DalvoBexActivity: a map presenter, a permission flow, a search tracker
 * adapter and a search router. The presenter and the router are added as observers of the activity
 * lifecycle, while the flow and the adapter are plain objects. Only the activity comes from the
 * screen. The mapper, result tracker, ListView tracking, Settings and DeepLinkHandler must come
 * from elsewhere in the graph.
 */
package app.di3

import app.analytics2.AnalyticsTracker
import app.analytics.ListView
import app.permission.PermissionFlow
import app.permission.PermissionMapper
import app.permission.PermissionRequester
import app.preferences.Settings
import search.ui.SearchTrackingAdapter
import app.ui.search.SearchNavigator
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity
import park.map2.DalvoBexNavigator
import park.map2.DalvoBexPresenter
import gov.fendabex.mobileapp.feature.search.router.SearchRouter
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler

@Module
class DalvoBexModule {

    @Provides
    fun provideMapPresenter(activity: DalvoBexActivity): DalvoBexPresenter {
        val presenter = DalvoBexNavigator(activity)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }

    @Provides
    fun provideListPresenter(
        activity: DalvoBexActivity,
        mapper: PermissionMapper,
        tracking: PermissionFlow.ResultTracker
    ): PermissionFlow {
        // The activity fills both requester arguments.
        val requester = PermissionRequester(activity, activity)
        return PermissionFlow(requester, mapper, tracking)
    }

    @Provides
    fun provideSearchTracker(searchTracking: ListView): SearchNavigator {
        // This is a plain wrapper around ListView, so it gets no lifecycle registration.
        return SearchTrackingAdapter(searchTracking)
    }

    @Provides
    fun provideSearchRouter(
        activity: DalvoBexActivity,
        preferenceStorage: Settings,
        deepLinkHandler: DeepLinkHandler
    ): AnalyticsTracker {
        // The router is bound under the app.analytics2 AnalyticsTracker type, so a consumer on
        // this screen that asks for that tracker gets it.
        val router = SearchRouter(activity, preferenceStorage, deepLinkHandler)
        activity.lifecycle.addObserver(router)
        return router
    }
}
