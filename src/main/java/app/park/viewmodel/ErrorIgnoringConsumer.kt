/*
 * A single shared Rx error consumer that sends accept through onError, which ignores the
 * throwable.
 */
package app.park.viewmodel

import io.reactivex.rxjava3.functions.Consumer

// Errors are deliberately swallowed.
internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(it: Throwable) = Unit
}
