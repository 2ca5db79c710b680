/*
 * Wraps the visitTryHintAvailable setting in a Single for both supplier interfaces it implements.
 */
package app.explore

import app.events.SingleSupplierE
import usecase.TryVisitHintSupplier
import app.preferences.Settings
import io.reactivex.rxjava3.core.Single

class CheckedFlagSingle(private val preferenceStorage: Settings) : SingleSupplierE, TryVisitHintSupplier {
    public override operator fun invoke(): Single<Boolean> {
        // fromCallable defers the read until subscription.
        return Single.fromCallable<Boolean> { preferenceStorage.visitTryHintAvailable }
    }
}
