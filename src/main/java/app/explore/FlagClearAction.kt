/*
 * Returns a Completable that, once subscribed, sets the stored visitPinHintAvailable setting to
 * false.
 */
package app.explore

import io.reactivex.rxjava3.core.Completable
import app.preferences.Settings
import app.events.CompletableSupplierC

class FlagClearAction(
    private val preferenceStorage: Settings,
) : CompletableSupplierC {

    /**
     * fromAction defers the write, so nothing changes until subscription, and each subscription
     * writes again.
     */
    override fun invoke(): Completable = Completable.fromAction { clearFlag() }

    private fun clearFlag() { preferenceStorage.visitPinHintAvailable = false }
}
