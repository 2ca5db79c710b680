package app.home3

sealed interface Navigation {

    /**
     * Simple does not implement Navigation and is only wrapped by Contextual and Settings.
     */
    data class Simple(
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

    data class Contextual(
        val category: Section,
        val item: Simple
    ) : Navigation

    data class Settings(val item: Simple, val shownBadge: Boolean) : Navigation
}
