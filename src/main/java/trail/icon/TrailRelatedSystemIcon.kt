/*
 * Pairs a drawable resource id with a string image id.
 */
package trail.icon

import androidx.annotation.DrawableRes

data class TrailRelatedSystemIcon(
    val imageId: String,
    @field:DrawableRes @param:DrawableRes val drawableRes: Int,
)
