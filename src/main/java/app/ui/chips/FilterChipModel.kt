/*
 * Holds one filter chip's data: resource title or optional custom title, optional count and icon
 * with tint and side, selection, click callback.
 */
package app.ui.chips

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class FilterChipModel(
    val id: String,
    @StringRes val titleRes: Int,
    val customTitle: String? = null,
    val count: Int? = null,
    val selected: Boolean = false,
    @DrawableRes val iconRes: Int? = null,
    val iconTint: Color = Color.Unspecified,
    val iconTrailing: Boolean = false,
    val onClick: () -> Unit
)
