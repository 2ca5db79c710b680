package routing

import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.userlists.data.model.UserList

/**
 * Navigation out of the park saved list (ParkSavedListActivity). SavedListNavigator is the
 * implementation.
 */
interface ParkSavedListRouter {
    /** Shows the map of the park's saved entries. */
    fun openParkDialog(parkCode: String, parkName: String)

    fun openVisitorCenter(itemId: String, parkCode: String)

    fun openPlace(itemId: String, parkCode: String)

    fun openUserList(userList: UserList)

    fun openUserLists()

    fun openTrail(itemId: String, parkCode: String)

    fun openCampground(itemId: String, parkCode: String)

    fun openThingsToDo(itemId: String, parkCode: String)

    fun openTour(toursDataResponse: ToursDataResponse)
}
