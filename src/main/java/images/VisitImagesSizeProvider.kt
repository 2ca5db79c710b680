package images

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import io.reactivex.rxjava3.core.Single

/**
 * The number of media items a visit holds.
 */
class VisitImagesSizeProvider(private val mediaVisitsRepository: MediaVisitsRepository) {
    fun getSize(visitId: String): Single<Int> =
        mediaVisitsRepository.getVisitsWithMedia(visitId).map { it.size }
}
