/*
 * Adds photos to a visit in two steps. It first stores the photo references as media entries, then
 * links those entries to the visit.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.MediaRepository
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import io.reactivex.rxjava3.core.Completable

class AddPhotosUseCase(
    private val mediaVisitsRepository: MediaVisitsRepository,
    private val mediaRepository: MediaRepository,
) {

    operator fun invoke(visitId: String, photos: List<String>): Completable {
        // Linking waits for the stored entries and passes each entry's referenceUri, not the input
        // strings. If storing fails, addPhotos is never called and the error reaches the caller.
        // An empty input list leads to addPhotos being called with an empty list.
        return mediaRepository.addManualPhotos(photos)
            .flatMapCompletable { list ->
                return@flatMapCompletable mediaVisitsRepository.addPhotos(
                    visitId = visitId,
                    photos = list.map { it.referenceUri },
                )
            }
    }
}
