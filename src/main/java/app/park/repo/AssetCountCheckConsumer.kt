/*
 * Decides, from a count emitted by an Rx source, whether the sync goes on to location categories
 * or ends by returning the captured list to the caller.
 */
package app.park.repo

import callbacks.ResultCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Branch on count: >0 chains to
 * [ParkDataRepository.syncLocationCategories]; 0 calls [ResultCallback.onSuccess].
 */
internal class AssetCountCheckConsumer(
    private val repository: ParkDataRepository,
    private val list: List<Any?>?,
    private val callback: ResultCallback<List<Any?>>,
    private val disposable: CompositeDisposable,
) : Consumer<Int> {

    @Throws(Throwable::class)
    override fun accept(int: Int) {
        if (int > 0) {
            // Both branches dereference list with !!, so it must be non-null by the time a count
            // arrives.
            repository.syncLocationCategories(list!!, callback, disposable)
        } else {
            callback.onSuccess(list!!)
        }
    }
}
