/*
 * Use case that streams preview strings for a park and, optionally, a visit. A null visitId is
 * passed through to the repository unchanged, and the Flowable can emit more than once.
 */
package gov.fendabex.mobileapp.visits.data.usecase

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import io.reactivex.rxjava3.core.Flowable

class GetMediaVisitsPreviewByIdUseCase(private val mediaVisitsRepository: MediaVisitsRepository) {

    operator fun invoke(visitId: String?, parkCode: String): Flowable<List<String>> {
        return mediaVisitsRepository.getVisitsWithMediaPreview(visitId, parkCode)
    }
}
