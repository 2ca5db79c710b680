/*
 * Analytics for the audio description screen, adding only a setup call to ScreenTracking.
 */
package app.tracking

interface AudioDescriptionTracking : ScreenTracking {
    fun initialize()
}
