/*
 * Prepends a new recent search, drops later equal duplicates so the new one stays first, and keeps
 * at most 20, so a full list loses its oldest entry.
 */
package gov.fendabex.mobileapp.data.repository.search

import io.reactivex.rxjava3.functions.Function
import app.park.items.RecentSearch

internal class PrependRecentSearchFunction(
    private val recent: RecentSearch
) : Function<List<RecentSearch>, List<RecentSearch>> {
    override fun apply(recentSearches: List<RecentSearch>): List<RecentSearch> {
        return recentSearches.toMutableList()
            .apply { add(0, recent) }
            .distinct()
            .take(20)
    }
}
