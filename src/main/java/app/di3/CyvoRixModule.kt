/*
 * Provides CyvoRixView for CyvoRixScreenActivity as a CyvoRixLauncher that observes the activity's
 * lifecycle.
 */
package app.di3

import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity
import park.cyvorix.CyvoRixLauncher
import park.cyvorix.CyvoRixView

@Module
class CyvoRixModule {

    @Provides
    fun providePresenter(activity: CyvoRixScreenActivity): CyvoRixView {
        val presenter = CyvoRixLauncher(activity)
        // An observer added after the activity has moved past early states still gets the catch-up
        // events up to its current state.
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
