/*
 * Wires the new park home screen with six bindings: a permission flow, a places router, the park
 * home router, a search tracker adapter, a search router and one bundle of nine analytics
 * trackers. The three routers are added as lifecycle observers of their activity. The permission
 * flow, adapter and bundle are plain objects. Two different AnalyticsTracker types are bound. The
 * one from app.analytics2 serves the search router, and the one from app.park.screen, imported as
 * ParkScreenAnalyticsTracker, serves the bundle. They are therefore separate Dagger keys and do
 * not clash.
 */
package app.di3

import app.analytics2.AnalyticsTracker
import app.park.analytics.ParkAlertsTracking
import app.park.analytics.ParkContactTracking
import app.park.analytics.ParkDirectionsAddressTracking
import app.park.analytics.ParkDownloadTracking
import app.park.analytics.ParkHomeTracking
import app.park.analytics.ParkOperatingHoursTracking
import app.park.analytics.ParkWeatherTracking
import app.park.screen.ParkHomeView
import app.park.screen.AnalyticsTracker as ParkScreenAnalyticsTracker
import app.permission.PermissionFlow
import app.permission.PermissionMapper
import app.permission.PermissionRequester
import app.navigation6.NavigationRouter
import app.park3.ParkHomeRouter
import app.park3.ParkTrackingEvents
import app.preferences.Settings
import app.preferences.AppPreferences
import app.analytics.ListView
import app.ui.search.SearchNavigator
import search.ui.SearchTrackingAdapter
import app.factory5.StateCallback
import app.safety.SafetyNotificationListener
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.feature.search.router.SearchRouter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router.PlacesRouter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router.PlacesRouterImpl
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler

@Module
class NewParkHomeModule {
    @Provides
    fun provideListPresenter(
        activity: NewParkHomeActivity,
        mapper: PermissionMapper,
        tracking: PermissionFlow.ResultTracker
    ): PermissionFlow {
        // The activity fills both requester arguments, as in the other screen modules.
        val requester = PermissionRequester(activity, activity)
        return PermissionFlow(requester, mapper, tracking)
    }
    @Provides
    fun provideRouter(activity: NewPlaceDetailsActivity, preferenceStorage: AppPreferences): PlacesRouter {
        val router = PlacesRouterImpl(activity, preferenceStorage)
        activity.lifecycle.addObserver(router)
        return router
    }

    @Provides
    fun provideLifecycleObserver(activity: NewParkHomeActivity, handler: DeepLinkHandler): ParkHomeView {
        // A new NavigationRouter is built over the same activity for each ParkHomeRouter instead
        // of being taken from the graph.
        val presenter = ParkHomeRouter(activity,NavigationRouter(activity),handler)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }

    @Provides
    fun provideSearchTracker(searchTracking: ListView): SearchNavigator {
        // The adapter only wraps ListView tracking and is not registered on any lifecycle.
        return SearchTrackingAdapter(searchTracking)
    }

    @Provides
    fun provideSearchRouter(
        activity: NewParkHomeActivity,
        preferenceStorage: Settings,
        deepLinkHandler: DeepLinkHandler
    ): AnalyticsTracker {
        // This router receives Settings, while the places router receives AppPreferences.
        val router = SearchRouter(activity, preferenceStorage, deepLinkHandler)
        activity.lifecycle.addObserver(router)
        return router
    }


    @Provides
    fun provideTrackingEvents(
        parkWeatherTracking: ParkWeatherTracking,
        parkOperatingHoursTracking: ParkOperatingHoursTracking,
        parkContactTracking: ParkContactTracking,
        parkDirectionsAddressTracking: ParkDirectionsAddressTracking,
        parkDownloadTracking: ParkDownloadTracking,
        parkHomeTracking: ParkHomeTracking,
        widgetEngageTracking: StateCallback,
        parkAlertsTracking: ParkAlertsTracking,
        safetyNotificationTracking: SafetyNotificationListener
    ): ParkScreenAnalyticsTracker {

        // The nine trackers are passed positionally in this method's parameter order, and each
        // comes from the graph, so every tracker type needs its own binding elsewhere.
        return ParkTrackingEvents(
            parkWeatherTracking,
            parkOperatingHoursTracking,
            parkContactTracking,
            parkDirectionsAddressTracking,
            parkDownloadTracking,
            parkHomeTracking,
            widgetEngageTracking,
            parkAlertsTracking,
            safetyNotificationTracking
        )
    }

}
