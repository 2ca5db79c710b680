/*
 * Returns a Completable that, once subscribed, sets the stored visitTryHintAvailable setting to
 * false.
 */
package app.explore

import io.reactivex.rxjava3.core.Completable
import app.preferences.Settings
import app.events.CompletableSupplierD

class FlagDisableAction(
    private val preferenceStorage: Settings,
) : CompletableSupplierD {

    /**
     * fromAction defers the write, so nothing changes until subscription, and each subscription
     * writes again.
     */
    override fun invoke(): Completable = Completable.fromAction { disableFlag() }

    private fun disableFlag() { preferenceStorage.visitTryHintAvailable = false }
}
