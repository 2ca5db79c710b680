/*
 * Use case that reads every visit recorded for one park code. It uses the single-argument
 * VisitsRepository.get overload, which returns a list.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Single

class GetParkVisitsUseCase(private val visitsRepository: VisitsRepository) {

    operator fun invoke(parkCode: String): Single<List<VisitsEntry>> {
        return visitsRepository.get(parkCode = parkCode)
    }
}
