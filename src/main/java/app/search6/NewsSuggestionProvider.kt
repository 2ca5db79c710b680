/*
 * Exposes the news category in search results when the last update list contained a NewsCondition
 * and the query matches the news keyword. The category object is created lazily and cached, so
 * repeated matching searches share one list.
 */
package app.search6

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class NewsSuggestionProvider(
    private val strings: app.providers2.StringResources,
    private val validator: app.di.factory2.WordsSearchMatcher
):
    app.search5.SearchSource {
    private val keywords = setOf("news")
    private val id by lazy { 2392787.toString() }
    private var active = false
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
                id = id,
                categoryId = "NEWS",
                title = strings.getString(R.string.news_suggestion_provider_title),
                footerText = "",
                imageResource = BackgroundResource.Drawable(R.drawable.twotone_newspaper_24),
                categoryType = app.park.items.ParkItem.Category.CategoryType2.NEWS,
                itemCount = 0,
                items = emptyList(),
                isKeywordMatch = true
            )
        )
    }

    override fun search(query: String): List<app.park.items.ParkItem.Category> =
        if (active && keywords.any { validator.matchesAnyWord(it, query) }) results.value else emptyList()

    override fun update(list: List<*>) {
        // Each call overwrites the flag rather than accumulating it, so an empty list or one
        // without a NewsCondition turns the suggestion off.
        active = list.any { it is conditions.NewsCondition }
    }
}
