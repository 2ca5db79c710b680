/*
 * Use case that adds one visit record by handing it unchanged to VisitsRepository.add. The
 * returned Completable completes or fails as the repository does.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Completable

class AddVisitsUseCase(private val visitsRepository: VisitsRepository) {

    operator fun invoke(visitsEntry: VisitsEntry): Completable {
        return visitsRepository.add(visitsEntry)
    }
}
