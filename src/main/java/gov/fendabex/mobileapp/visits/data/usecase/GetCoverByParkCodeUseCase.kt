/*
 * Use case that looks up the cover media for a park code, paired with its visit id. It delegates
 * to MediaVisitsRepository.getCoverByParkCode, and that call's Single decides the result or error.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.MediaWithVisitId
import io.reactivex.rxjava3.core.Single

class GetCoverByParkCodeUseCase(private val mediaVisitsRepository: MediaVisitsRepository) {

    operator fun invoke(parkCode: String): Single<MediaWithVisitId> {
        return mediaVisitsRepository.getCoverByParkCode(parkCode)
    }
}
