package settings

import gov.fendabex.mobileapp.R

/** Art of the downloaded-parks (PriroTix) top bar (placeholder vector until its own icon is in the resources). */
object SettingsDrawables {
    @JvmField val priroTixIcon: Int = R.drawable.placeholder
}
