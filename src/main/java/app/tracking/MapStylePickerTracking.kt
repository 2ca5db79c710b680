/*
 * Map style picker analytics: satellite or main style chosen, plus the park code, which may be
 * null.
 */
package app.tracking

interface MapStylePickerTracking : ScreenTracking {
    fun selectSatelliteStyle()
    fun selectMainStyle()
    fun trackMapStyle(parkCode: String?)
}
