/*
 * Use case that reads the media items linked to one visit. It delegates to
 * MediaVisitsRepository.getVisitsWithMedia and returns the MediaItemEntry list as one Single.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import io.reactivex.rxjava3.core.Single

class GetMediaByVisitUseCase(private val mediaVisitsRepository: MediaVisitsRepository) {

    operator fun invoke(visitId: String): Single<List<MediaItemEntry>> {
        return mediaVisitsRepository.getVisitsWithMedia(visitId = visitId)
    }
}
