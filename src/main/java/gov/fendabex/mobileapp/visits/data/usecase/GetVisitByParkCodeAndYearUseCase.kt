/*
 * Use case that reads the single visit matching both a park code and a year. It uses the
 * two-argument VisitsRepository.get overload.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.core.Single

class GetVisitByParkCodeAndYearUseCase(private val visitsRepository: VisitsRepository) {

    operator fun invoke(parkCode: String, year: Int): Single<VisitsEntry> {
        return visitsRepository.get(parkCode, year)
    }
}
