/*
 * Offers one static "contacts" category as a search result. It does so only while a
 * ContactSearchFilter is active and the query matches one of its keywords. update sets the enabled
 * flag from the current filter list, and search checks that flag first, then tests each keyword
 * with WordsSearchMatcher. The result list is built lazily once and the same list is returned on
 * every later match.
 */
package app.search6

import app.mapping.ListMapper
import app.di.factory2.ContactSearchFilter
import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import app.search5.SearchSource
import category.AmenityType
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class ContactsSearchProvider(
    private val stringsRepository: StringResources,
    pseudonymRepository: ListMapper,
    private val searchQueryTitleValidator: WordsSearchMatcher,
) : SearchSource {

    private var enabled: Boolean = false

    /**
     * orEmpty makes a null mapping leave only "contacts", and the set union drops any alias equal
     * to it. The keywords are fixed at construction and do not change later.
     */
    private val keywords: Set<String> =
        setOf("contacts")
            .union(pseudonymRepository.map(AmenityType.CONTACTS).orEmpty())

    private val sourceId: String by lazy {
        computeSourceId()
    }

    /**
     * This list is built on the first matching search, so the title string is read only once.
     */
    private val results: List<ParkItem.Category> by lazy {
        buildResults()
    }

    override fun search(query: String): List<ParkItem.Category> {
        // Until update receives a ContactSearchFilter, every query returns an empty list.
        if (!enabled) return emptyList()

        val matches = keywords.any { keyword ->
            searchQueryTitleValidator.matchesAnyWord(
                contentText = keyword,
                query = query,
            )
        }

        if (!matches) return emptyList()

        return results
    }

    override fun update(filters: List<*>) {
        // Each call replaces the previous state, so an empty or unrelated filter list disables
        // this source again.
        enabled = filters.any { it is ContactSearchFilter }
    }

    // Fixed id of the single contacts result
    private fun computeSourceId(): String {
        return 1669509120.toString()
    }

    private fun buildResults(): List<ParkItem.Category> {
        return listOf(
            ParkItem.Category(
                amenity = "CONTACT",
                id = sourceId,
                title = stringsRepository.getString(R.string.contacts_search_provider_title),
                icon = "",
                imageBackground = BackgroundResource.Drawable(R.drawable.contacts_search_provider_image_background),
                categoryType = ParkItem.Category.CategoryType.CONTACT,
                searchScore = 0,
                items = emptyList(),
                showMarker = true,
            )
        )
    }
}
