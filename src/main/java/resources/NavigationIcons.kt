package resources

import gov.fendabex.mobileapp.R

/**
 * Drawable ids of the navigation bar entries, as NavigationItems uses them (settings is the "more" entry).
 */
object NavigationIcons {
    val homeIcon: Int = R.drawable.ic_home
    val homeIconSelected: Int = R.drawable.ic_home_selected
    val savedIcon: Int = R.drawable.ic_saved
    val learnIcon: Int = R.drawable.ic_learn
    val settingsIcon: Int = R.drawable.ic_more
}
