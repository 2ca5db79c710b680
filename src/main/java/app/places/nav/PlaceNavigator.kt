/*
 * Implements PlaceNavigation by starting tour, image-carousel and place-detail screens from an
 * AssetsListingActivity, passing ids and park codes as intent extras. Each open method reads the
 * activity in the Intent constructor, where the elvis return exits before any extras are added. It
 * then starts the intent through a safe call on the same field. The nullable activity field is the
 * only state the methods share.
 */
package app.places.nav

import android.content.Intent
import android.os.Parcelable
import app.places.navigation.PlaceNavigation
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity
import java.io.Serializable

/**
 * activity is cleared by clear(). After that, every open call returns before building an intent
 * and starts nothing.
 */
class PlaceNavigator(private var activity: AssetsListingActivity?) : PlaceNavigation {
    override fun openTourDetails(tourId: String, parkCode: String) {
        val intent = Intent(activity ?: return, TourDetailsActivity::class.java).apply {
            putExtra("tour_id", tourId)
            putExtra("parkCode", parkCode)
        }
        // The field is read again rather than reusing the value from the constructor, so a null
        // here starts nothing.
        activity?.startActivity(intent)
    }

    override fun openThingsToDo(thingsToDoDataResponse: ThingsToDoDataResponse, parkName: String, parkCode: String) {
        val i = Intent(this.activity ?: return, NewPlaceDetailsActivity::class.java)
        i.putExtra("place_id", thingsToDoDataResponse.id)
        // The cast picks putExtra's Parcelable overload, since an enum constant is also
        // Serializable.
        i.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.THINGS_TO_DO as Parcelable)
        i.putExtra("parkCode", parkCode)
        activity?.startActivity(i)
    }

    override fun openImageCarousel(images: List<*>, position: Int, parkCode: String?) {
        val intent = Intent(activity ?: return, ParkImageCarousalActivity::class.java).apply {
            // The list is stored through the Serializable overload; a List whose runtime class is
            // not Serializable makes this cast throw ClassCastException.
            putExtra("parkPreviewImages", images as Serializable)
            putExtra("position", position)
            // parkCode may be null, and then the extra holds a null String.
            putExtra("parkCode", parkCode)
        }
        activity?.startActivity(intent)
    }

    override fun openVisitorCenter(visitorCenterDataResponse: VisitorCenterDataResponse) {
        // Visitor centers send both parkCode and related_park_code, unlike tours and things to do,
        // which send only parkCode.
        val relatedParkCode = visitorCenterDataResponse.relatedParkCode
        val parkCode = visitorCenterDataResponse.parkCode
        val placesDetailsIntent = Intent(this.activity ?: return, NewPlaceDetailsActivity::class.java)
        placesDetailsIntent.putExtra("place_id", visitorCenterDataResponse.id)
        placesDetailsIntent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.VISITOR_CENTER as Parcelable)
        placesDetailsIntent.putExtra("parkCode", parkCode)
        placesDetailsIntent.putExtra("related_park_code", relatedParkCode)
        activity?.startActivity(placesDetailsIntent)
    }

    /**
     * Unlike visitor centers, campgrounds and things to do, no place_type extra is added here;
     * only place_id and the two park codes are sent.
     */
    override fun openPlaces(placesDataResponse: PlacesDataResponse) {
        val parkCode = placesDataResponse.parkCode
        val relatedParkCode = placesDataResponse.relatedParkCode
        val placesDetailsIntent = Intent(this.activity ?: return, NewPlaceDetailsActivity::class.java)
        placesDetailsIntent.putExtra("place_id", placesDataResponse.id)
        placesDetailsIntent.putExtra("parkCode", parkCode)
        placesDetailsIntent.putExtra("related_park_code", relatedParkCode)
        activity?.startActivity(placesDetailsIntent)
    }

    override fun openCampgrounds(whereToStayDataResponse: CampgroundsDataResponse) {
        val relatedParkCode = whereToStayDataResponse.relatedParkCode
        val parkCode = whereToStayDataResponse.parkCode
        val placesDetailsIntent = Intent(this.activity ?: return, NewPlaceDetailsActivity::class.java)
        placesDetailsIntent.putExtra("place_id", whereToStayDataResponse.id)
        // Campgrounds reuse NewPlaceDetailsActivity and are told apart from visitor centers only
        // by this place_type value.
        placesDetailsIntent.putExtra("place_type", PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.CAMPGROUNDS as Parcelable)
        placesDetailsIntent.putExtra("parkCode", parkCode)
        placesDetailsIntent.putExtra("related_park_code", relatedParkCode)
        activity?.startActivity(placesDetailsIntent)
    }

    override fun clear() {
        activity = null
    }
}
