package routing

import gov.fendabex.mobileapp.userlists.data.model.UserList

/**
 * Where the list details screen leads: the item screens, the visits listing, the list's map sheet
 * and the park picker (its chosen park codes go to the callback).
 */
interface ListDetailsRouter {
    fun openVisitorCenterDetails(itemId: String, parkCode: String)
    fun openParkHome(parkCode: String?)
    fun openTrailDetails(itemId: String, parkCode: String)
    fun openCampgroundDetails(itemId: String, parkCode: String)
    fun openPlaceDetailsThingsToDo(itemId: String, parkCode: String)
    fun openTourDetails(itemId: String, parkCode: String)
    fun openPlaceDetails(itemId: String, parkCode: String)
    fun openVisitsListing()
    fun showListBottomSheet(userList: UserList)
    fun openRenroRen(parkCodes: (ArrayList<String>) -> Unit)
}
