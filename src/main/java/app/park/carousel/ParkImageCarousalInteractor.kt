/*
 * Checks whether a park has offline-stored records by counting DAO rows for its park code. The
 * result is reported through a CarouselCallback.
 */
package app.park.carousel

import android.content.Context
import app.data.dao.ParksOfflineStorageDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ParkImageCarousalInteractor(
        private var context: Context,
        private var parksOfflineStorageDao: ParksOfflineStorageDao) {

    fun checkOfflineImages(parkCode: String, interactor: CarouselCallback<Boolean>): Disposable {
        // onStart runs synchronously on the caller's thread before the query starts. The count
        // runs on io and is delivered on the main thread, where a count such as 3 becomes true and
        // 0 becomes false.
        interactor.onStart()

        return parksOfflineStorageDao.countByParkCode(parkCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CountSuccessConsumer(
                    interactor
                ),
            ErrorConsumer(interactor)

    )}
}
