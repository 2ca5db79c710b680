package app.trail.details

import androidx.annotation.DrawableRes

/**
 * A chip representing a trail feature.
 */
data class FeatureChipModel(
    val id: String,
    val title: String,
    @DrawableRes val iconRes: Int,
)
