/*
 * Turns tour stop responses into map pins: type-2 stops are dropped, the rest are numbered from 1,
 * and each stop with both coordinates gets a pin whose bitmap comes from TourIconProvider.
 * Selection and audio state choose the pin type, the bitmap and its offsets.
 */
package app.amenities2

import app.map5.MapPin
import app.map5.MarkerIcon
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse

/**
 * Builds the map pins for the stops of a tour.
 */
class TourMarkerFactory(private val toursIconProvider: TourIconProvider) {
    companion object

    /**
     * Returns the markers for the tour stops on
     * the map. Stops of type 2 get no marker; the
     * others are numbered in list order.
     */
    fun toMarkers(tours: List<TourStopsResponse>): List<MapPin> {
        // Numbering happens before coordinates are checked, so a stop without a location still
        // uses up a number: for types [1, 2, 1, 1] the kept stops get 1, 2, 3, and if stop 2 lacks
        // latitude only pins 1 and 3 appear.
        return tours
            .filter { stop -> stop.type != 2 }
            .mapIndexed { index, stop -> stop.copy(index = index + 1) }
            .sortedWith { s, t -> compareValues(s.index, t.index) }
            .mapNotNull { stop ->
                val p1 = stop.latitude?.toDouble()
                    ?.let { s ->
                        stop.longitude?.toDouble()
                            ?.let { t ->
                                Point.fromLngLat(t, s)
                            }
                    }
                // Point.fromLngLat takes longitude first, so t precedes s; p1 is null when either
                // coordinate is missing, and mapNotNull then drops the stop.
                val pin = p1?.let { point ->
                    MapPin(
                        coords = point,
                        icon = MarkerIcon(
                            artwork = renderIcon(
                                index = stop.index,
                                selected = stop.isSelected,
                                playing = stop.isAudioPlaying
                            ),
                            offsetY = if (!stop.isSelected) 0.0 else 35.0,
                            offsetX = if (stop.isSelected && stop.isAudioPlaying) {
                                // Selected stops shift 35.0 on y; only a selected stop with audio
                                // playing also shifts 2.0 on x.
                                2.0
                            } else {
                                0.0
                            },
                        ),
                        type = when {
                            stop.isSelected -> MapPin.PinType.TOUR_SELECTED
                            else -> MapPin.PinType.TOUR
                        }
                    )
                }
                pin
            }
    }

    private fun renderIcon(index: Int?, selected: Boolean, playing: Boolean) =
        toursIconProvider.renderMarker(
            number = index, selected = selected, playing = playing
        )
}
