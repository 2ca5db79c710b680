/*
 * Orders park items by how well their normalized description matches a search query, highest score
 * first, and treats a null on either side as equal. SearchFilter uses it to rank the places inside
 * each category.
 */
package app.di5

import app.di.factory2.QueryNormalizer
import app.park.items.ParkItem

class DescriptionRelevanceComparator(private val query: String) : Comparator<ParkItem> {

    private val queryTerms = query.split(Regex("\\s+"))
        .map { QueryNormalizer.normalize(it) }

    override fun compare(first: ParkItem?, second: ParkItem?): Int {
        if (first == null || second == null) {
            return 0
        }

        // Higher scores sort first
        return compareByDescending<ParkItem> { scoreOf(it) }.compare(first, second)
    }

    private fun scoreOf(item: ParkItem): Int {
        return descriptionScore(item)
    }

    /**
     * Example: query "bear lake" and description "bear lake trail", both unchanged by
     * normalization. They are not equal, the prefix adds 100 and both words are contained for 20,
     * so the total is 120. An exact match also counts as a prefix.
     */
    private fun descriptionScore(item: ParkItem): Int {
        val description = QueryNormalizer.normalize(item.description)
        val queryNorm = QueryNormalizer.normalize(query)

        var score = 0
        if (description.equals(queryNorm, ignoreCase = true)) score += 150
        if (description.startsWith(queryNorm, ignoreCase = true)) score += 100

        var matched = 0
        for (t in queryTerms) {
            if (description.contains(t, ignoreCase = true)) matched++
        }
        score += matched * 10

        return score
    }
}
