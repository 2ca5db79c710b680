package app.park.analytics

/**
 * Screen and tap tracking of the park amenities screen.
 */
interface DeepLinkHandler {
    fun trackAmenities(parkCode: String)

    fun trackCategory(category: String)

    fun flush()
}
