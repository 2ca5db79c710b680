package settings

import gov.fendabex.mobileapp.R

/** Drawables of the Settings tab's rows: the trailing chevron. */
object PlacesRouter {
    @JvmField val trailingIcon: Int = R.drawable.ic_chevron_right
}
