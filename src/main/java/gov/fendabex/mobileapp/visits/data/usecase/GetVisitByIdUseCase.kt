/*
 * Use case that reads one visit by its id through VisitsRepository.getById. Any lookup failure
 * arrives as the Single's error.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Single

class GetVisitByIdUseCase(private val visitsRepository: VisitsRepository) {

    operator fun invoke(visitId: String): Single<VisitsEntry> {
        return visitsRepository.getById(visitId = visitId)
    }
}
