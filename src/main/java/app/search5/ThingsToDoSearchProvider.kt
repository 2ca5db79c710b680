/*
 * Turns the activity-to-things-to-do maps loaded by setItems into search result categories. search
 * keeps each activity whose name matches the query, or every activity in a map when the query
 * matches the fixed "things to do" title. It then maps that activity's items through the mapper
 * and wraps any non-empty result in a THINGS_TO_DO category with a plural count subtitle. The
 * stored list is the only state, so search returns nothing until setItems has supplied at least
 * one map that passes its filter.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.mapper2.ParkItemMapper
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse

class ThingsToDoSearchProvider(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher,
) : SearchSource {
    /**
     * Each map pairs an activity with its things to do, and a null list yields no category for
     * that activity.
     */
    private var activityThingsToDo: List<Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?>> = emptyList()
    private val thingsToDoTitles = setOf("things to do")

    override fun search(query: String): List<ParkItem> {
        if (activityThingsToDo.isEmpty()) return emptyList()

        // Results from every map are joined in input order, so an activity that appears in two
        // maps yields two categories with the same id.
        return activityThingsToDo.flatMap { activitiesMap ->
            // Filter the activities map by title match
            val filteredMap =
                activitiesMap.filterKeys { activity ->
                    searchQueryTitleValidator.matchesAnyWord(activity.name, query) ||
                        thingsToDoTitles.any {
                            // When the query matches the generic title, this branch is true for
                            // every key, so all activities in the map pass whatever their own name
                            // is.
                            searchQueryTitleValidator.matchesAnyWord(it, query)
                        }
                }

            // Map each filtered entry into a category of its matching items
            filteredMap.mapNotNull { (activity, thingsToDo) ->
                val categoryId = (activity.id + "THINGS_TO_DO").hashCode().toString()

                // A null things-to-do list leaves searchItems null, and entries the mapper returns
                // null for are dropped, so the size below counts only mapped items.
                val searchItems =
                    thingsToDo?.mapNotNull {
                        // Each item gets the category id, which is the hash of the activity id
                        // joined with THINGS_TO_DO, written as a decimal string.
                        searchResultMapper.thingsToDoItemFromIcon(
                            it,
                            activity.name,
                            categoryId,
                        )
                    }

                // The == true check treats a null list like an empty one, so a category is built
                // only when at least one item mapped.
                if (searchItems?.isNotEmpty() == true) {
                    val id = activity.id
                    // An activity with a null name yields no category even when it has items,
                    // because the title needs the name.
                    activity.name?.let {
                        // keepExpanded is true only when the activity's own name matches the
                        // query, not when the match came through the generic title. The icon is
                        // null when the mapper has no id for the name.
                        ParkItem.Category(
                            id = categoryId,
                            parentId = id,
                            title = it,
                            // Plural item count
                            subtitle =
                            stringsRepository.formatThreeInts(
                                R.plurals.things_to_do_search_footer,
                                searchItems.size,
                                searchItems.size,
                            ),
                            icon = activity.name?.let { name -> searchResultMapper.activityNameToId(name)
                                ?.let { iconId -> BackgroundResource.Drawable(iconId) } },
                            categoryType = ParkItem.Category.CategoryType2.THINGS_TO_DO,
                            searchItems = searchItems,
                            size = searchItems.size,
                            keepExpanded = searchQueryTitleValidator.matchesAnyWord(activity.name, query)
                        )
                    }
                } else {
                    // A null here drops this activity from the result through mapNotNull.
                    null
                }
            }
        }
    }

    override fun setItems(list: List<Any>) {
        // Generic value types are erased at runtime, so the last filterIsInstance keeps every map
        // that passed the key check. An empty map also passes, since all() is true with no keys.
        // Each call replaces the earlier list.
        activityThingsToDo =
            list
                .filterIsInstance<Map<*, *>>()
                .filter { map -> map.keys.all { it is ActivitiesDataResponse } }
                .filterIsInstance<Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?>>()
    }
}
