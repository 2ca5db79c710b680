/*
 * Use case that hides one media item within a visit by delegating to
 * MediaVisitsRepository.hidePhoto with both ids passed by name.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import io.reactivex.rxjava3.core.Completable

class HidePhotoUseCase(private val mediaVisitsRepository: MediaVisitsRepository) {

    operator fun invoke(visitId: String, mediaId: String): Completable {
        return mediaVisitsRepository.hidePhoto(visitId = visitId, mediaId = mediaId)
    }
}
