/*
 * Narrows results to categories only. Within each category it removes places whose id is in the
 * given set, ranks the rest by description relevance and keeps the top 20. The work runs when the
 * returned Single is subscribed.
 */
package app.di5

import app.park.items.ParkItem
import io.reactivex.rxjava3.core.Single

class SearchFilter {
    fun search(
        query: String,
        items: List<ParkItem>,
        ids: Set<String>
    ): Single<List<ParkItem>> {
        return Single.fromCallable {
            val categories = items.filterIsInstance<ParkItem.Category>()
            filterItems(query, categories, ids)
        }
    }

    private fun filterItems(
        query: String,
        items: List<ParkItem>,
        destinationPlaceIds: Set<String>
    ): List<ParkItem> {
        val comparator = DescriptionRelevanceComparator(query)
        return items.map { item ->
            when (item) {
                is ParkItem.Place2 -> item
                is ParkItem.Category -> {
                    // Excluded ids are removed before the cut, so the remaining places can still
                    // fill all twenty slots.
                    val sorted = item.places
                        .filter { it.id !in destinationPlaceIds }
                        .sortedWith(comparator)
                        .take(20)
                    item.copy(places = sorted)
                }
            }
        }
    }
}
