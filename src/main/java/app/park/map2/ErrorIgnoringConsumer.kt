package app.park.map2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Ignores errors from the reactive stream.
 */
object ErrorIgnoringConsumer : Consumer<Throwable> {
    /**
     * Passing this as the error handler keeps stream errors from reaching RxJavaPlugins as
     * unhandled.
     */
    override fun accept(t: Throwable) { ignoreError(t) }

    private fun ignoreError(throwable: Throwable) = Unit
}
