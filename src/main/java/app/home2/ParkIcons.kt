package app.home2

import gov.fendabex.mobileapp.R

/**
 * Drawables of the global home's nearby parks section: the band drawn behind the list and the
 * image shown when there are no nearby parks.
 */
object ParkIcons {
    val nearbyBackground: Int = R.drawable.header_image
    val empty: Int = R.drawable.empty_image
    val location: Int = R.drawable.ic_my_location
}
