package app.park.repo

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import parksync.PagedListCallback

/**
 * Two-branch consumer on a count. Chains to
 * [ParkDataRepository.syncThingsToDo] when [int] > 0; calls terminal
 * [callback.onSuccess] when it's the last park in the batch.
 */
internal class CountCheckConsumer(
    private val repository: ParkDataRepository,
    private val categoryName: String,
    private val list: List<Any?>,
    private val callback: PagedListCallback,
    private val index: Int,
    private val total: Int,
    private val disposable: CompositeDisposable,
) : Consumer<Int> {

    @Throws(Throwable::class)
    override fun accept(int: Int) {
        // A positive count hands off to syncThingsToDo with index and total; nothing is reported
        // here.
        if (int > 0) {
            repository.syncThingsToDo(
                categoryName, list, callback, index, total, disposable
            )
        } else if (index == total - 1) {
            // With a zero count only the last park reports, so the batch succeeds once.
            callback.onSuccess(list)
        }
    }
}
