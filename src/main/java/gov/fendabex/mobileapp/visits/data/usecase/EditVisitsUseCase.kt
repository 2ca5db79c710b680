/*
 * Use case that changes a visit's park code and year through VisitsRepository.edit. It requires a
 * non-null park code, which the repository itself would accept as null.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.VisitsRepository
import io.reactivex.rxjava3.core.Completable

class EditVisitsUseCase(private val visitsRepository: VisitsRepository) {

    operator fun invoke(visitId: String, parkCode: String, year: Int): Completable {
        return visitsRepository.edit(visitId, parkCode, year)
    }
}
