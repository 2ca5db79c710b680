package app.park.repo

import listeners.ListCallback
import parksync.PagedListCallback
import java.util.ArrayList

/**
 * [ListCallback] that, when [index] == [total] - 1 (last park in the batch),
 * fires [callback.onSuccess] with an empty list. Errors go to [callback.onError].
 */
class ListObserver(
    private val index: Int,
    private val total: Int,
    private val callback: PagedListCallback,
) : ListCallback<Any> {

    override fun onError(e: Throwable) {
        callback.onError(e)
    }

    /**
     * obj is ignored; success always carries a new empty list.
     */
    override fun onSuccess(obj: List<Any>) {
        val saved = ArrayList<Any>()
        // Only the last park of the batch reports, so earlier parks finish silently.
        if (index == total - 1) {
            callback.onSuccess(saved)
        }
    }
}
