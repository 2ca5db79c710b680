/*
 * Web page analytics: the opened URL, which may be null, together with its park entity.
 */
package app.tracking

interface WebPageTracking : ScreenTracking {
    fun trackWebPage(url: String?, entity: ScreenTracking.ParkEntity)
}
