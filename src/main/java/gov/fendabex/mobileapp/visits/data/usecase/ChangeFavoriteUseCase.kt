/*
 * Use case that sets or clears the favorite flag of one media item in a visit. It forwards the
 * flag value as given to MediaVisitsRepository.changeFavorite.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import io.reactivex.rxjava3.core.Completable

class ChangeFavoriteUseCase(private val mediaVisitsRepository: MediaVisitsRepository) {

    operator fun invoke(visitId: String, mediaId: String, favorite: Boolean): Completable {
        return mediaVisitsRepository.changeFavorite(visitId, mediaId, favorite)
    }
}
