package app.theme

import gov.fendabex.mobileapp.R

/** Colours behind remote images while they load (news cards). */
object ImageColors {
    @JvmField val placeholder: Int = R.color.placeholder
}
