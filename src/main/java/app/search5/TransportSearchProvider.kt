/*
 * Shows one transport category when GTFS data is stored and the query matches one of five
 * transport keywords. The stored data is only checked for emptiness; none of its content reaches
 * the result.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData

class TransportSearchProvider(
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher
) : SearchSource {

    private val transportKeywords = setOf("transport", "transit", "shuttle", "gtfs", "routes")
    /**
     * Keeps only GtfsData objects, replaced on each setItems call.
     */
    private var gtfsData: List<GtfsData> = emptyList()

    override fun search(query: String): List<ParkItem> {
        // Checked before any keyword, so without data the matcher is never called.
        if (gtfsData.isEmpty()) return emptyList()
        
        // The keywords are tried in set order and the first match is enough; for instance a query
        // matched by "shuttle" gives the same single category as one matched by "transport".
        return transportKeywords.firstOrNull { searchQueryTitleValidator.matchesAnyWord(it, query) }?.let {
            // Fixed "TRANSPORT" ids, a bundled bus drawable, no places and a location count of
            // zero.
            ParkItem.Category(
                id = "TRANSPORT",
                internalId = "TRANSPORT",
                name = stringsRepository.getString(R.string.transport),
                description = "",
                category = ParkItem.Category.CategoryType2.TRANSPORT,
                image = BackgroundResource.Drawable(R.drawable.ic_bus),
                locationCount = 0,
                places = emptyList<ParkItem.Place2>(),
                isCategory = true
            )
        }?.let { listOf(it) } ?: listOf()
    }

    override fun setItems(list: List<Any>) {
        this.gtfsData = list.filterIsInstance<GtfsData>()
    }
}
