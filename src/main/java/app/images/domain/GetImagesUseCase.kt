/*
 * Exposes the summary fetch of the injected SyncSource as one call.
 */
package app.images.domain

import app.sync.SyncSource

class GetImagesUseCase(
    private val imagesRepository: SyncSource
) {
    fun getImages() = imagesRepository.fetchSummary()
}
