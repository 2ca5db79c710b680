/*
 * Adapts an Rx count result into a Boolean callback. A positive count reports true; zero or below
 * reports false.
 */
package app.park.carousel

import io.reactivex.rxjava3.functions.Consumer

internal class CountSuccessConsumer(
        private val interactor: CarouselCallback<Boolean>
) : Consumer<Int> {

    override fun accept(count: Int) {
        interactor.onSuccess(count > 0)
    }
}
