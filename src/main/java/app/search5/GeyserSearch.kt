/*
 * Builds at most one geyser-predictions category for a search query. setItems keeps the
 * GeyserPredictionResponse objects from a mixed list. When the query matches the fixed keyword,
 * search maps the first stored prediction through ParkItemMapper and wraps the items in a
 * ParkItem.Category. setItems has to run first; until then search returns nothing.
 */
package app.search5

import gov.fendabex.mobileapp.R
import app.mapper2.ParkItemMapper
import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import java.net.URL

internal class GeyserSearch(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher
): SearchSource {

    private val keywords = setOf("geyser predictions")

    /**
     * Hash of a fixed string, used as the category uid and id and also as the categoryId handed to
     * the mapper, so the results and their category share one key.
     */
    private val key by lazy {
        "GEYSER".hashCode().toString()
    }

    private var predictions = emptyList<GeyserPredictionResponse>()

    override fun search(query: String): List<ParkItem> {
        if(keywords.any { keyword -> searchQueryTitleValidator.matchesAnyWord(keyword, query) }) {
            if(predictions.isEmpty()) return emptyList()
            // Only the first prediction is used; any others stored by setItems are ignored.
            val prediction = predictions.firstOrNull()
            val results = searchResultMapper.geyserPredictionItems(
                geyserPredictions = prediction,
                categoryId = key
            ).orEmpty()
            val resultsSize = results.size
            // No category is returned when the mapper yields no items, so an empty category never
            // appears.
            if(resultsSize == 0) return listOf()

            // Falls back to the first place image of the first prediction when no preview is set.
            val previewUrl = prediction?.preview_url?.takeIf { it.isNotEmpty() } ?:
                    prediction?.items?.values?.firstOrNull()?.placesResponse?.places?.firstOrNull()?.images?.firstOrNull()?.url

            return listOf(
                ParkItem.Category(
                    uid = key,
                    id = key,
                    title = stringsRepository.getString(R.string.geyser_predictions_upper),
                    subTitle = stringsRepository.formatThreeInts(R.plurals.results, resultsSize, resultsSize),
                    background = previewUrl?.let { url ->
                        BackgroundResource.Image(URL(url))
                    },
                    categoryType = ParkItem.Category.CategoryType.GEYSER,
                    results = results,
                    amounts = resultsSize,
                    isCompassLabeled = true,
                )
            )
        }
        else {
            return emptyList()
        }
    }

    override fun setItems(items: List<Any>) {
        predictions = items.filterIsInstance<GeyserPredictionResponse>()
    }
}
