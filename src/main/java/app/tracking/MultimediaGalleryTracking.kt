/*
 * Gallery analytics: each item's URL, which may be null, together with its park entity.
 */
package app.tracking

interface MultimediaGalleryTracking : ScreenTracking {
    fun trackGalleryItem(url: String?, entity: ScreenTracking.ParkEntity)
}
