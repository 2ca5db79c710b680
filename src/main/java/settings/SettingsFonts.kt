package settings

import gov.fendabex.mobileapp.R

/** Fonts of the settings screens. */
object SettingsFonts {
    val regular: Int = R.font.montserrat_regular
}
