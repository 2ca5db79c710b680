package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui

import app.map5.MapState
import app.tours5.PlaceType
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse

/**
 * Immutable tour screen state grouped into favorite, header, details and stops sections plus
 * callbacks; any change is made by building a new instance.
 */
data class TourDetails(
    val favorite: Favorite,
    val header: Header,
    val details: Details,
    val stops: Stops,
    val onStartButtonClick: () -> Unit,
    val pageId: String?
) {
    data class Favorite(
        val isFavorite: Boolean,
        val onClick: () -> Unit
    )

    data class Header(
        val type: TourType,
        val parkCode: String?,
        val image: DataParkImageResponse?,
        val onImageClick: () -> Unit,
        val onMapClick: () -> Unit,
        val mapState: MapState
    )

    data class Details(
        val title: String?,
        val description: String?,
        val parkName: String?,
        val isAudio: Boolean,
        val placesCount: Int,
        val duration: String?,
        val onParkClick: () -> Unit
    )

    data class Stops(
        val items: List<Stop>
    )

    /**
     * Position is stored separately from the index in Stops.items, and nothing here keeps the two
     * in step. The onClick callback receives a Stop rather than capturing one.
     */
    data class Stop(
        val id: String,
        val assetId: String,
        val name: String,
        val image: String?,
        val parkCode: String?,
        val type: PlaceType,
        val position: Int,
        val onClick: (Stop) -> Unit
    )

    enum class TourType {
        GEO, NON_GEO
    }

    /**
     * Copies both levels so only isFavorite changes; the receiver is left unchanged and all
     * callbacks and other sections carry over to the returned instance.
     */
    fun setFavorite(isFavorite: Boolean): TourDetails {
        return copy(favorite = favorite.copy(isFavorite = isFavorite))
    }
}
