/*
 * Use case that reads the favorite photo relations of one visit. It returns the
 * VisitsMediaRelationEntry list from MediaVisitsRepository.getFavoritesPhotos unchanged.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry
import io.reactivex.rxjava3.core.Single

class GetFavoritesPhotosUseCase(private val mediaVisitsRepository: MediaVisitsRepository) {

    operator fun invoke(visitId: String): Single<List<VisitsMediaRelationEntry>> {
        return mediaVisitsRepository.getFavoritesPhotos(visitId = visitId)
    }
}
