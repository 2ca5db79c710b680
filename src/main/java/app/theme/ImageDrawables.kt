package app.theme

import gov.fendabex.mobileapp.R

/** Drawables shown in place of remote images that are missing (news cards). */
object ImageDrawables {
    @JvmField val placeholder: Int = R.drawable.placeholder
}
