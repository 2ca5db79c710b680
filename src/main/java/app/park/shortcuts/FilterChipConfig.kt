/*
 * Holds the title, icon and tint of a filter chip and turns them into a FilterChipModel for one
 * shortcut.
 */
package app.park.shortcuts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.factory2.SearchUiFactory
import app.ui.chips.FilterChipModel

data class FilterChipConfig(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val iconTint: Color
) {
    /**
     * The click handler captures type and query, so each tap calls onShortcutClick with the values
     * given here.
     */
    fun toShortcut(
        id: String,
        query: String,
        type: SearchUiFactory.ShortcutType,
        onShortcutClick: (SearchUiFactory.ShortcutType, String) -> Unit
    ): FilterChipModel {
        return FilterChipModel(
            id = id,
            titleRes = titleRes,
            iconRes = iconRes,
            iconTint = iconTint,
            onClick = { onShortcutClick(type, query) }
        )
    }
}
