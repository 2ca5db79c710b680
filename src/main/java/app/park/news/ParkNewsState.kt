/*
 * UI state for a park news screen: the item list, a loading flag and optional error text. It also
 * carries callbacks for paging at scroll end, reloading and going back; each NewsModel holds its
 * own click callback.
 */
package app.park.news

import app.imagemodel.ImageUiModel

data class ParkNewsState(
    val news: List<NewsModel>,
    val isLoading: Boolean,
    val error: String?,
    val onScrolledToEnd: () -> Unit,
    val onReload: () -> Unit,
    val onBackClick: () -> Unit
) {
    data class NewsModel(
        val id: String,
        val parkCode: String?,
        val image : ImageUiModel,
        val parkName: String?,
        val title: String?,
        val date: String?,
        val releaseDate: String?,
        val onClick: () -> Unit
    )
}
