/*
 * Passes raw image bytes straight to the SyncSource upload call.
 */
package app.images.domain

import app.sync.SyncSource

class UploadImageUseCase(
    private val imagesRepository: SyncSource
) {
    fun uploadImage(bytes: ByteArray) = imagesRepository.upload(bytes)
}
