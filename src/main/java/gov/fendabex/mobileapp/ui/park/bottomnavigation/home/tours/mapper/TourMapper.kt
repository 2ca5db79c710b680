/*
 * Converts a tour response into the Tour UI model, including each stop's coordinates, description
 * and audio. toTour chooses the path: toStop maps every stop in order, while buildStopsWithPlaces
 * keeps only place stops and adds a direction entry between each pair. A stop's detail may already
 * be the typed response or some other object. In the second case it goes through the shared Gson
 * instance as JSON and is read back as the typed class, in both toPoint and getDescription.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper

import app.tours5.PlaceType
import app.utils.toPoint
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.Tour
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.resolveAudioUrl
import app.network2.ConnectivityMonitor

class TourMapper {

    /**
     * A single Gson instance is reused for every JSON conversion of a detail object.
     */
    private val gson = Gson()

    /**
     * Pairs a built place with its source response and that source's position in the original
     * list. The position goes into the id of the direction entry that follows the place.
     */
    private data class PlaceItem(
        val source: TourStopsResponse,
        val sourceIndex: Int,
        val place: Tour.Stop.Place,
    )

    /**
     * Picks the detail class from assetType and takes its coordinates. A null detail, or an asset
     * type other than visitor center, place or campground, gives null.
     */
    private fun toPoint(stop: TourStopsResponse): Point? {
        return when (stop.assetType) {
            PlaceType.VISITOR_CENTER.type -> stop.detail?.let { detail ->
                if (detail is VisitorCenterDataResponse) {
                    detail.toPoint()
                } else {
                    // The detail is written out as a map of string keys to nullable strings, then
                    // read back as VisitorCenterDataResponse so its fields can be reached by name.
                    val json = gson.toJson(detail, object : TypeToken<LinkedTreeMap<String, String?>?>() {}.type)
                    val response = gson.fromJson<VisitorCenterDataResponse>(
                        json,
                        object : TypeToken<VisitorCenterDataResponse?>() {}.type,
                    )
                    response.toPoint()
                }
            }
            PlaceType.PLACE.type -> stop.detail?.let { detail ->
                if (detail is PlacesDataResponse) {
                    detail.toPoint()
                } else {
                    val json = gson.toJson(detail, object : TypeToken<LinkedTreeMap<String, String?>?>() {}.type)
                    val response = gson.fromJson<PlacesDataResponse>(
                        json,
                        object : TypeToken<PlacesDataResponse?>() {}.type,
                    )
                    response.toPoint()
                }
            }
            PlaceType.CAMPGROUNDS.type -> stop.detail?.let { detail ->
                if (detail is CampgroundsDataResponse) {
                    detail.toPoint()
                } else {
                    val json = gson.toJson(detail, object : TypeToken<LinkedTreeMap<String, String?>?>() {}.type)
                    val response = gson.fromJson<CampgroundsDataResponse>(
                        json,
                        object : TypeToken<CampgroundsDataResponse?>() {}.type,
                    )
                    response.toPoint()
                }
            }
            else -> null
        }
    }

    /**
     * Place details give their bodyText, while visitor center and campground details give their
     * description field. Other asset types, or a missing detail, give null.
     */
    private fun getDescription(stop: TourStopsResponse): String? {
        return when (stop.assetType) {
            PlaceType.PLACE.type -> stop.detail?.let { detail ->
                if (detail is PlacesDataResponse) {
                    detail.bodyText
                } else {
                    val json = gson.toJson(detail, object : TypeToken<LinkedTreeMap<String, String?>?>() {}.type)
                    val response = gson.fromJson<PlacesDataResponse>(
                        json,
                        object : TypeToken<PlacesDataResponse?>() {}.type,
                    )
                    response.bodyText
                }
            }
            PlaceType.VISITOR_CENTER.type -> stop.detail?.let { detail ->
                if (detail is VisitorCenterDataResponse) {
                    detail.description
                } else {
                    val json = gson.toJson(detail, object : TypeToken<LinkedTreeMap<String, String?>?>() {}.type)
                    val response = gson.fromJson<VisitorCenterDataResponse>(
                        json,
                        object : TypeToken<VisitorCenterDataResponse?>() {}.type,
                    )
                    response.description
                }
            }
            PlaceType.CAMPGROUNDS.type -> stop.detail?.let { detail ->
                if (detail is CampgroundsDataResponse) {
                    detail.description
                } else {
                    val json = gson.toJson(detail, object : TypeToken<LinkedTreeMap<String, String?>?>() {}.type)
                    val response = gson.fromJson<CampgroundsDataResponse>(
                        json,
                        object : TypeToken<CampgroundsDataResponse?>() {}.type,
                    )
                    response.description
                }
            }
            else -> null
        }
    }

    /**
     * Input direction stops are dropped. Each type-1 stop that yields a place is kept, and a
     * direction built from that same source stop follows it, except after the last place. Example:
     * [P(a), D, P(b)] becomes [a, a_direction_0, b]. With no usable places, the method falls back
     * to mapping every stop with toStop.
     */
    private fun buildStopsWithPlaces(stops: List<TourStopsResponse>): List<Tour.Stop> {
        val placeItems = mutableListOf<PlaceItem>()
        stops.forEachIndexed { index, stop ->
            if (stop.type == 1) {
                // A place without an id yields null and is skipped, so it takes no part in the
                // direction numbering.
                val place = toPlaceStop(stop) ?: return@forEachIndexed
                placeItems.add(PlaceItem(stop, index, place))
            }
        }
        if (placeItems.isEmpty()) return stops.mapNotNull { toStop(it) }

        return buildList {
            placeItems.forEachIndexed { i, item ->
                add(item.place)
                // The direction uses the earlier place's directionsToNextStop, so it describes the
                // way to the next place.
                if (i != placeItems.lastIndex) add(toIndexedDirectionStop(item.source, item.sourceIndex))
            }
        }
    }

    /**
     * When the stop has no id, the id falls back to the stop object's hashCode.
     */
    private fun toDirectionStop(stop: TourStopsResponse): Tour.Stop.Direction {
        return Tour.Stop.Direction(
            id = stop.id ?: stop.hashCode().toString(),
            title = stop.assetName,
            description = stop.directionsToNextStop,
        )
    }

    /**
     * The suffix and source index keep this id apart from the place's own id, which is the bare
     * stop id.
     */
    private fun toIndexedDirectionStop(stop: TourStopsResponse, index: Int): Tour.Stop.Direction {
        return Tour.Stop.Direction(
            id = "${stop.id ?: stop.hashCode()}_direction_$index",
            title = stop.assetName,
            description = stop.directionsToNextStop,
        )
    }

    /**
     * Returns null when the stop has no id. The audio URL prefers localAudioUrl and then
     * audioFileUrl, and an empty value counts as missing. If neither exists, media is null.
     * Otherwise the chosen URL is passed through resolveAudioUrl together with the stop.
     */
    private fun toPlaceStop(stop: TourStopsResponse): Tour.Stop.Place? {
        return stop.id?.let { id ->
            Tour.Stop.Place(
                id = id,
                image = stop.image,
                title = stop.assetName,
                description = getDescription(stop),
                significance = stop.significance,
                type = when (stop.assetType) {
                    PlaceType.VISITOR_CENTER.type -> Tour.Stop.Place.Type.VISITOR_CENTER
                    PlaceType.PLACE.type -> Tour.Stop.Place.Type.PLACE
                    PlaceType.CAMPGROUNDS.type -> Tour.Stop.Place.Type.CAMPGROUND
                    else -> null
                },
                media = (
                    stop.localAudioUrl?.takeUnless { it.isNullOrEmpty() }
                        ?: stop.audioFileUrl?.takeUnless { it.isNullOrEmpty() }
                    )
                    ?.let {
                        if (ConnectivityMonitor.getInstance().isReduced()) {
                            stop.localAudioUrl?.takeUnless { local -> local.isNullOrEmpty() } ?: it
                        } else {
                            it
                        }
                    }
                    ?.let { resolvedUrl ->
                        Tour.Stop.Place.Media(resolveAudioUrl(stop, resolvedUrl), 0.0f, false, 0L, 1.0f)
                    },
                coordinates = toPoint(stop),
                audioTranscript = stop.audioTranscript,
            )
        }
    }

    /**
     * Type 1 becomes a place, which is null without an id. Any other type, including null, becomes
     * a direction.
     */
    private fun toStop(stop: TourStopsResponse): Tour.Stop? {
        return when (stop.type) {
            1 -> toPlaceStop(stop)
            else -> toDirectionStop(stop)
        }
    }

    /**
     * Null stops stay null in the Tour. Geo tours keep the input order through toStop, dropping
     * places that have no id, while non-geo tours are rebuilt by buildStopsWithPlaces.
     */
    fun toTour(toursDataResponse: ToursDataResponse): Tour {
        return with(toursDataResponse) {
            Tour(
                audioTour = isAudioTour(),
                stops = stops?.let {
                    if (isNonGeoTour()) buildStopsWithPlaces(it) else it.mapNotNull(::toStop)
                },
            )
        }
    }
}
