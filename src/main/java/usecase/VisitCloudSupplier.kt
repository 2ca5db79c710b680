package usecase

import io.reactivex.rxjava3.core.Single

/**
 * Whether the visit cloud hint is still to be shown in the global home gallery.
 */
interface VisitCloudSupplier {
    operator fun invoke(): Single<Boolean>
}
