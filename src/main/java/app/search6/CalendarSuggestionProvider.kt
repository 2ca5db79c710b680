/*
 * Provides a calendar category suggestion whose keywords are the word calendar plus any extra
 * terms the injected mapper returns for AmenityType.CALENDAR. A search yields the lazily built
 * category only while active is true and some keyword matches the query; update recomputes active
 * from the given list.
 */
package app.search6

import category.AmenityType
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class CalendarSuggestionProvider(
    private val strings: app.providers2.StringResources,
    pseudonymRepository: app.mapping.ListMapper,
    private val validator: app.di.factory2.WordsSearchMatcher
):
    app.search5.SearchSource {
    private var active = false
    /**
     * Computed once at construction; if the mapper returns null only the base keyword is kept, and
     * duplicates collapse because the result stays a Set.
     */
    private val keywords = setOf("calendar") + (pseudonymRepository.map(AmenityType.CALENDAR)?: emptyList())
    private val id by lazy { 604302142.toString() }
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
                id = id,
                categoryId = "CALENDAR",
                title = strings.getString(R.string.calendar_suggestion_provider_title),
                footerText = "",
                imageResource = BackgroundResource.Drawable(R.drawable.twotone_today_24),
                categoryType = app.park.items.ParkItem.Category.CategoryType2.CALENDAR,
                itemCount = 0,
                items = emptyList(),
                isKeywordMatch = true
            )
        )
    }

    override fun search(query: String): List<app.park.items.ParkItem.Category> =
        if(active && keywords.any { validator.matchesAnyWord(it, query) }) results.value else emptyList()


    override fun update(list: List<*>) {
        // No condition enables the calendar suggestion
        active = list.any { false }
    }
}
