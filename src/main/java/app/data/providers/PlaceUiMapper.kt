/*
 * Builds the full Place UI model for whichever kind of place the details state holds. buildPlace
 * switches on the PlaceData subtype and hands the payload, the state and the relevant click
 * callbacks to one of four type-specific mappers. All four share a single PlaceDetailsMapper for
 * the common sections such as header, details and map. toImageUiModels converts image responses
 * into ParkInfo entries for those sections.
 */
package app.data.providers

import android.content.Context
import app.format3.DistanceFormatter
import app.places.mapper.CampgroundPlaceMapper
import app.places.mapper.PlacePlaceMapper
import app.places.mapper.ThingsToDoPlaceMapper
import app.places.mapper.VisitorCenterMapper
import app.amenities2.ParkInfo
import app.providers2.StringResources
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper

class PlaceUiMapper(
    private val context: Context,
    private val stringsRepository: StringResources,
    private val distanceFormatter: DistanceFormatter,
) {
    /**
     * Created eagerly and passed to every type-specific mapper, so all place kinds build their
     * common sections the same way. The four mappers below are lazy, so only those for place kinds
     * actually shown get constructed.
     */
    private val detailsMapper = PlaceDetailsMapper(context, stringsRepository, distanceFormatter)
    private val placeMapper by lazy { PlacePlaceMapper(detailsMapper) }
    private val campgroundMapper by lazy { CampgroundPlaceMapper(detailsMapper, context) }
    private val visitorCenterMapper by lazy { VisitorCenterMapper(detailsMapper, context, stringsRepository) }
    private val thingsToDoMapper by lazy { ThingsToDoPlaceMapper(detailsMapper) }

    /**
     * Callbacks are supplied for every place kind, but each branch forwards only the ones its
     * mapper accepts. onReserveClick reaches only campgrounds, and onNearbyTrailsViewAllClick
     * reaches only general places. Phone and email clicks reach only campgrounds and visitor
     * centers, while things-to-do receive onNearbyTrailClick as onLinkedTrailClick.
     */
    fun buildPlace(
        state: PlaceDetailsHelper.PlaceDetailsState,
        onShareClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onHeaderClick: () -> Unit,
        onParkClick: () -> Unit,
        onReadMoreClick: () -> Unit,
        onMapClick: () -> Unit,
        onPhoneClick: (String) -> Unit,
        onEmailClick: (String) -> Unit,
        onReserveClick: () -> Unit,
        onAddressClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onPassportStampClick: (DataParkImageResponse) -> Unit,
        onNearbyTrailClick: (String) -> Unit,
        onNearbyTrailsViewAllClick: () -> Unit,
    ): Place {
        val placeData = state.place
        // The when has no else branch, so a new PlaceData subtype needs its own branch here. Every
        // branch except general places also passes state.parkCode explicitly.
        return when (placeData) {
            is PlaceData.PlaceImpl -> placeMapper.toPlace(
                place = placeData.place,
                state = state,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onHeaderClick = onHeaderClick,
                onParkClick = onParkClick,
                onReadMoreClick = onReadMoreClick,
                onDirectionsClick = onDirectionsClick,
                onMapClick = onMapClick,
                onPassportStampClick = onPassportStampClick,
                onNearbyTrailClick = onNearbyTrailClick,
                onNearbyTrailsViewAllClick = onNearbyTrailsViewAllClick,
            )

            is PlaceData.CampgroundImpl -> campgroundMapper.toPlace(
                campground = placeData.campground,
                state = state,
                parkCode = state.parkCode,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onHeaderClick = onHeaderClick,
                onParkClick = onParkClick,
                onReadMoreClick = onReadMoreClick,
                onAddressClick = onAddressClick,
                onDirectionsClick = onDirectionsClick,
                onMapClick = onMapClick,
                onPhoneClick = onPhoneClick,
                onEmailClick = onEmailClick,
                onReserveClick = onReserveClick,
                onPassportStampClick = onPassportStampClick,
            )

            is PlaceData.VisitorCenterImpl -> visitorCenterMapper.toPlace(
                visitorCenter = placeData.visitorCenter,
                state = state,
                parkCode = state.parkCode,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onHeaderClick = onHeaderClick,
                onParkClick = onParkClick,
                onReadMoreClick = onReadMoreClick,
                onDirectionsClick = onDirectionsClick,
                onMapClick = onMapClick,
                onAddressClick = onAddressClick,
                onPassportStampClick = onPassportStampClick,
                onPhoneClick = onPhoneClick,
                onEmailClick = onEmailClick,
            )

            is PlaceData.ThingsToDoImpl -> thingsToDoMapper.toPlace(
                thingsToDo = placeData.thingsToDo,
                state = state,
                parkCode = state.parkCode,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onHeaderClick = onHeaderClick,
                onParkClick = onParkClick,
                onReadMoreClick = onReadMoreClick,
                onDirectionsClick = onDirectionsClick,
                onMapClick = onMapClick,
                onLinkedTrailClick = onNearbyTrailClick,
            )
        }
    }

    /**
     * Arguments are positional in the order credit, alt text, title, caption, url, so they must
     * stay aligned with ParkInfo's constructor parameters. An empty input list gives an empty
     * result.
     */
    fun toImageUiModels(images: List<DataParkImageResponse>): List<ParkInfo> =
        images.map {
            ParkInfo(
                it.credit,
                it.altText,
                it.title,
                it.caption,
                it.url,
            )
        }
}
