/*
 * Gives callers two read paths: the favorite park entries come straight from the injected use
 * case, and stored notifications for one park are looked up through the DAO by park code.
 */
package app.notifications

import app.data.dao.NotificationsDao
import app.network.NetworkService
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetFavoritesParksUseCase
import io.reactivex.rxjava3.core.Maybe
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse

class ParkNotificationsRepository(
    private var networkService: NetworkService,
    private val getFavoritesParksUseCase: GetFavoritesParksUseCase,
    private val notificationsDao: NotificationsDao
) {

    fun getFavoriteParks(): Maybe<List<UserList.Entry>> {
        return getFavoritesParksUseCase()
    }

    fun getParkNotifications(parkCode: String): Maybe<NotificationsDataResponse> {
        // The result is a Maybe, so callers must handle completion with no value as well as a
        // success.
        return notificationsDao.findByParkCode(parkCode)
    }
}
