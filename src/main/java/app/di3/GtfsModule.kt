/*
 * The module is declared as an interface, so its single provider lives in the companion object and
 * Dagger calls it without creating a module instance.
 */
package app.di3

import app.di.factories.GtfsNavigator
import app.ui.ViewContract
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity

@Module
interface GtfsModule {
    companion object {
        @Provides
        fun providePresenter(activity: GtfsActivity): ViewContract {
            // The navigator observes the activity lifecycle before it is handed out as
            // ViewContract.
            val presenter = GtfsNavigator(activity)
            activity.lifecycle.addObserver(presenter)
            return presenter
        }
    }
}
