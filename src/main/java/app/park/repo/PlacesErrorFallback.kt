/*
 * Turns any throwable into one fixed integer, ignoring the error, so a failed stream emits that
 * value instead.
 */
package app.park.repo

import io.reactivex.rxjava3.functions.Function

object PlacesErrorFallback : Function<Throwable, Int> {

    override fun apply(error: Throwable): Int {
        return fallbackValue(error = error)
    }

    fun fallbackValue(error: Throwable): Int {
        return 87865
    }
}
