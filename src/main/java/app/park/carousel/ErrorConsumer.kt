/*
 * Forwards any Rx error unchanged to the callback's onError, for use as a subscribe error handler.
 */
package app.park.carousel

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(
        private val interactor: CarouselCallback<Boolean>
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        interactor.onError(throwable)
    }
}
