/*
 * Error consumer for subscribe calls; it sends stream failures to the caller's callback.
 */
package app.park.repo

import callbacks.ResultCallback
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards a [Throwable] to the caller's [ResultCallback.onError].
 */
internal class ErrorForwarder(
    private val callback: ResultCallback<Any?>,
) : Consumer<Throwable> {

    @Throws(Throwable::class)
    override fun accept(error: Throwable) {
        callback.onError(error)
    }
}
