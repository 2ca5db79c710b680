package navigation

/**
 * Routes of the park-entries map sheet. The interface is absent from the tree; written from the
 * calls DalvoBexViewModel makes on it.
 */
interface DalvoBexRouter {
    fun navigateToPark(parkCode: String?)
    fun navigateToPlace(itemId: String, parkCode: String)
    fun navigateToTrail(itemId: String, parkCode: String)
    fun navigateToVisitorCenter(itemId: String, parkCode: String)
    fun navigateToCampground(itemId: String, parkCode: String)
    fun navigateToThingsToDo(itemId: String, parkCode: String)
    fun navigateToTour(itemId: String, parkCode: String)
    fun navigateToParkDetails(parkCode: String)
}
