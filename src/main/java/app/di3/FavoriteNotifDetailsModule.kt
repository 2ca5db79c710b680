/*
 * Binds ParkListsPresenterView to a FavoriteParkDetailsPresenter built from the phone details
 * activity and the ParkFavoriteActions interactor supplied by the graph.
 */
package app.di3

import app.data.presenter.ParkListsPresenterView
import app.favorites.notifications.FavoriteParkDetailsPresenter
import app.evtelor.ParkFavoriteActions
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity

@Module
class FavoriteNotifDetailsModule {

    @Provides
    fun providePresenter(view: FavoriteParksNotificationDetailsPhoneActivity, interactor: ParkFavoriteActions): ParkListsPresenterView {
        // This presenter is not added as a lifecycle observer.
        return FavoriteParkDetailsPresenter(view, interactor)
    }
}
