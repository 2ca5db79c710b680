/*
 * Runs ParkMediaStorage.deleteParkFiles for one park code on an RxJava io thread, so clearAsync
 * returns at once and gives the caller no result or completion signal.
 */
package app.audio

import android.annotation.SuppressLint
import android.content.Context
import app.factories.ParkMediaStorage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class AudioCacheClearer(private val context: Context, private val parkCode: String) {

    @SuppressLint("CheckResult")
    fun clearAsync() {
        // fromCallable delays the deletion until subscribe, and subscribeOn moves it off the
        // calling thread.
        Observable.fromCallable { clearCache() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun clearCache() {
        ParkMediaStorage().deleteParkFiles(parkCode, context)
    }
}
