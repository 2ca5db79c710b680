package app.evtelor

import android.content.Context
import app.data.dao.NotificationsDao
import app.data.dao.ParksDao2
import app.network.NpsApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class ParkDataSource2(
    private val context: Context,
    private val networkService: NpsApi,
    private val notificationsDao: NotificationsDao,
    private val parksDao: ParksDao2,
) {
     /**
      * Results arrive on the main thread. Park reads in loadParkData use Schedulers.single, so
      * they run one at a time on one shared thread.
      */
     fun loadFavorites(): Maybe<*> = notificationsDao.getFavorites("")
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())

    fun loadAlerts(): Maybe<*> = notificationsDao.getAlerts("")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun loadParkData(parkCode: String): Maybe<*> = parksDao.getPark(parkCode)
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
}
