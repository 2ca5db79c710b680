package app.explore

import app.events.SingleSupplierC
import usecase.VisitCloudSupplier
import app.preferences.Settings
import io.reactivex.rxjava3.core.Single

class ShowFlagSingle(private val preferenceStorage: Settings) : SingleSupplierC, VisitCloudSupplier {
    public override operator fun invoke(): Single<Boolean> {
        // The preference is read on each subscription, not when this Single is built.
        return Single.fromCallable<Boolean> { preferenceStorage.visitCloudAvailable }
    }
}
