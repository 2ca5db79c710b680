/*
 * Rx error consumer that, on any error, calls dispatchResultClickRef with the recent search, view
 * model and text captured when it was built.
 */
package app.park.viewmodel

import app.park.items.RecentSearch
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorRetryConsumer(
    private val recent: RecentSearch,
    private val viewModel: ParkSearchViewModel,
    private val text: String,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }

    /**
     * The throwable itself is not passed on; only the three captured values reach the call.
     */
    fun onError(it: Throwable) =
        ParkSearchViewModel.dispatchResultClickRef(recent,viewModel,text)
}
