/*
 * Sorts search results by a heuristic score that compares each result's title with the query. Both
 * are normalized with QueryNormalizer and split on whitespace. score adds fixed bonuses for an
 * exact match, title words found in the query, prefix and suffix matches, and ten points per
 * matching word.
 */
package app.di.providers3

import app.di.factory2.QueryNormalizer
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult

class QueryRelevanceComparator(
    private val query: String,
) : Comparator<SearchParkResult> {
    private val tokens = query.split(Regex("\\s+")).map { QueryNormalizer.normalize(it) }

    // Higher relevance scores sort first.
    override fun compare(
        o1: SearchParkResult?,
        o2: SearchParkResult?,
    ): Int {
        // If either side is null, the two compare as equal.
        return if (o1 != null && o2 != null) {
            compareValues(score(o2), score(o1))
        } else {
            0
        }
    }

    /**
     * Example, if normalization leaves the words unchanged: for the query "grand canyon", the
     * title "Grand Canyon" scores 150+120+100+70+20=460, while "Grand Canyon National Park" scores
     * only 100+20=120.
     */
    private fun score(result: SearchParkResult): Int {
        val normalizedTitle = QueryNormalizer.normalize(result.title)
        val normalizedQuery = QueryNormalizer.normalize(query)
        val titleTokens = normalizedTitle.split(Regex("\\s+"))
        val queryTokens = normalizedQuery.split(Regex("\\s+"))

        var total = 0

        if (normalizedTitle.equals(normalizedQuery, ignoreCase = true)) {
            total += 150
        }

        // This checks that title words appear in the query, not the reverse, so a short title
        // inside a longer query still earns the 120 points.
        val allTitleTokensAppear = titleTokens.all { token ->
            queryTokens.any { queryToken -> queryToken.equals(token, ignoreCase = true) }
        }
        if (allTitleTokensAppear) {
            total += 120
        }

        if (normalizedTitle.startsWith(normalizedQuery, ignoreCase = true)) {
            total += 100
        }

        if (normalizedTitle.endsWith(normalizedQuery, ignoreCase = true)) {
            total += 70
        }

        val matchingTokens = titleTokens.count { token ->
            queryTokens.any { queryToken -> queryToken.equals(token, ignoreCase = true) }
        }
        total += matchingTokens * 10

        return total
    }
}
