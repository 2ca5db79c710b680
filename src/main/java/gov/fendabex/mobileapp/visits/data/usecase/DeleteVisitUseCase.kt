/*
 * Use case that deletes a visit by id through VisitsRepository.delete. Completion and errors come
 * straight from the repository.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import io.reactivex.rxjava3.core.Completable

class DeleteVisitUseCase(private val visitsRepository: VisitsRepository) {

    operator fun invoke(visitId: String): Completable {
        return visitsRepository.delete(visitId = visitId)
    }
}
