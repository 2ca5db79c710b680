/*
 * Suggests the operating hours category when the query matches its keyword phrase and the last
 * update list included an OperatingHoursCondition. Its categoryId is taken from the enum
 * constant's name, and the category is built lazily on first match.
 */
package app.search6

import conditions.OperatingHoursCondition
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class OperatingHoursSuggestionProvider(
    private val strings: app.providers2.StringResources,
    private val validator: app.di.factory2.WordsSearchMatcher
):
    app.search5.SearchSource {
    private var active = false
    private val id by lazy { 1184430673.toString() }
    private val keywords = setOf("operating hours and seasons")
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
                id = id,
                categoryId = app.park.items.ParkItem.Category.CategoryType2.OPERATING_HOURS.name,
                title = strings.getString(R.string.operating_hours_suggestion_provider_title),
                footerText = "",
                imageResource = BackgroundResource.Drawable(R.drawable.twotone_access_time_24),
                categoryType = app.park.items.ParkItem.Category.CategoryType2.OPERATING_HOURS,
                itemCount = 0,
                items = emptyList(),
                isKeywordMatch = true
            )
        )
    }

    override fun search(query: String): List<app.park.items.ParkItem.Category> =
        if (keywords.any { validator.matchesAnyWord(it, query) } && active) results.value else emptyList()

    override fun update(list: List<*>) {
        active = list.any { it is OperatingHoursCondition }
    }
}
