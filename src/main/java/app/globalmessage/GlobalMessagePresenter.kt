/*
 * Shows or hides a global message indicator from a message stream. attachView stores the view in a
 * reference holder, and subscribe acts on whatever view the holder has stored, so attachView
 * should come first. Messages are fetched on the IO scheduler and delivered on the main thread.
 * dispose clears the holder.
 */
package app.globalmessage

import app.state2.DisposableReferenceHolder
import global.message.data.GlobalMessageFetcher
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class GlobalMessagePresenter(
    private val getGlobalMessageUseCase: GlobalMessageFetcher
) {

    private val referenceHolder = DisposableReferenceHolder()

    /**
     * The presenter does not own this collection; it comes from the holder, and each subscription
     * made in subscribeGlobalMessages is added to it.
     */
    val disposables: CompositeDisposable
        get() = referenceHolder.disposables

    fun attachView(view: GlobalMessageIndicator) {
        referenceHolder.setReference(view)
    }

    fun subscribe() {
        runOnViews {
            subscribeGlobalMessages(it)
        }
    }

    private fun subscribeGlobalMessages(view: GlobalMessageIndicator): Unit {
        // subscribeOn still puts the upstream fetch on an IO thread even though it comes after
        // observeOn. observeOn moves the results to the main thread so the view can be updated.
        disposables.add(getGlobalMessageUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(IndicatorConsumer(view), ErrorConsumer))
    }

    fun dispose() {
        referenceHolder.clear()
    }

    fun runOnViews(block: (GlobalMessageIndicator) -> Unit) {
        // The stored reference is cast back to GlobalMessageIndicator, which is the type
        // attachView stores.
        referenceHolder.runIfPresent { block(it as GlobalMessageIndicator) }
    }

    private class IndicatorConsumer(private val view: GlobalMessageIndicator) :
        Consumer<GlobalMessage> {

        override fun accept(message: GlobalMessage): Unit {
            onGlobalMessage(message)
        }

        private fun onGlobalMessage(message: GlobalMessage): Unit {
            // Only OTHER shows the indicator, and every other message type hides it.
            when (message.messageType) {
                GlobalMessageType.OTHER -> view.showGlobalMessageIndicator()
                else -> view.hideGlobalMessageIndicator()
            }
        }

    }

    /**
     * Because this is passed as the error handler, a failed fetch does not reach RxJava's global
     * error handler. The subscription still ends after the error.
     */
    private object ErrorConsumer : Consumer<Throwable> {

        override fun accept(error: Throwable): Unit {
            onError(error)
        }

        private fun onError(error: Throwable): Unit {
            // Errors are ignored.
        }

    }

}
