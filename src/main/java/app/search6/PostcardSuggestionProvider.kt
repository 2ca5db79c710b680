/*
 * Adds the postcard category to search suggestions, gated by whether update last received a
 * PostcardCondition and whether the injected matcher finds the postcard keyword in the query. The
 * single-item result is built lazily and reused for every later match.
 */
package app.search6

import conditions.PostcardCondition
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class PostcardSuggestionProvider(
    private val strings: app.providers2.StringResources,
    private val validator: app.di.factory2.WordsSearchMatcher,
):
    app.search5.SearchSource {
    private val keywords = setOf("postcard")
    private val id by lazy { 1540076464.toString() }
    private var active = false
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
                id = id,
                categoryId = "POSTCARD",
                title = strings.getString(R.string.postcard_suggestion_provider_title),
                footerText = "",
                imageResource = BackgroundResource.Drawable(R.drawable.cc_imgpost_black_24),
                categoryType = app.park.items.ParkItem.Category.CategoryType2.POSTCARD,
                itemCount = 0,
                items = emptyList(),
                isKeywordMatch = true
            )
        )
    }

    override fun search(query: String): List<app.park.items.ParkItem.Category> =
        if (active && keywords.any { validator.matchesAnyWord(it, query) }) results.value else emptyList()

    override fun update(list: List<*>) {
        active = list.any { it is PostcardCondition }
    }
}
