package app.di.bindings

import app.tracking.ScreenTracking
import park.transit.ParkTransitMapTracking
import park.transit.ParkTransitRouteTracking
import park.transit.ParkTransitRoutesTracking
import park.transit.ParkTransitStopTracking

/**
 * Forwards park transit screen events to the map, routes, route and stop trackers.
 */
class ParkTransitTracker(
 private val parkTransitMapTracking : ParkTransitMapTracking,
 private val parkTransitRoutesTracking: ParkTransitRoutesTracking,
 private val parkTransitStopTracking: ParkTransitStopTracking,
 private val parkTransitRouteTracking: ParkTransitRouteTracking
)
 {
     /**
      * Park selection reaches only the map and routes trackers, not the route or stop trackers.
      */
     fun trackParkSelected(parkCode: String) {
         parkTransitMapTracking.logTransitsMap(parkCode)
         parkTransitRoutesTracking.logTransitRoutes(parkCode)
     }

     fun onRouteSelected(
         parkCode: String,
         routeTitle: String?,
         id: String
     ) {
         // The scope is opened before it is sent, so the screen view carries this route; the
         // route title may be null.
         parkTransitRouteTracking.logTransitRoute(
             parkCode,
             ScreenTracking.ParkEntity.Default(
                 name = routeTitle,
                 id = id
             )
         )
         parkTransitRouteTracking.stopTracking()
     }

     fun onRoutesShown() {
         parkTransitRoutesTracking.stopTracking()
     }

     fun onMapShown() {
         parkTransitMapTracking.stopTracking()
     }

     fun onStopSelected(
         parkCode: String,
         title: String,
         id: String
     ) {
         // The scope is opened before it is sent, so the screen view carries this stop.
         parkTransitStopTracking.logTransitStop(
             parkCode,
             ScreenTracking.ParkEntity.Default(
                 name = title,
                 id = id
             )
         )
         parkTransitStopTracking.stopTracking()
     }
 }
