package mapList

import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse

/**
 * Routes of the user-list map sheet. The interface is absent from the tree; written from the calls
 * MapListViewModel makes on it (ContentFragmentModule provides it for MapListBottomSheetFragment).
 */
interface MapListNavigation {
    fun openPark(parkCode: String?)
    fun openPlace(itemId: String, parkCode: String)
    fun openTrail(itemId: String, parkCode: String)
    fun openVisitorCenter(itemId: String, parkCode: String)
    fun openCampground(itemId: String, parkCode: String)
    fun openThingToDo(itemId: String, parkCode: String)
    fun openTour(tour: ToursDataResponse)
    fun showElleRo()
}
