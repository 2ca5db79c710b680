package settings

import gov.fendabex.mobileapp.R

/** Icons of the settings screens. */
object SettingsIcons {
    val warning: Int = R.drawable.ic_warning
    @JvmField val deleteIcon: Int = R.drawable.ic_delete
    @JvmField val trashIcon: Int = R.drawable.ic_delete
}
