/*
 * Turns park data, located places and saved user-list entries into Mapbox map pins. buildPins maps
 * already-located place info to pins and reports whether any of them carries AR. buildParkPins
 * merges several response lists into one pin per coordinate and classes places as lodging by
 * matching ids against the park's where-to-stay category. fromUserListEntries pins saved entries
 * that have both coordinates, and since the methods share no state their call order does not
 * matter.
 */
package app.pins

import app.map5.MapPin
import app.map5.MapState
import app.dalvobex.DalvoBexState.PlaceInfo
import app.dalvobex.DalvoBexState.PlaceType
import app.utils.toPoint
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.whattosee.entity.WhatToSeeDataResponse
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType

class PinFactory {

  /**
   * Pin type and label gathered per coordinate in buildParkPins before the pins themselves are
   * built.
   */
  data class PointData(val pinType: MapPin.PinType, val locationName: String?)

  fun buildPins(placesToPoint: Map<PlaceInfo, Point>): MapState {
    val pins = mutableListOf<MapPin>()
    placesToPoint.forEach { entry ->
      val point = entry.value
      val type = entry.key.type
      val title = entry.key.title
      val favorite = entry.key.isFavorite
      val hasAr = entry.key.hasAR
      // Trail and Trailhead both collapse to the same TRAILHEAD pin; because the when is used as a
      // value it must be exhaustive, so a new place type will not compile until it is mapped here.
      val pinType = when (type) {
        PlaceType.Place -> MapPin.PinType.PLACE
        PlaceType.VisitorCenter -> MapPin.PinType.VISITOR_CENTER
        PlaceType.Campground -> MapPin.PinType.CAMPGROUND
        PlaceType.WhereToStay -> MapPin.PinType.WHERE_TO_STAY
        PlaceType.WhatToSee -> MapPin.PinType.WHAT_TO_SEE
        PlaceType.Trail -> MapPin.PinType.TRAILHEAD
        PlaceType.Trailhead -> MapPin.PinType.TRAILHEAD
        PlaceType.TrailheadLow -> MapPin.PinType.TRAILHEAD_LOW
        PlaceType.Road -> MapPin.PinType.ROADS
      }
      pins.add(
          MapPin(point = point, pinType = pinType, placeName = title, isFavorite  = favorite, hasAr = hasAr))
    }
    /**
     * hasArPins is true when at least one entry has hasAR exactly true; an empty map yields no
     * pins and false.
     */
    return MapState(
        pins = pins,
        hasArPins = if(placesToPoint.isNotEmpty()) {
            val filteredList = placesToPoint.entries.filter { it.key.hasAR == true }
            filteredList.isNotEmpty()
        } else {
            false
        })
  }

  fun buildParkPins(
      fullPark: ParkContainer.Available.Full,
      visitorCenters: List<VisitorCenterDataResponse>,
      places: List<PlacesDataResponse>,
      whatToSee: List<WhatToSeeDataResponse>,
      campgrounds: List<CampgroundsDataResponse>,
      singlePinType: MapPin.PinType? = null,
      showAll: Boolean
  ): List<MapPin> {

    // Keyed by Point, so items at identical coordinates share one entry and the last writer wins;
    // the loops run visitor centers, what-to-see, campgrounds, then places, so a place at the same
    // spot as a visitor center replaces it.
    val pointDataMap = hashMapOf<Point, PointData>()

    // Collects the nested assets of every subcategory under the park's where-to-stay category; a
    // missing category, assets list or nested category at any step gives an empty list, and then
    // no place is classed as lodging.
    val whereToStayAssets =
        fullPark.park.whereToStay?.let { fullPark.getLocationCategory(it.id, showAll) }?.assets?.map {
          it.locationCategory
        }?.mapNotNull { it?.assets }?.flatten() ?: emptyList()

    // Items without coordinates are skipped. Any non-null singlePinType switches each branch to
    // its SINGLE_ variant; its actual value is never consulted.
    visitorCenters.forEach {
      val point = it.toPoint() ?: return@forEach
      pointDataMap[point] =
          PointData(
              if (singlePinType == null) MapPin.PinType.VISITOR_CENTER else MapPin.PinType.SINGLE_VISITOR_CENTER,
              it.name)
    }
    whatToSee.forEach {
      val point = it.toPoint() ?: return@forEach
      pointDataMap[point] =
          PointData(if (singlePinType == null) MapPin.PinType.WHAT_TO_SEE else MapPin.PinType.SINGLE_PLACE, it.title)
    }
    campgrounds.forEach {
      val point = it.toPoint() ?: return@forEach
      pointDataMap[point] =
          PointData(if (singlePinType == null) MapPin.PinType.CAMPGROUND else MapPin.PinType.SINGLE_CAMPGROUND, it.name)
    }
    places.forEach {
      val point = it.toPoint() ?: return@forEach
      // A place whose id matches a where-to-stay asset becomes WHERE_TO_STAY, otherwise it is
      // shown as WHAT_TO_SEE; the any scan runs over all collected assets for each place.
      val isWhereToStay = whereToStayAssets.any { assets -> assets.id == it.id  }
      val pinType = when {
        isWhereToStay -> if (singlePinType == null) MapPin.PinType.WHERE_TO_STAY else MapPin.PinType.SINGLE_WHERE_TO_STAY
        else -> if (singlePinType == null) MapPin.PinType.WHAT_TO_SEE else MapPin.PinType.SINGLE_PLACE
      }
      pointDataMap[point] =
          PointData(pinType, it.title)
    }
    // Output order follows the hash map rather than the input lists, and these pins set only
    // point, type and name.
    return pointDataMap.map {
      MapPin(point = it.key, pinType = it.value.pinType, placeName = it.value.locationName)
    }
  }

  fun fromUserListEntries(
      entries: List<UserList.Entry>,
      lodgeIds: List<String>,
      isArEnabled: Boolean
  ): List<MapPin> {
    // Entries lacking latitude or longitude are dropped by mapNotNull; note that Point.fromLngLat
    // takes longitude first.
    return entries.mapNotNull { entry ->
      entry.itemCoordinates?.latitude?.let { latitude ->
        entry.itemCoordinates?.longitude?.let { longitude ->
          MapPin(
            point = Point.fromLngLat(longitude, latitude),
            pinType = when (entry.itemType) {
              UserListItemType.PARK -> MapPin.PinType.PARK
              UserListItemType.TRAILS -> MapPin.PinType.TRAILHEAD
              UserListItemType.VISITOR_CENTERS -> MapPin.PinType.VISITOR_CENTER
              UserListItemType.CAMPGROUNDS -> MapPin.PinType.CAMPGROUND
              else -> if (lodgeIds.firstOrNull { lodgeId -> lodgeId == entry.itemId } != null) {
                MapPin.PinType.WHERE_TO_STAY
              } else {
                MapPin.PinType.PLACE
              }
            },
            placeName = entry.itemName,
            hasAr = isArEnabled
          )
        }
      }
    }
  }

}
