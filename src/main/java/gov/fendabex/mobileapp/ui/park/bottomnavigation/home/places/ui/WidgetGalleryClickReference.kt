/*
 * Adapts PlaceDetailsHelper to a function taking a GalleryItemModel. dispatchWidgetGallery calls
 * the same onGalleryClick handler that GalleryClickReference uses, so both kinds of gallery tap
 * reach one handler.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import helpers.GalleryItemModel

internal class WidgetGalleryClickReference(private val receiver: PlaceDetailsHelper) :
    Function1<GalleryItemModel, Unit> {
    override fun invoke(value: GalleryItemModel) {
        dispatchWidgetGallery(value)
    }

    fun dispatchWidgetGallery(layerItem: GalleryItemModel) {
        receiver.onGalleryClick(layerItem)
    }
}
