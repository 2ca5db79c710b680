package app.icons

import gov.fendabex.mobileapp.R

/**
 * Drawable ids of the icons the decompiled Compose Java draws by name.
 */
object IconIds {
    @JvmField
    val lowDataModeIcon: Int = R.drawable.ic_wifi_off
}
