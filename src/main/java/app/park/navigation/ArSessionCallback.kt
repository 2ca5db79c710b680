package app.park.navigation

/**
 * Where the AR screens (ArActivity, ArAccessibilityActivity) send the user when a session ends or
 * asks for the map; implemented by DalvoBexNavigator.
 */
interface ArSessionCallback {

    fun dismiss()

    fun showMap(parkName: String, parkCode: String, anchorCoordinates: String)
}
