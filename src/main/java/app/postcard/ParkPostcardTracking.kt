package app.postcard

/**
 * Analytics of the postcard browse step (Park/Postcard).
 */
interface ParkPostcardTracking {
  fun startTracking(parkCode: String)
  fun stopTracking()
  fun onAutomatic()
  fun onManual()
}
