/*
 * Builds the favorite parks notification listing graph in two steps. provideInteractor assembles a
 * ParkDataSource2 from the context, the network API and two DAOs. providePresenter then receives
 * that interactor together with the phone listing activity.
 */
package app.di3

import android.content.Context
import app.data.dao.NotificationsDao
import app.data.dao.ParksDao
import app.favorites.notifications.FavoriteParkListingPhonePresenter
import app.network.NpsApi
import app.data.presenter.ParkListsViewModel
import app.evtelor.ParkDataSource2
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity

@Module
class FavoriteNotifListingModule {

    @Provides
    fun provideInteractor(context: Context, networkService: NpsApi, notificationsDao: NotificationsDao, parksDao: ParksDao): ParkDataSource2 {
        // The provider is unscoped, so each consumer of ParkDataSource2 gets its own instance.
        return ParkDataSource2(context, networkService, notificationsDao, parksDao)
    }


    @Provides
    fun providePresenter(view: FavoriteParksNotificationListingPhoneActivity, interactor: ParkDataSource2): ParkListsViewModel {
        return FavoriteParkListingPhonePresenter(view, interactor)
    }
}
