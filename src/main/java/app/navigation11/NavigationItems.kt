/*
 * Builds the navigation entries as an immutable list: three contextual section items (Home, Saved,
 * Learn) and then one settings item. Each entry wraps a label read from string resources, a normal
 * and a selected icon, and a click handler bound to this instance. isSuper only decides whether
 * the settings entry shows a badge. Labels are read through the held Context on each call, so a
 * rebuilt list reflects that Context's current string resources.
 */
package app.navigation11

import android.content.Context
import gov.fendabex.mobileapp.R
import app.home3.Navigation
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The returned items hold bound references to this instance's handlers, so any list built here
 * keeps this object and its Context reachable.
 */
class NavigationItems(private val context: Context) {

    fun buildItems(isSuper: Boolean): PersistentList<Navigation> {
        // Array order becomes list order, with the settings item always last.
        val items = arrayOf(
            Navigation.ContextualItem(
                category = Navigation.Section.Home,
                item = Navigation.SimpleItem(
                    label = context.getString(R.string.nav_home),
                    icon = R.drawable.ic_home,
                    iconSelected = R.drawable.ic_home_selected,
                    onClick = ::onHomeClick
                )
            ),
            Navigation.ContextualItem(
                category = Navigation.Section.Saved,
                item = Navigation.SimpleItem(
                    label = context.getString(R.string.nav_saved),
                    icon = R.drawable.ic_saved,
                    iconSelected = R.drawable.ic_saved_selected,
                    onClick = ::onSavedClick
                )
            ),
            Navigation.ContextualItem(
                category = Navigation.Section.Learn,
                item = Navigation.SimpleItem(
                    label = context.getString(R.string.nav_learn),
                    icon = R.drawable.ic_learn,
                    iconSelected = R.drawable.ic_learn_selected,
                    onClick = ::onLearnClick
                )
            ),
            Navigation.SettingsItem(
                item = Navigation.SimpleItem(
                    label = context.getString(R.string.nav_more),
                    icon = R.drawable.ic_more,
                    iconSelected = R.drawable.ic_more_selected,
                    onClick = ::onMoreClick
                ),
                shownBadge = isSuper
            )
        )
        // The spread passes the four entries as varargs. Each call builds a new list and new
        // handler references.
        return persistentListOf(*items)
    }

    private fun onHomeClick() {
    }

    private fun onSavedClick() {
    }

    private fun onLearnClick() {
    }

    private fun onMoreClick() {
    }
}
