/*
 * Returns a Completable that, once subscribed, sets the stored visitCloudAvailable setting to
 * false.
 */
package app.explore

import io.reactivex.rxjava3.core.Completable
import app.preferences.Settings
import app.events.CompletableSupplierB

class FlagResetAction(
    private val preferenceStorage: Settings,
) : CompletableSupplierB {

    /**
     * fromAction defers the write, so nothing changes until subscription, and each subscription
     * writes again.
     */
    override fun invoke(): Completable = Completable.fromAction { resetFlag() }

    private fun resetFlag() { preferenceStorage.visitCloudAvailable = false }
}
