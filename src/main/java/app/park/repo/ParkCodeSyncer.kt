package app.park.repo

import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import parksync.PagedListCallback

/**
 * Calls [ParkDataRepository.fetchThingsToDo] for each [ParkOfflineStorage]
 * in the list. If the list is empty, calls
 * [PagedListCallback.onSuccess] with an empty ArrayList immediately.
 */
internal class ParkCodeSyncer(
    private val callback: PagedListCallback,
    private val repository: ParkDataRepository,
    private val disposable: CompositeDisposable,
) : Consumer<List<ParkOfflineStorage>> {

    @Throws(Throwable::class)
    override fun accept(list: List<ParkOfflineStorage>) {
        // Each fetch carries its index and the list size, so only the last park's callback reports
        // batch success.
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, parkOfflineStorage ->
                repository.fetchThingsToDo(
                    callback, parkOfflineStorage.parkCode, index, list.size, disposable
                )
            }
        } else {
            // With no parks, nothing downstream would call back, so success is reported here.
            callback.onSuccess(java.util.ArrayList())
        }
    }
}
