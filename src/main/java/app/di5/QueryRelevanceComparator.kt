/*
 * Ranks park items by how well their normalized title matches the search query, highest score
 * first. When scores are equal, visitor centers come before other places. NearbyItemsLoader uses
 * it to order its search results.
 */
package app.di5

import app.di.factory2.QueryNormalizer
import app.park.items.ParkItem

class QueryRelevanceComparator(private val query: String) : Comparator<ParkItem> {

    private val queryTerms = query.split(Regex("\\s+"))
        .map { QueryNormalizer.normalize(it) }

    override fun compare(first: ParkItem?, second: ParkItem?): Int {
        if (first == null || second == null) {
            return 0
        }

        // Higher scores sort first
        val primary = compareByDescending<ParkItem> { scoreOf(it) }.compare(first, second)
        if (primary != 0) {
            return primary
        }

        // When scores are equal, a visitor center precedes any place of another type. The next
        // check handles the mirrored pairing with a plain PLACE, and every other pairing stays
        // equal.
        if (first is ParkItem.Place2 &&
            first.placeType == ParkItem.Place2.PlaceType.VISITOR_CENTER &&
            second is ParkItem.Place2 &&
            second.placeType != ParkItem.Place2.PlaceType.VISITOR_CENTER
        ) {
            return -1
        }

        if (first is ParkItem.Place2 &&
            first.placeType == ParkItem.Place2.PlaceType.PLACE &&
            second is ParkItem.Place2 &&
            second.placeType == ParkItem.Place2.PlaceType.VISITOR_CENTER
        ) {
            return 1
        }

        return 0
    }

    private fun scoreOf(item: ParkItem): Int {
        return titleScore(item)
    }

    /**
     * Example: query "old faithful" and title "old faithful inn", both unchanged by normalization.
     * They are not equal, and "inn" is not a query word, so there is no all-terms bonus. The
     * prefix adds 100, containment adds 70 and the two shared words add 20, for 190. A place whose
     * description contains the query gets 5 more.
     */
    private fun titleScore(item: ParkItem): Int {
        val title = QueryNormalizer.normalize(item.title)
        val queryNorm = QueryNormalizer.normalize(query)
        val titleTerms = title.split(Regex("\\s+"))
        val queryTerms = queryNorm.split(Regex("\\s+"))

        var score = 0

        if (title.equals(queryNorm, ignoreCase = true)) score += 150

        // Every title word must appear among the query words. A short title such as "faithful"
        // therefore earns 120 for the query "old faithful" without containing the whole query.
        val allTermsMatch =
            titleTerms.isEmpty() || titleTerms.all { t ->
                queryTerms.isNotEmpty() && queryTerms.any { it.equals(t, ignoreCase = true) }
            }
        if (allTermsMatch) score += 120

        if (title.startsWith(queryNorm, ignoreCase = true)) score += 100
        if (title.contains(queryNorm, ignoreCase = true)) score += 70

        var matched = 0
        for (t in titleTerms) {
            if (queryTerms.isNotEmpty() && queryTerms.any { it.equals(t, ignoreCase = true) }) matched++
        }
        score += matched * 10

        if (item is ParkItem.Place2) {
            val desc = QueryNormalizer.normalize(item.description)
            if (desc.contains(QueryNormalizer.normalize(queryNorm), ignoreCase = true)) {
                score += 5
            }
        }

        return score
    }
}
