/*
 * Supplies the global home screen's permission flow and navigator through companion-object
 * functions; each call builds new objects from the given activity, and only the navigator is
 * registered on the activity lifecycle.
 */
package app.di3

import app.explore.HomeNavigator
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import app.navigation.NavigationActions
import app.permission.PermissionFlow
import app.permission.PermissionMapper
import app.permission.PermissionRequester
import app.navigation6.NavigationRouter

interface GlobalHomeModule {
    companion object GlobalHomeProviders {
        fun provideHomeMapPresenter(
            activity: GlobalHomeActivity,
            mapper: PermissionMapper,
            tracking: PermissionFlow.ResultTracker
        ): PermissionFlow {
            // The same activity instance fills both constructor arguments of the requester.
            val requester = PermissionRequester(activity, activity)
            return PermissionFlow(requester, mapper, tracking)
        }

        fun provideHomeNavigator(
            activity: GlobalHomeActivity
        ): NavigationActions {
            // Each call creates its own router, which is handed only to the navigator built next.
            val router = NavigationRouter(activity)
            return HomeNavigator(activity, router).also {
                activity.lifecycle.addObserver(it)
            }
        }
    }
}
