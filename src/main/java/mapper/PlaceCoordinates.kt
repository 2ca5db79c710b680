package mapper

import app.util.date.EventDateUtils
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse

/** True when the place's latitude and longitude both read as numbers. */
fun PlacesDataResponse.hasCoordinates(): Boolean = toPoint() != null

/** The place's map point, or null when a coordinate is missing or not a number. */
fun PlacesDataResponse.toPoint(): Point? = EventDateUtils.placePoint(this)
