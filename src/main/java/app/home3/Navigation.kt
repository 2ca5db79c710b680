/*
 * Models navigation entries: section-bound contextual items and badge-capable settings items, each
 * wrapping a clickable SimpleItem.
 */
package app.home3

sealed interface Navigation {

    data class SimpleItem(
        val label: String,
        val icon: Int,
        val iconSelected: Int = icon,
        val onClick: () -> Unit
    )

    enum class Section {
        Home,
        Saved,
        Learn
    }

    data class ContextualItem(
        val category: Section,
        val item: SimpleItem
    ) : Navigation

    data class SettingsItem(val item: SimpleItem, val shownBadge: Boolean) : Navigation
}
