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
         parkTransitMapTracking.onParkSelected(parkCode)
         parkTransitRoutesTracking.onParkSelected(parkCode)
     }

     fun onRouteSelected(
         parkCode: String,
         routeTitle: String?,
         id: String
     ) {
         // select runs before show so the screen view carries this route; the route title may be
         // null.
         parkTransitRouteTracking.select(
             parkCode,
             ScreenTracking.Entity.ParkEntity(
                 title = routeTitle,
                 id = id
             )
         )
         parkTransitRouteTracking.show()
     }

     fun onRoutesShown() {
         parkTransitRoutesTracking.show()
     }

     fun onMapShown() {
         parkTransitMapTracking.show()
     }

     fun onStopSelected(
         parkCode: String,
         title: String,
         id: String
     ) {
         // select runs before show so the screen view carries this stop.
         parkTransitStopTracking.select(
             parkCode,
             ScreenTracking.Entity.ParkEntity(
                 title = title,
                 id = id
             )
         )
         parkTransitStopTracking.show()
     }
 }
