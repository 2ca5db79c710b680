/*
 * Webcams screen analytics, adding only a setup call to ScreenTracking.
 */
package app.tracking

interface WebcamsScreenTracking : ScreenTracking {
    fun initialize()
}
