/*
 * Downloads a visit image through an ImageDownloader built from the given context, tagging each
 * download with the park code and the VISITS category.
 */
package app.visits

import android.content.Context
import app.images.ImageDownloader
import app.images.model.ImageCategory
import app.visits.data.VisitImageDownloader

class VisitImageDownloaderImpl(context: Context) : VisitImageDownloader {
    private val imageDownloader = ImageDownloader(context)

    override fun downloadImage(imageUrl: String, parkCode: String) =
        imageDownloader.download(imageUrl, parkCode, ImageCategory.VISITS)
}
