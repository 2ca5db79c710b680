package app.trail.details

import androidx.annotation.DrawableRes

/**
 * Chip model for Things To Do within Trail Details.
 *
 * We use the lowercased raw name as the id.
 */
data class ThingsToDoChipModel(
    val id: String,
    val title: String,
    @DrawableRes val iconRes: Int,
)
