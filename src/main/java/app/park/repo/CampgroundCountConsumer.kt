/*
 * Decides, from a count, whether the sync goes on to fetch location category details or finishes
 * by giving the current list to the caller.
 */
package app.park.repo

import callbacks.ResultCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Branch on count: >0 chains to
 * [ParkDataRepository.syncLocationCategoryDetails]; 0 calls
 * [ResultCallback.onSuccess] with the current list.
 */
internal class CampgroundCountConsumer(
    private val repository: ParkDataRepository,
    private val list: List<Any?>,
    private val callback: ResultCallback<List<Any?>>,
    private val disposable: CompositeDisposable,
) : Consumer<Int> {

    @Throws(Throwable::class)
    override fun accept(int: Int) {
        // A negative count also finishes here, just as zero does.
        if (int > 0) {
            repository.syncLocationCategoryDetails(list, callback, disposable)
        } else {
            callback.onSuccess(list)
        }
    }
}
