/*
 * Immutable state for a park search screen: the typed query, search results, and an explore panel
 * with categories, recent searches and a map. Event handlers travel as lambdas beside the data, so
 * whatever renders the state calls back through them. ExploreState works out which parks to show
 * and the map pins from its own fields when it is built, so changing them needs a new copy.
 */
package app.search2

import app.map.overlay.MapOverlayContract
import app.resources2.Result
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry
import gov.fendabex.mobileapp.search.global.data.model.ParkRecentResult
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import java.io.Serializable

data class SearchParkState(
    val query: Query,
    val onSearchQueryCleared: () -> Unit,
    val onSearchClicked: () -> Unit,
    val onBackClicked: () -> Unit,
    val onSearched: () -> Unit,
    val onQueryChanged: (String) -> Unit,
    val currentScreen: Int,
    val mapFullScreen: Boolean,
    val results: SearchParkState.ResultsState,
    val explore: SearchParkState.ExploreState,
    val hasFocusOnField: Boolean,
    val onView: () -> Unit,
) {
    data class Query(
        val value: String,
        val userInput: Boolean,
    )

    data class ResultsState(
        val results: Result<List<SearchResultItem>>,
        val moreResults: Result<List<SearchResultItem.Item>>,
    ) {
        sealed interface SearchResultItem {
            data class Item(
                val result: SearchParkResult,
                val onClick: (SearchParkResult) -> Unit,
            ) : SearchResultItem

            /**
             * MoreItem is a plain class, not a data class, so two instances are equal only if they
             * are the same object.
             */
            class MoreItem(val callback: () -> Unit) : SearchResultItem
        }
    }

    /**
     * visibleResults and categorizedResults are body properties, not constructor parameters. They
     * are left out of equals, hashCode and toString, and copy recomputes them from the new fields.
     */
    data class ExploreState(
        val categories: Result<List<Category>>,
        val recentSearches: Result<List<Recent>>,
        val results: Result<List<ResultsState.SearchResultItem.Item>>?,
        val map: Map,
        val expandedSection: SearchParkState.ExploreState.ExpandedSection?,
        val hasFocusOnField: Boolean,
        /**
         * Ids of the parks shown as active on the map; null marks every park active.
         */
        val focusedParkIds: Set<String>? = null,
    ) {
        // With focused parks the map's parks are shown, otherwise the parks among the search results.
        val visibleResults: Result<List<SearchParkResult.Park>> = when {
            // Once any park is focused, the search results are ignored and the map's own park list
            // drives both the list and the pins.
            focusedParkIds != null -> map.parks
            // Result.map can evidently give null, which falls back to the map's parks. For
            // example, results holding one Park item and one item of another kind yield a one-park
            // list.
            results != null -> Result.map(results) { items -> extractParks(items) } ?: map.parks
            else -> map.parks
        }

        /**
         * Parks without coordinates get no pin. Point.fromLngLat takes longitude first. With
         * focusedParkIds set to "a" and parks "a" and "b", pin "a" is active and pin "b" is
         * inactive. With focusedParkIds null, both pins are active.
         */
        val categorizedResults: Result<List<MapOverlayContract.Pin>> = Result.map(visibleResults) { parks ->
            parks.mapNotNull { park ->
                park.coordinates?.let { coords ->
                    MapOverlayContract.Pin(
                        id = park.id,
                        point = Point.fromLngLat(coords.longitude, coords.latitude),
                        placeName = park.title,
                        isActive = focusedParkIds == null || park.id in focusedParkIds,
                    )
                }
            }
        }
        /**
         * Keeps only the Park subtype of each item's result, in the original order, and silently
         * drops every other result kind.
         */
        private fun extractParks(
            items: List<SearchParkState.ResultsState.SearchResultItem.Item>
        ): List<SearchParkResult.Park> = items.map(ResultsState.SearchResultItem.Item::result)
            .filterIsInstance<SearchParkResult.Park>()

        data class Category(
            val title: String,
            val previewItems: List<CategoryItem>,
            val fullItems: List<CategoryItem>,
            val type: SelectionMode,
            val section: Section,
            val isExpanded: Boolean,
            val isExpandable: Boolean,
            val onExpandClick: (Section) -> Unit,
        ) {
            // Recomputed on each read, so toggling isExpanded through copy switches between the
            // full and the preview list.
            val visibleItems: List<CategoryItem>
                get() = if (isExpanded) fullItems else previewItems
            sealed interface CategoryItem {
                data class Entry(
                    val item: ExploreEntry.Item,
                    val onClick: (ExploreEntry.Item) -> Unit,
                ) : CategoryItem

                data object Blank : CategoryItem
            }

            // Implements java.io.Serializable, so a Section can be stored anywhere a Serializable
            // value is required.
            enum class Section : Serializable {
                TYPE,
                STATE,
                ACTIVITY,
                TOPIC,
            }

            enum class SelectionMode {
                SINGLE,
                MULTI,
            }
        }

        data class ExpandedSection(
            val section: Category.Section,
            val onView: () -> Unit,
        )

        data class Map(
            val parks: Result<List<SearchParkResult.Park>>,
            val selectedPark: SearchParkResult.Park?,
            val onMarkerClicked: (String?) -> Unit,
            val onCardClick: () -> Unit,
            val onCardCloseClick: () -> Unit,
            val onFullScreenClick: () -> Unit,
            val onLayerClick: () -> Unit,
            val onExpanded: () -> Unit,
            val onCollapsed: () -> Unit,
            val mapFullScreen: Boolean,
            val mapExpanded: Boolean,
            val resetMap: Boolean,
        )

        data class Recent(
            val value: ParkRecentResult,
            val onClick: (ParkRecentResult) -> Unit,
        )
    }
}
