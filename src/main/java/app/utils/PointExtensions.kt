package app.utils

import app.util.date.EventDateUtils
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse

/**
 * The map point of each item PinFactory pins, read from its latitude/longitude strings as
 * EventDateUtils reads them; null when either is missing or not a number.
 */
fun PlacesDataResponse.toPoint(): Point? = EventDateUtils.placePoint(this)

fun VisitorCenterDataResponse.toPoint(): Point? = EventDateUtils.visitorCenterPoint(this)

fun CampgroundsDataResponse.toPoint(): Point? = EventDateUtils.campgroundPoint(this)

fun WhatToSeeDataResponse.toPoint(): Point? {
    val lat = latitude?.toDoubleOrNull() ?: return null
    val lng = longitude?.toDoubleOrNull() ?: return null
    return Point.fromLngLat(lng, lat)
}
