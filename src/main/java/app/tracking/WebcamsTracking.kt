/*
 * Webcams analytics, keyed by the park code passed to trackWebcams.
 */
package app.tracking

interface WebcamsTracking : ScreenTracking {
    fun trackWebcams(parkCode: String)
}
