package com.mapbox.bindgen

import com.mapbox.common.Cancelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/** Converts listeners to Flow. */
object SignalPublisher {

    /**
     * Converts a callback-based publisher to a cold [Flow].
     *
     * Collection registers a subscription via [register]; cancellation calls the
     * returned [Cancelable]'s `cancel()`.
     *
     * @param register callback registrar that forwards each emitted value to the
     *   supplied `(Output) -> Unit` sink and returns the subscription handle.
     * @return a cold [Flow] that delivers values emitted by the register callback.
     */
    fun <Output> create(register: (sink: (Output) -> Unit) -> Cancelable): Flow<Output> =
        callbackFlow {
            val cancelable =
                try {
                    // trySend never suspends. A value the channel cannot take is dropped.
                    register { value -> trySend(value) }
                } catch (ex: Exception) {
                    // Closing first ends the flow with the registration error. Returning then
                    // without awaitClose is allowed because the channel is already closed.
                    close(ex)
                    return@callbackFlow
                }
            // Runs when the collector cancels or the channel closes, ending the subscription.
            awaitClose {
                try {
                    cancelable.cancel()
                } catch (ex: Exception) {
                    // Errors during cancellation are ignored.
                }
            }
        }
}
