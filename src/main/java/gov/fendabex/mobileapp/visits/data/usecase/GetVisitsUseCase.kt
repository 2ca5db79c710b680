/*
 * Use case that exposes the full visit list as a Flowable from VisitsRepository.get(). Subscribers
 * can receive updated lists, not just one snapshot.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Flowable

class GetVisitsUseCase(private val visitsRepository: VisitsRepository) {

    operator fun invoke(): Flowable<List<VisitsEntry>> {
        return visitsRepository.get()
    }
}
