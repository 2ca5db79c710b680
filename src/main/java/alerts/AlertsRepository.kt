/*
 * Looks up park data by park code: alerts come from the network API, while map coordinates and
 * offline-storage counts come from DAOs. Alert loading subscribes on a new thread and delivers on
 * the Android main thread.
 */
package alerts

import app.data.dao.MapCoordinatesDao
import app.data.dao.ParksDao
import app.data.dao.ParksOfflineStorageDao
import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.NpsApi

class AlertsRepository(
    private val parksDao: ParksDao,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val mapCoordinatesDao: MapCoordinatesDao,
    private val networkService: NpsApi,

    ) {
    fun loadAlerts(parkCode: String): Single<AlertsResponse> {
        return networkService.getAlerts(parkCode, 0)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The DAO result is returned as-is, with no scheduler applied here.
     */
    fun getMapCoordinates(parkCode: String) = mapCoordinatesDao.getByParkCode(parkCode)


    /**
     * Only the subscribe thread is set, so results arrive on that background thread unless the
     * caller adds observeOn.
     */
    fun loadOfflinePark(parkCode: String) =
        parksOfflineStorageDao.countByParkCode(parkCode)
           .subscribeOn(Schedulers.newThread())
}
