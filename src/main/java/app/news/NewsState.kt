/*
 * Holds immutable UI state for the news screen: items, loading and error flags, and filter chips.
 * Click and scroll callbacks travel inside the state, so the UI reports events without holding
 * other references. By default there is one chip for each FilterType, with ALL_PARKS selected.
 */
package app.news

import app.imagemodel.ImageUiModel

data class NewsState(
    val news: List<NewsModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val filters: FilterList = FilterList(),
    val onScrolledToEnd: () -> Unit = {},
    val onReload: () -> Unit = {},
) {
    data class NewsModel(
        val id: String,
        val parkCode: String?,
        val image: ImageUiModel,
        val parkName: String?,
        val title: String?,
        val date: String?,
        val releaseDate: String?,
        val onClick: () -> Unit
    )

    data class FilterList(
        val filters: List<Filter> = Filter.createFilters(),
        val onClick: (Filter) -> Unit = {},
    ) {
        data class Filter(
            val type: FilterType,
            val isSelected: Boolean,
        ) {
            /**
             * The title is the chip's display label.
             */
            enum class FilterType(val title: String) {
                NATIONAL(title = "National"),
                SAVED_PARKS(title = "Saved Parks"),
                ALL_PARKS(title = "All Parks")
            }

            companion object {
                /**
                 * Maps the entries in their declared order, so exactly one chip is selected. For
                 * example, SAVED_PARKS gives NATIONAL false, SAVED_PARKS true and ALL_PARKS false.
                 */
                fun createFilters(selectedFilter: FilterType = FilterType.ALL_PARKS): List<Filter> {
                    return FilterType.entries.map { Filter(type = it, isSelected = selectedFilter == it) }
                }
            }
        }

        // Returns null if no chip is selected, and the first match if several are.
        fun findSelected() = filters.firstOrNull { it.isSelected }
    }
}
