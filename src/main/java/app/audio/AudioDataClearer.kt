/*
 * Runs ImageFileStore.deleteParkImages for one park code on an RxJava io thread, so clearDataAsync
 * returns at once and the caller gets no result or completion signal.
 */
package app.audio

import android.annotation.SuppressLint
import android.content.Context
import app.di.singleton.ImageFileStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class AudioDataClearer internal constructor(
    private val context: Context,
    private val parkCode: String,
) {

    @SuppressLint("CheckResult")
    fun clearDataAsync() {
        // Nothing happens until subscribe, and subscribeOn keeps the deletion off the calling
        // thread.
        Observable.fromCallable { clearData() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun clearData() {
        ImageFileStore().deleteParkImages(parkCode, context)
    }
}
