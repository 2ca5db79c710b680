/*
 * Surfaces the weather category in search when the last list given to update contains a
 * WeatherCondition, imported from app.di.factory2, and the query matches the weather keyword. The
 * category is created lazily, so the title string is only resolved once it is first needed.
 */
package app.search6

import app.di.factory2.WeatherCondition
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class WeatherSuggestionProvider(
    private val strings: app.providers2.StringResources,
    private val validator: app.di.factory2.WordsSearchMatcher,
):
    app.search5.SearchSource {
    private val keywords = setOf("weather")
    private val id by lazy { 1941423060.toString() }
    private var active = false
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
                id = id,
                categoryId = "WEATHER",
                title = strings.getString(R.string.weather_suggestion_provider_title),
                footerText = "",
                imageResource = BackgroundResource.Drawable(R.drawable.twotone_wb_cloudy_24),
                categoryType = app.park.items.ParkItem.Category.CategoryType2.WEATHER,
                itemCount = 0,
                items = emptyList(),
                isKeywordMatch = true
            )
        )
    }

    override fun search(query: String): List<app.park.items.ParkItem.Category> =
        if (active && keywords.any { validator.matchesAnyWord(it, query) }) results.value else emptyList()

    override fun update(list: List<*>) {
        // Replaces the previous state on each call; an empty list switches the suggestion off.
        active = list.any { it is WeatherCondition }
    }
}
