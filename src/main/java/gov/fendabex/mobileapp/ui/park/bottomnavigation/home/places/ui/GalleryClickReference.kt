/*
 * Adapts PlaceDetailsHelper to a function taking a GalleryItemModel: each invoke passes the same
 * item through dispatchGallery to onGalleryClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import helpers.GalleryItemModel

internal class GalleryClickReference(private val receiver: PlaceDetailsHelper) :
    Function1<GalleryItemModel, Unit> {
    override fun invoke(value: GalleryItemModel) {
        dispatchGallery(value)
    }

    fun dispatchGallery(layerItem: GalleryItemModel) {
        receiver.onGalleryClick(layerItem)
    }
}
