package app.postcard

/**
 * Analytics of the postcard preview step (Park/Postcard/Done).
 */
interface PlacesRouter {
  fun startTracking(parkCode: String)
  fun stopTracking()
  fun onSave()
  fun onShare()
}
