/*
 * News screen analytics, adding only a setup call to ScreenTracking.
 */
package app.tracking

interface NpsNewsTracking : ScreenTracking {
    fun initialize()
}
