package app.ui.mapoverlay

import gov.fendabex.mobileapp.R

/** Placeholder drawables shown while visit photos and markers load. */
object PlaceholderRes {
    /** The dashed outline of the add-visit park selector (read with colorResource, so a colour). */
    val dashedBorder: Int = R.color.visits_dashed_border
    val image: Int = R.drawable.image_placeholder
    val imagePlaceholder: Int = R.drawable.img_placeholder
    val markerPlaceholder: Int = R.drawable.noun_marker_3412277
}
