/*
 * Each call opens one destination or closes the screen. addToList is the only one that reports
 * back, through its Boolean onChange callback; every other member returns nothing and takes no
 * listener. Coordinates reach addToList as an optional string, but openMap takes latitude and
 * longitude as doubles. openTrailInPark differs from openTrail only by also taking an optional
 * park name.
 */
package navigation4

import app.amenities2.LayerItem
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType

/** Routes of the trail details screen ([ParkNavigationImpl]). */
interface ParkNavigation {
  fun closeScreen()

  fun addToList(
    id: String,
    type: UserListItemType,
    name: String,
    sourceDataset: String?,
    sourceId: String?,
    parkCode: String,
    long: String?,
    onChange: (Boolean) -> Unit,
  )

  fun openLink(name: String, url: String, address: String?)

  fun openImageCarousel(images: List<LayerItem>, position: Int, parkCode: String?)

  fun openTrail(parkCode: String, trailId: String)

  fun openMap(name: String, latitude: Double, longitude: Double)

  fun openTrailInPark(parkCode: String, parkName: String?, trailId: String)

  fun openThingToDo(parkCode: String, thingToDoId: String)
}
