package app.resources2

import gov.fendabex.mobileapp.R

/**
 * Drawable ids the shared error views draw.
 */
object Drawables {
    /** The cloud icon of the "requires internet connection" label. */
    val cloudError: Int get() = R.drawable.ic_cloud
}
