/*
 * Offers a single address category suggestion in search, gated on two checks: update must last
 * have seen a DeepLinkHandler in its list, and the query must match the keyword phrase through the
 * injected matcher. The result list is built lazily on the first successful search and reused
 * afterward.
 */
package app.search6

import conditions.DeepLinkHandler
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class AddressSuggestionProvider(
    private val strings: app.providers2.StringResources,
    private val validator: app.di.factory2.WordsSearchMatcher

):
    app.search5.SearchSource {
    private val keywords = setOf("directions and address")
    private val id by lazy { (-429709356).toString() }
    /**
     * Starts false, so search returns nothing until update has been called with a matching list.
     */
    private var active = false
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
            id = id,
            categoryId = "ADDRESS",
            title = strings.getString(R.string.address_suggestion_provider_title),
            footerText = "",
            imageResource = BackgroundResource.Drawable(R.drawable.twotone_directions_24),
            categoryType = app.park.items.ParkItem.Category.CategoryType2.ADDRESS,
            itemCount = 0,
            items = emptyList(),
            isKeywordMatch = true
            )
        )
    }

    override fun search(query: String): List<app.park.items.ParkItem.Category> =
        if (active && keywords.any { validator.matchesAnyWord(it, query) }) results.value else emptyList()

    override fun update(list: List<*>) {
        active = list.any { it is DeepLinkHandler }
    }
}
