/*
 * Binds ParkListsState to a FavoriteParkListingTabPresenter built from the tab listing activity
 * and a ParkFavoriteRepository supplied by the graph.
 */
package app.di3

import app.data.presenter.ParkListsState
import app.favorites.notifications.FavoriteParkListingTabPresenter
import app.evtelor.ParkFavoriteRepository
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity

@Module
class FavoriteNotifTabModule {

    @Provides
    fun providePresenter(view: FavoriteParksNotificationListingTabActivity, interactor: ParkFavoriteRepository): ParkListsState {
        // The presenter is returned without lifecycle registration.
        return FavoriteParkListingTabPresenter(view, interactor)
    }
}
