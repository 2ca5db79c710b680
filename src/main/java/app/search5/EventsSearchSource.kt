/*
 * Returns an EVENTS category listing events that have usable dates, when the query names events.
 * update keeps the EventsDataResponse elements, and search filters, maps and deduplicates them on
 * each call.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.util.date.EventDateUtils
import app.mapper2.ParkItemMapper
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse

internal class EventsSearchSource(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher,
) : SearchSource {

    private val keywords: Set<String> = setOf("event", "events")
    private var events: List<EventsDataResponse> = emptyList()
    /**
     * Serves as the category id, the category key, and the category id handed to the mapper for
     * each event.
     */
    private val categoryTag = "EVENTS"

    override fun search(query: String): List<ParkItem.Category> {

        // The events category is only offered when more than three events have usable dates.
        val datedEvents = events.filter { EventDateUtils.getPoint(it) != null && it.getNextValidDate() != null }
        // With three dated events the result is empty even for the query "events"; with four it
        // goes on to the keyword check.
        if (datedEvents.size > 3) {
            // Only the words "event" and "events" open this category; there are no pseudonyms
            // here.
            if (keywords.none { searchQueryTitleValidator.matchesAnyWord(it, query) }) return emptyList()

            // Events the mapper returns null for are skipped, and items sharing an id are kept
            // once.
            val items = buildList {
                datedEvents.forEach { event ->
                    searchResultMapper.eventItem(event, categoryTag)?.let { add(it) }
                }
            }.distinctBy { it.id }

            if (items.isEmpty()) return emptyList()

            return listOf(
                ParkItem.Category(
                    id = categoryTag,
                    categoryId = categoryTag,
                    title = stringsRepository.getString(R.string.search_18),
                    footerText = stringsRepository.formatThreeInts(R.plurals.category_footer_localized_format_3, items.size, items.size),
                    imageResource = BackgroundResource.Drawable(R.drawable.img_thumb_calendar),
                    categoryType = ParkItem.Category.CategoryType2.EVENTS,
                    itemCount = items.size,
                    items = items,
                    isKeywordMatch = true,
                )
            )
        } else {
            return emptyList()
        }
    }

    override fun update(data: List<*>) {
        events = data.filterIsInstance<EventsDataResponse>()
    }
}
