/*
 * Use case that makes the given media the cover of a visit by delegating to
 * MediaVisitsRepository.changeCover with both ids unchanged.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import io.reactivex.rxjava3.core.Completable

class ChangeCoverUseCase(private val mediaVisitsRepository: MediaVisitsRepository) {

    operator fun invoke(visitId: String, mediaId: String): Completable {
        return mediaVisitsRepository.changeCover(visitId, mediaId)
    }
}
