/*
 * Gives the splash screen an AlertDialog.Builder and a SplashRouter that observes the splash
 * activity's lifecycle.
 */
package app.di3

import androidx.appcompat.app.AlertDialog
import app.splash.SplashRouter
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity

@Module
class SplashModule {

    @Provides
    fun provideAlertBuilder(splashActivity: SplashActivity): AlertDialog.Builder {
        // The builder uses the splash activity as its context, and because the provider is
        // unscoped, each injection gets a fresh builder.
        return AlertDialog.Builder(splashActivity)
    }

    @Provides
    fun provideLifecycleObserver(activity: SplashActivity):SplashRouter{
        val router = SplashRouter(activity)
        activity.lifecycle.addObserver(router)
        return router
    }
}
