/*
 * Tracking hooks for a park's brochure opening and its map loading.
 */
package app.brochure4

interface BrochureTracking {

    fun trackBrochureOpened(parkCode: String)

    fun trackMapLoaded()
}
