/*
 * Offers three Maybe queries, two over the notifications DAO and one over the parks DAO. Each
 * query does its DAO work on a background scheduler and delivers its result on the Android main
 * thread, so observers can update UI directly.
 */
package app.evtelor

import android.content.Context
import app.data.dao.NotificationsDao
import app.data.dao.ParksDao
import app.network.NpsApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class ParkDataSource2(
    private val context: Context,
    private val networkService: NpsApi,
    private val notificationsDao: NotificationsDao,
    private val parksDao: ParksDao,
) {
     fun loadFavorites(): Maybe<List<NotificationsDataResponse>> = notificationsDao.findOtherParks("")
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())

    fun loadAlerts(): Maybe<NotificationsDataResponse> = notificationsDao.findOneByParkCode("")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Runs on the single shared background thread rather than the io pool, so name lookups run one
     * after another; the full name still arrives on the main thread.
     */
    fun loadParkData(parkCode: String): Maybe<String> = parksDao.findFullNameByParkCode(parkCode)
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
}
