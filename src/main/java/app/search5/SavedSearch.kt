/*
 * Exposes the user's saved entries as one search-result category. setItems splits a mixed list
 * into UserList.Entry objects and the park data responses they point to, then resolves each entry
 * to its data. It maps the pairs into ParkItem.Place2 results and removes duplicate ids, while
 * search only checks the query against the keywords and wraps the precomputed results. setItems
 * must run before search for the category to contain anything.
 */
package app.search5

import gov.fendabex.mobileapp.R
import category.AmenityType
import app.mapping.ListMapper
import app.mapper2.ParkItemMapper
import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType

internal class SavedSearch(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    pseudonymRepository: ListMapper,
    private val searchQueryTitleValidator: WordsSearchMatcher
): SearchSource {

    /**
     * Besides the fixed word, the keywords include whatever the ListMapper returns for
     * AmenityType.SAVED; a null return adds none.
     */
    private val keywords = setOf("saved") + (pseudonymRepository.map(AmenityType.SAVED) ?: emptyList())

    private var savedEntries: List<UserList.Entry> = emptyList()
    private var itemsByEntry: Map<UserList.Entry, Any?> = mapOf()

    private val key by lazy {
        "SAVED".hashCode().toString()
    }

    /**
     * Computed in setItems, so each search reuses the same list without remapping.
     */
    private var results = emptyList<ParkItem.Place2>()

    override fun search(query: String): List<ParkItem> {
        // The first matching keyword returns from search at once. Unlike the other sources, this
        // category is returned even when results is empty, with a count of zero.
        keywords.forEach { keyword ->
            if(searchQueryTitleValidator.matchesAnyWord(keyword, query)) {
                return listOf(
                    ParkItem.Category(
                        uid = key,
                        id = "SAVED",
                        title = stringsRepository.getString(R.string.saved_upper),
                        subTitle = stringsRepository.formatThreeInts(R.plurals.saved_results, results.size, results.size),
                        background = BackgroundResource.Drawable(R.drawable.icon_saved_225),
                        categoryType = ParkItem.Category.CategoryType.SAVED,
                        results = results,
                        amounts = results.size,
                        isCompassLabeled = true,
                    )
                )
            }
        }
        return emptyList()
    }

    override fun setItems(items: List<Any>) {
        savedEntries = items.filterIsInstance<UserList.Entry>()
        val placesDataResponses = items.filterIsInstance<PlacesDataResponse>()
        val campgroundsDataResponses = items.filterIsInstance<CampgroundsDataResponse>()
        val visitorCenterDataResponses = items.filterIsInstance<VisitorCenterDataResponse>()
        val thingsToDoDataResponses = items.filterIsInstance<ThingsToDoDataResponse>()
        val toursDataResponses = items.filterIsInstance<ToursDataResponse>()
        val trailDataResponses = items.filterIsInstance<TrailDataResponse>()

        // Each entry maps to the first response of its type whose id equals entry.itemId, or to
        // null when none matches; PARK entries always map to null.
        itemsByEntry =
            savedEntries.associateWith { entry ->
                when(entry.itemType) {
                    UserListItemType.PARK -> null
                    UserListItemType.PLACE -> placesDataResponses.firstOrNull { it.id == entry.itemId }
                    UserListItemType.TRAILS -> trailDataResponses.firstOrNull { it.id == entry.itemId }
                    UserListItemType.TOURS -> toursDataResponses.firstOrNull { it.id == entry.itemId }
                    UserListItemType.THINGS_TO_DO -> thingsToDoDataResponses.firstOrNull { it.id == entry.itemId }
                    UserListItemType.CAMPGROUNDS -> campgroundsDataResponses.firstOrNull { it.id == entry.itemId }
                    UserListItemType.VISITOR_CENTERS -> visitorCenterDataResponses.firstOrNull { it.id == entry.itemId }
                }
            }

        // The mapper receives the whole itemsByEntry map rather than one item, and entries it
        // returns null for are left out.
        val resultItems = savedEntries.mapNotNull { entry ->
            searchResultMapper.userListEntryItem(entry, itemsByEntry, key)
        }

        // Keeps the first item for each id.
        results = resultItems.fold(
            Pair(
                HashSet<String?>(),
                mutableListOf<ParkItem.Place2>()
            )
        ) { (ids, items), item ->
            if(ids.add(item.id)) {
                items.add(item)
            }
            Pair(ids, items)
        }.second
    }
}
