/*
 * UI data for a recently viewed park; its park code stays private.
 */
package app.home3

import app.imagemodel.ImageUiModel

data class RecentlyViewed(
    private val parkCode: String,
    val title: String,
    val image: ImageUiModel,
    val onClick: () -> Unit
)
