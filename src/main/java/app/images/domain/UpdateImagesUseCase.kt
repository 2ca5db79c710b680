/*
 * Carries selection from a given picture list onto freshly fetched details: ids of selected
 * pictures are collected, and the SyncSource details result is mapped so pictures with those ids
 * are copied with isSelected set.
 */
package app.images.domain

import app.sync.SyncSource
import gallery4.GalleryPicture
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class UpdateImagesUseCase(
    private val imagesRepository: SyncSource
) {
    fun updatePreviousImages(images: List<GalleryPicture>): Single<List<GalleryPicture>> {
        return images
            .filter { it.isSelected }
            .map { it.id }
            .let { ids ->
                imagesRepository.fetchDetails().map(PreviousImagesMapper(ids)) as Single<List<GalleryPicture>>
            }
    }

    private class PreviousImagesMapper(private val ids: List<Long>) : Function<List<GalleryPicture>, List<GalleryPicture>> {
        override fun apply(images: List<GalleryPicture>): List<GalleryPicture> {
            return images
                .markFavorited()
        }

        private fun List<GalleryPicture>.markFavorited(): List<GalleryPicture> {
            return map { picture ->
                if (ids.contains(picture.id)) {
                    // Only sets the flag; pictures already selected in the fetch stay selected
                    // even if absent from ids.
                    picture.copy(isSelected = true)
                } else {
                    picture
                }
            }
        }
    }
}
