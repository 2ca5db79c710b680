/*
 * Supplies the alerts category as a search suggestion when the latest list passed to update holds
 * an AlertCondition and the query matches the alerts keyword. Its categoryId comes from the enum
 * constant's name, so renaming ALERT changes the categoryId that consumers receive.
 */
package app.search6

import conditions.AlertCondition
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class AlertSuggestionProvider(
    private val strings: app.providers2.StringResources,
    private val validator: app.di.factory2.WordsSearchMatcher
):
    app.search5.SearchSource {
    private val keywords = setOf("alerts")
    private val id by lazy { 62361916.toString() }
    private var active = false
    /**
     * Built once, on the first matching search, which also defers the string resource lookup until
     * then; later matches return the same list.
     */
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
                id = id,
                categoryId = app.park.items.ParkItem.Category.CategoryType2.ALERT.name,
                title = strings.getString(R.string.alert_suggestion_provider_title),
                footerText = "",
                imageResource = BackgroundResource.Drawable(R.drawable.cc_warning_black_24),
                categoryType = app.park.items.ParkItem.Category.CategoryType2.ALERT,
                itemCount = 0,
                items = emptyList(),
                isKeywordMatch = true
            )
        )
    }

    override fun search(query: String): List<app.park.items.ParkItem.Category> =
        if (active && keywords.any { validator.matchesAnyWord(it, query) }) results.value else emptyList()

    override fun update(list: List<*>) {
        active = list.any { it is AlertCondition }
    }
}
