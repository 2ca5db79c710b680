package app.park.repo

import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import parksync.PagedListCallback

/**
 * Calls [ParkDataRepository.fetchLocationCategories] for each
 * [ParkOfflineStorage] in the list. If the list is empty,
 * calls [PagedListCallback.onSuccess] with an empty ArrayList immediately.
 */
internal class ParkCodeEnqueuer(
    private val callback: PagedListCallback,
    private val repository: ParkDataRepository,
    private val disposable: CompositeDisposable,
) : Consumer<List<ParkOfflineStorage>> {

    @Throws(Throwable::class)
    override fun accept(list: List<ParkOfflineStorage>) {
        // Each fetch gets its index and the list size, so the downstream callbacks can tell which
        // park is last in the batch.
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, parkOfflineStorage ->
                repository.fetchLocationCategories(
                    callback, parkOfflineStorage.parkCode, index, list.size, disposable
                )
            }
        } else {
            // An empty list has no last park, so success is reported here or the caller never
            // hears back.
            callback.onSuccess(java.util.ArrayList())
        }
    }
}
