/*
 * Creates a NewsLauncher for the park news activity and registers it as an observer of that
 * activity's lifecycle.
 */
package app.di3

import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity
import app.news.ui.NewsLauncher

internal class ParkNewsModule {

    fun provideParkNewsPresenter(
        activity: ParkNewsActivity
    ): NewsLauncher {
        return NewsLauncher(activity).also {
            activity.lifecycle.addObserver(it)
        }
    }
}
