package app.park.repo

import io.reactivex.rxjava3.functions.Consumer
import parksync.PagedListCallback

/**
 * Fires [callback.onSuccess] only when [index] is the last item of the
 * parent list.
 */
internal class LastItemCompletion(
    private val index: Int,
    private val total: Int,
    private val callback: PagedListCallback,
    private val list: List<Any?>,
) : Consumer<Unit> {

    @Throws(Throwable::class)
    override fun accept(t: Unit) {
        // Only the last index reports, so a batch of 3 calls onSuccess once, at index 2.
        if (index == total - 1) {
            callback.onSuccess(list)
        }
    }
}
