/*
 * Offers the volunteer category as a search suggestion, using a keyword set made of a fixed phrase
 * plus whatever the mapper returns for AmenityType.VOLUNTEER. Unlike the other providers here, its
 * image is a color resource rather than a drawable. Search returns the cached category only while
 * active, which update sets from the presence of a VolunteerCondition.
 */
package app.search6

import category.AmenityType
import conditions.VolunteerCondition
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class VolunteerSuggestionProvider(
    private val strings: app.providers2.StringResources,
    pseudonymRepository: app.mapping.ListMapper,
    private val validator: app.di.factory2.WordsSearchMatcher
):
    app.search5.SearchSource {
    private var active = false
    /**
     * Evaluated once at construction; a null mapper result leaves just the fixed phrase, and
     * repeated terms merge in the Set.
     */
    private val keywords = setOf("volunteer opportunities") + (pseudonymRepository.map(
        AmenityType.VOLUNTEER
    )?: emptyList())
    private val id by lazy { 659688298.toString() }
    private val results = lazy {
        listOf(
            app.park.items.ParkItem.Category(
                id = id,
                categoryId = app.park.items.ParkItem.Category.CategoryType2.VOLUNTEER.name,
                title = strings.getString(R.string.volunteer_suggestion_provider_title),
                footerText = "",
                imageResource = BackgroundResource.Color(R.color.volunteer_suggestion_provider_background),
                categoryType = app.park.items.ParkItem.Category.CategoryType2.VOLUNTEER,
                itemCount = 0,
                items = emptyList(),
                isKeywordMatch = true
            )
        )
    }

    override fun search(query: String): List<app.park.items.ParkItem.Category> =
        if (active && keywords.any { validator.matchesAnyWord(it, query) }) results.value else emptyList()

    override fun update(list: List<*>) {
        active = list.any { it is VolunteerCondition }
    }
}
