/*
 * Builds the detail-screen Place model for a general place from PlacesDataResponse and the screen
 * state. Header, details, map and nearby trails go through the shared PlaceDetailsMapper, and the
 * park code comes from the state rather than a parameter. The mapper fills quick facts, amenities
 * and a public-access flag, and leaves the campground and things-to-do sections null. The map pin
 * depends on whether the place also appears among the state's where-to-stay assets.
 */
package app.places.mapper

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import app.map5.MapPin
import app.data.providers.PlaceDetailsMapper
import app.resources2.Result
import text.TextUtils2.normalize as nullIfBlank

/**
 * Keeps only the shared mapper, so each toPlace call depends only on its arguments.
 */
class PlacePlaceMapper(
    private val commonMapper: PlaceDetailsMapper,
) {

    /**
     * None of the callbacks is called here. They are handed to the section builders, and the
     * nearby-trail callbacks go to commonMapper.toTrails.
     */
    fun toPlace(
        place: PlacesDataResponse,
        state: PlaceDetailsHelper.PlaceDetailsState,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onHeaderClick: () -> Unit,
        onParkClick: () -> Unit,
        onReadMoreClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onMapClick: () -> Unit,
        onPassportStampClick: (DataParkImageResponse) -> Unit,
        onNearbyTrailClick: (String) -> Unit,
        onNearbyTrailsViewAllClick: () -> Unit
    ): Place {
        // Unnamed arguments are bound by position and must stay in Place's constructor order.
        // nonPublic is true when openToPublic passes nullIfBlank as "0", false for any other such
        // value (for example "1"), and null when nullIfBlank returns null. amenities is copied
        // into a List by toList.
        return Place(
            header = commonMapper.toHeader(
                images = state.images,
                hasAudio = !place.audioDescription.isNullOrBlank(),
                parkCode = state.parkCode,
                url = place.url,
                isFavorite = state.isFavorite,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onImageClick = onHeaderClick
            ),
            details = commonMapper.toDetails(
                title = place.title,
                description = place.bodyText,
                operatingHours = null,
                state = state,
                placeType = PlaceDetailsHelper.PlaceDetailsArgs.PlaceType.PLACE,
                onParkClick = onParkClick,
                onReadMoreClick = onReadMoreClick
            ),
            nonPublic = nullIfBlank(place.openToPublic)?.let { it == "0" },
            stamps = place.passportStampImages
                ?.takeIf { it.isNotEmpty() }
                ?.let { images ->
                    Place.Stamps(
                        parkCode = state.parkCode,
                        images = images,
                        onStampClick = onPassportStampClick
                    )
                },
            Result.Loading(),
            null,
            map = commonMapper.toMap(
                latitude = place.latitude,
                longitude = place.longitude,
                // Use the SINGLE_WHERE_TO_STAY pin if the place is also one of the where to stay assets.
                pinType = if (state.whereToStayAssets?.any { it.id == place.id } == true) {
                    MapPin.PinType.SINGLE_WHERE_TO_STAY
                } else {
                    // A null whereToStayAssets list makes the safe call yield null, and null ==
                    // true is false, so that case also gets SINGLE_PLACE.
                    MapPin.PinType.SINGLE_PLACE
                },
                addressesText = null,
                onAddressClick = null,
                onDirectionsClick = onDirectionsClick,
                onMapClick = onMapClick,
            ),
            Result.Loading(),
            Result.Loading(),
            facts = place.quickFacts,
            amenities = place.amenities?.toList(),
            audioDescription = Result.Loading(),
            reservation = null,
            fees = null,
            contact = null,
            direction = null,
            operatingHours = null,
            accessibility = null,
            sites = null,
            amenitiesExpanded = null,
            null,
            null,
            pets = null,
            season = null,
            timeDay = null,
            location = null,
            accessibilitySimple = null,
            duration = null,
            fee = null,
            reservationSimple = null,
            null,
            trails = commonMapper.toTrails(state.nearbyTrails, onNearbyTrailClick, onNearbyTrailsViewAllClick),
        )
    }
}
