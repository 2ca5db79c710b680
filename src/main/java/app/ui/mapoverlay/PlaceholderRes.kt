package app.ui.mapoverlay

import gov.fendabex.mobileapp.R

/** Placeholder drawables shown while visit photos and markers load. */
object PlaceholderRes {
    val dashedBorder: Int = R.drawable.card_placeholder1
    val image: Int = R.drawable.image_placeholder
    val imagePlaceholder: Int = R.drawable.img_placeholder
    val markerPlaceholder: Int = R.drawable.noun_marker_3412277
}
