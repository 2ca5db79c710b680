/*
 * Featured screen analytics: a setup call and tracking of the featured park.
 */
package app.tracking

interface FeaturedTracking : ScreenTracking {
    fun initialize()
    fun trackFeatured(parkCode: String)
}
