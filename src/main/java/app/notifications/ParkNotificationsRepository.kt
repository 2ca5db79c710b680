package app.notifications

import app.data.dao.NotificationsDao
import app.network.NetworkService
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetFavoritesParksUseCase
import io.reactivex.rxjava3.core.Maybe

class ParkNotificationsRepository(
    private var networkService: NetworkService,
    private val getFavoritesParksUseCase: GetFavoritesParksUseCase,
    private val notificationsDao: NotificationsDao
) {

    fun getFavoriteParks(): Maybe<List<MyParksItem>> {
        return getFavoritesParksUseCase()
    }

    /**
     * Reads notifications for one park from notificationsDao; parkCode is passed through
     * unchecked, so blank codes reach the DAO as they are.
     */
    fun getParkNotifications(parkCode: String): Maybe<List<NotificationEntity>> {
        return notificationsDao.getNotificationsForPark(parkCode)
    }
}
