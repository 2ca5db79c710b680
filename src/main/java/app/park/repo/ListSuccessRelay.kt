/*
 * Consumer that turns a completion signal into a success callback with a captured list.
 */
package app.park.repo

import io.reactivex.rxjava3.functions.Consumer
import listeners.ListCallback

/**
 * On each [Unit], delivers `callback.onSuccess(list)`.
 */
internal class ListSuccessRelay(
    private val callback: ListCallback<Any?>,
    private val list: List<Any?>,
) : Consumer<Unit> {

    @Throws(Throwable::class)
    override fun accept(t: Unit) {
        // The list is passed as captured, with no copy made.
        callback.onSuccess(list)
    }
}
