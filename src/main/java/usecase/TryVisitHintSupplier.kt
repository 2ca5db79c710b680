package usecase

import io.reactivex.rxjava3.core.Single

/**
 * Whether the "try visits" hint is still to be shown in the global home gallery.
 */
interface TryVisitHintSupplier {
    operator fun invoke(): Single<Boolean>
}
