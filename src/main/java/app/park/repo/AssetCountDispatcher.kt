/*
 * Decides, from a stored-row count for parkCode, whether the filtered assets are saved as details
 * or handed straight back to the caller.
 */
package app.park.repo

import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import listeners.ListCallback

/**
 * Branch on count: >0 chains to [ParkDataRepository.saveAssetDetails],
 * 0 calls [ListCallback.onSuccess] immediately.
 */
internal class AssetCountDispatcher(
    private val repository: ParkDataRepository,
    private val parkCode: String,
    private val list: List<AssetsResponse>,
    private val callback: ListCallback<Any>,
    private val disposable: CompositeDisposable,
) : Consumer<Int> {

    @Throws(Throwable::class)
    override fun accept(integer: Int) {
        // Zero and any negative count both take the else branch.
        if (integer > 0) {
            repository.saveAssetDetails(parkCode, list, callback, disposable)
        } else {
            // The cast only changes the static element type; the callback receives the same list
            // instance the dispatcher was built with.
            callback.onSuccess(list as List<Any>)
        }
    }
}
