/*
 * Turns an explore entry into the filter categories of the explore screen, one for each present
 * list of states, types, activities and topics, in that order. Each category gets a collapsed
 * preview capped by column count and a title-sorted full list. Both lists are padded to an even
 * length in multi-column mode, and the category is marked expandable when the cap hides items.
 * Click callbacks are passed through unchanged to each item and category.
 */
package app.search.mapper

import android.content.Context
import gov.fendabex.mobileapp.R
import app.search2.SearchParkState
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry

class ExploreFilterMapper(
    private val context: Context
) {

    fun buildFilterSections(
        exploreEntry: ExploreEntry,
        onExpandClick: (SearchParkState.ExploreState.Category.Section) -> Unit,
        onItemClick: (ExploreEntry.Item) -> Unit
    ): List<SearchParkState.ExploreState.Category> {
        val filterSections = buildList {

            // A null list drops its section; an empty list still produces a section with no items.
            if (exploreEntry.states != null) {
                add(
                    buildSection(
                        title = context.getString(R.string.explore_states),
                        items = exploreEntry.states,
                        selectionMode = SearchParkState.ExploreState.Category.SelectionMode.MULTI,
                        section = SearchParkState.ExploreState.Category.Section.STATE,
                        onExpandClick = onExpandClick,
                        onItemClick = onItemClick
                    )
                )
            }
            if (exploreEntry.types != null) {
                add(
                    buildSection(
                        title = context.getString(R.string.explore_types),
                        items = exploreEntry.types,
                        selectionMode = SearchParkState.ExploreState.Category.SelectionMode.MULTI,
                        section = SearchParkState.ExploreState.Category.Section.TYPE,
                        onExpandClick = onExpandClick,
                        onItemClick = onItemClick
                    )
                )
            }
            if (exploreEntry.activities != null) {
                add(
                    buildSection(
                        title = context.getString(R.string.explore_activities),
                        items = exploreEntry.activities,
                        selectionMode = SearchParkState.ExploreState.Category.SelectionMode.MULTI,
                        section = SearchParkState.ExploreState.Category.Section.ACTIVITY,
                        onExpandClick = onExpandClick,
                        onItemClick = onItemClick
                    )
                )
            }
            if (exploreEntry.topics != null) {
                add(
                    buildSection(
                        title = context.getString(R.string.explore_topics),
                        items = exploreEntry.topics,
                        selectionMode = SearchParkState.ExploreState.Category.SelectionMode.MULTI,
                        section = SearchParkState.ExploreState.Category.Section.TOPIC,
                        onExpandClick = onExpandClick,
                        onItemClick = onItemClick
                    )
                )
            }
        }

        return filterSections
    }

    private fun buildSection(
        title: String,
        items: List<ExploreEntry.Item>,
        selectionMode: SearchParkState.ExploreState.Category.SelectionMode,
        section: SearchParkState.ExploreState.Category.Section,
        onExpandClick: (SearchParkState.ExploreState.Category.Section) -> Unit,
        onItemClick: (ExploreEntry.Item) -> Unit
    ): SearchParkState.ExploreState.Category {
        val allItems = items.wrapItems(onItemClick)
        // With showAll false the limit is 6 for MULTI and 4 for SINGLE; the size fallback applies
        // only when no limit is returned.
        val collapsedLimit = columnLimit(selectionMode, showAll = false) ?: allItems.size
        val limitedItems = allItems.take(collapsedLimit)
        // The preview keeps the source order, while the full list is sorted by title.
        val collapsedItems = limitedItems.trimOddItem(selectionMode)
        val fullItems = allItems.sortedBy {
            it.item.value.title
        }.trimOddItem(selectionMode)
        // The check runs before padding, so a Blank cell never makes a section expandable. For
        // example, 9 MULTI items give a 6-item preview, a 10-cell full list and isExpandable true.
        // 5 items give 6 cells in each list and isExpandable false.
        val shouldShowExpandLink = allItems.size > limitedItems.size

        // Every category starts collapsed; expansion goes back to the caller through onExpandClick
        // with the section.
        return SearchParkState.ExploreState.Category(
            title = title,
            previewItems = collapsedItems,
            fullItems = fullItems,
            type = selectionMode,
            section = section,
            isExpanded = false,
            isExpandable = shouldShowExpandLink,
            onExpandClick = onExpandClick
        )
    }

    // pads an odd-sized multi-column list with a blank cell
    private fun List<SearchParkState.ExploreState.Category.CategoryItem>.trimOddItem(
        selectionMode: SearchParkState.ExploreState.Category.SelectionMode
    ): List<SearchParkState.ExploreState.Category.CategoryItem> {
        // SINGLE lists are returned unpadded whatever their size.
        return if (selectionMode == SearchParkState.ExploreState.Category.SelectionMode.MULTI && size % 2 != 0) {
            this + SearchParkState.ExploreState.Category.CategoryItem.Blank
        } else {
            this
        }
    }
    private fun List<ExploreEntry.Item>.wrapItems(
        onItemClick: (ExploreEntry.Item) -> Unit
    ): List<SearchParkState.ExploreState.Category.CategoryItem.Entry> {
        // Each entry carries the same onItemClick, which receives the wrapped item.
        return map { item ->
            SearchParkState.ExploreState.Category.CategoryItem.Entry(
                item = item,
                onClick = onItemClick
            )
        }
    }

    private fun columnLimit(
        selectionMode: SearchParkState.ExploreState.Category.SelectionMode,
        showAll: Boolean
    ): Int? {
        // showAll true means no cap, letting the caller's fallback use the whole list.
        return if (showAll) {
            null
        } else {
            when (selectionMode) {
                SearchParkState.ExploreState.Category.SelectionMode.SINGLE -> 4
                SearchParkState.ExploreState.Category.SelectionMode.MULTI -> 6
            }
        }
    }
}
