/*
 * Invoking starts a repository media scan in SCAN mode, and observe hands back the repository's
 * media stream unchanged.
 */
package app.explore

import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import app.events.StateHolder

class MediaScanner(
    private val mediaVisitsRepository: MediaVisitsRepository,
) : StateHolder {

    override fun invoke() {
        mediaVisitsRepository.scanMedia(MediaVisitsRepository.Mode.SCAN)
    }

    override fun observe() = mediaVisitsRepository.observeMedia()
}
