/*
 * Declares the actions a caller can trigger on places screens, each taking only the values the
 * target needs. Every method returns Unit, so the only result that comes back to a caller is the
 * Boolean passed to openDialog's onChange.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router

import app.amenities2.MediaItem as GalleryItem
import app.amenities2.LayerItem
import app.amenities2.TimedItem
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import app.map5.MapPin

interface PlacesRouter {

    fun openMap()

    fun openDirections(name: String, url: String, distance: String?, address: String?)

    fun openPlaceDetails(parkCode: String, parkName: String)

    fun openWebsite(parkCode: String)

    fun openPhone(phone: String)

    fun openSearch(item: TimedItem, source: PlaceType?, parkName: String?)

    fun openReservation(name: String, latitude: String, longitude: String)

    fun openShare(email: String)

    fun openReview(url: String)

    /**
     * selectedImageIndex is the position in images that the carousel should start on.
     */
    fun openPlaceList(images: List<LayerItem>, selectedImageIndex: Int, parkCode: String?)

    fun openAddToList(parkCode: String?, state: PlaceData, singlePinType: MapPin.PinType)

    fun closeScreen()

    fun openRating(parkCode: String?, parkName: String?, index: Int)

    fun openPhotoGallery(gallery: GalleryItem, parkCode: String?, parkName: String?)

    fun openLink(parkCode: String, trailId: String)

    /**
     * onChange can be called after this method has returned, once each time the shown sheet posts
     * a save result.
     */
    fun openDialog(id: String, state: PlaceDetailsHelper.PlaceDetailsState, parkCode: String, onChange: (Boolean) -> Unit)

    fun openShareSheet(parkCode: String, exhibitId: String)

    fun openEmail(parkCode: String, tourId: String)

    /**
     * stopId names the stop to start from. PlacesRouterImpl does nothing for a tour that is
     * neither geo nor non-geo.
     */
    fun openTour(parkCode: String, parkName: String, tour: ToursDataResponse, stopId: String)

}
