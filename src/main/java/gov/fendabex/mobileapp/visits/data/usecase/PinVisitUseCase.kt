/*
 * Use case that pins or unpins a visit by id. Unlike the other use cases, it has no invoke
 * operator and exposes two named methods, each mapped to the matching repository call.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import io.reactivex.rxjava3.core.Completable

class PinVisitUseCase(private val visitsRepository: VisitsRepository) {

    fun pin(visitId: String): Completable {
        return visitsRepository.pin(visitId = visitId)
    }

    fun unpin(visitId: String): Completable {
        return visitsRepository.unpin(visitId = visitId)
    }
}
