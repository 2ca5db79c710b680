/*
 * Wraps the visitPinHintAvailable setting in a Single.
 */
package app.explore

import app.events.SingleSupplierD
import app.preferences.Settings
import io.reactivex.rxjava3.core.Single

class EnabledFlagSingle(private val preferenceStorage: Settings) : SingleSupplierD {
    public override operator fun invoke(): Single<Boolean> {
        // fromCallable reads the setting anew on each subscription, not when invoke is called.
        return Single.fromCallable<Boolean> { preferenceStorage.visitPinHintAvailable }
    }
}
