/*
 * Error consumer that hands each Throwable with its fixed tag to handleLoadError when shouldLog is
 * true, and otherwise drops it.
 */
package app.park.screen

import io.reactivex.rxjava3.functions.Consumer

class ErrorLogger(private val shouldLog: Boolean, private val viewModel: ParkHomeViewModel, private val tag: String) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (shouldLog) {
            viewModel.handleLoadError(tag, error)
        }
    }
}
