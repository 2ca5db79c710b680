package gallery.navigation

import app.amenities2.ParkInfo

/**
 * The gallery screen's navigation: closing it and opening the image carousel at a position.
 */
interface GalleryPresenter {
    fun close()

    fun openCarousel(images: List<ParkInfo>, position: Int, parkCode: String?)
}
