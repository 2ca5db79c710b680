package app.search6

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

/**
 * Offers one News category only while a NewsCondition is active and the query matches "news";
 * otherwise it returns an empty list.
 */
class NewsSuggestionProvider(
    private val strings: app.providers2.StringResources,
    private val validator: app.di.factory2.WordsSearchMatcher
):
    app.search5.SearchSource {
    private val keywords = setOf("news")
    private val id by lazy { 2392787.toString() }
    private var active = false
    /**
     * Built on the first matching query and then reused, so the title string is looked up only
     * once.
     */
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
                id = id,
                key = "NEWS",
                title = strings.getString(2131952958),
                description = "",
                background = BackgroundResource.Drawable(R.drawable.twotone_newspaper_24),
                appType = app.park.items.ParkItem.Category.CategoryType2.NEWS,
                displayStyle = 0,
                dividers = emptyList(),
                sorted = true
            )
        )
    }

    override fun suggest(query: String): List<app.park.items.ParkItem.Category> =
        if (active && keywords.any { validator.matchesAnyWord(it, query) }) results.value else emptyList()

    /**
     * Each call replaces the previous state; an empty list turns the suggestion off.
     */
    override fun updateActive(list: List<img.IsCondition>) {
        active = list.any { it is conditions.NewsCondition }
    }
}
