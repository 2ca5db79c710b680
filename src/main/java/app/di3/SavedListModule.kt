/*
 * Binds ParkSavedListRouter for ParkSavedListActivity to a SavedListNavigator that is added as an
 * observer of the activity lifecycle.
 */
package app.di3

import app.park.nav.SavedListNavigator
import routing.ParkSavedListRouter
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity

@Module
class SavedListModule {

    @Provides
    fun providePresenter(activity: ParkSavedListActivity):ParkSavedListRouter {
        val presenter = SavedListNavigator(activity)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
