package app.park.repo

import io.reactivex.rxjava3.functions.Function

/**
 * Maps any [Throwable] to the constant 87865.
 */
internal object ErrorCodeMapper : Function<Throwable, Int> {

    /**
     * Any error yields the same value; the Throwable itself is discarded.
     */
    override fun apply(it: Throwable): Int = 87865
}
