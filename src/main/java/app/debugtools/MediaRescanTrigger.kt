/*
 * Asks the media visits repository for a media scan in RESCAN mode and returns nothing, so callers
 * cannot observe when it finishes.
 */
package app.debugtools

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import app.debugtools.domain.MediaRescanUseCase

class MediaRescanTrigger(
    private val mediaVisitsRepository: MediaVisitsRepository
) : MediaRescanUseCase {
    override fun invoke() {
        mediaVisitsRepository.scanMedia(MediaVisitsRepository.Mode.RESCAN)
    }
}
