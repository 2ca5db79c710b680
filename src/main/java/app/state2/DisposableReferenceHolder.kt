package app.state2

import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * clear clears rather than disposes, so disposables can still accept new subscriptions
 * afterwards.
 */
class DisposableReferenceHolder {
    private var reference: WeakReference<Any?>? = null
    val disposables = CompositeDisposable()

    fun setReference(reference: Any?) {
        this.reference = WeakReference(reference)
    }

    fun clear() {
        disposables.clear()
        reference?.clear()
        reference = null
    }

    fun runIfPresent(block: (Any) -> Unit) {
        reference?.get()?.let { block(it) }
    }
}
