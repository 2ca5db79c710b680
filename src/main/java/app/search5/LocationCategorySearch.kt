/*
 * Turns stored location categories into search-result categories. setItems keeps the
 * LocationCategoryDataResponse objects, and search checks each top-level title against the query,
 * then the titles of its unwrapped nested categories. Every match goes to addCategory, which
 * gathers the assets of that category's unwrapped tree, maps them and removes duplicate ids before
 * appending one ParkItem.Category.
 */
package app.search5

import gov.fendabex.mobileapp.R
import app.mapper2.ParkItemMapper
import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.extenstion.LocationCategoryUnwrapper
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import java.net.URL

internal class LocationCategorySearch(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher
): SearchSource {

    private var categories = emptyList<LocationCategoryDataResponse>()

    private fun MutableList<ParkItem>.addCategory(category: LocationCategoryDataResponse, subTitlePrefix: String) {
        // Hashing the id with a fixed suffix gives a uid that differs from the raw category.id,
        // while the raw id is still used as the category id.
        val categoryId = (category.id + "LOCATION_CATEGORY").hashCode().toString()
        val unwrappedCategories = LocationCategoryUnwrapper.run { category.unwrapAll() }
        val assetResults = unwrappedCategories.flatMap { it?.assets.orEmpty() }
        val assetItems = assetResults.mapNotNull { searchResultMapper.assetItem(asset = it, categoryId = categoryId) }
        // Keeps the first item for each id.
        val assetItemsDupesRemoved = assetItems.fold(Pair(HashSet<String?>(), mutableListOf<ParkItem.Place2>())) { (ids, results), item ->
            if(ids.add(item.id)) results.add(item)
            Pair(ids, results)
        }.second
        val resultsSize = assetItemsDupesRemoved.size
        // A top-level match gets the plain results plural; a nested match is shown as the parent
        // prefix followed by the lowercase plural.
        val amountsString = if(subTitlePrefix.isEmpty()) stringsRepository.formatThreeInts(R.plurals.results, resultsSize, resultsSize) else subTitlePrefix + " " + stringsRepository.formatThreeInts(R.plurals.results_lower, resultsSize, resultsSize)
        add(ParkItem.Category(
            uid = categoryId,
            id = category.id,
            title = category.title.orEmpty(),
            subTitle = amountsString,
            background = category.images?.firstOrNull()?.let { image -> BackgroundResource.Image(url = URL(image.url)) },
            categoryType = ParkItem.Category.CategoryType.LOCATION_CATEGORY,
            amounts = assetItemsDupesRemoved.size,
            results = assetItemsDupesRemoved,
            isCompassLabeled = true,
        ))
    }

    override fun search(query: String): List<ParkItem> {
        return buildList {
            categories.forEach { locationCategory ->
                if(searchQueryTitleValidator.matchesAnyWord(contentText = locationCategory.title, query = query)) {
                    addCategory(category = locationCategory, subTitlePrefix = "")
                    // When the top-level title matches, its nested categories are not checked, so
                    // they get no entries of their own for this query.
                    return@forEach
                }

                val unwrappedCategories = LocationCategoryUnwrapper.run { locationCategory.unwrapAll() }.filterNotNull()
                unwrappedCategories.forEach { nestedLocationCategory ->
                    if(searchQueryTitleValidator.matchesAnyWord(contentText = nestedLocationCategory.title, query = query)) {
                        addCategory(category = nestedLocationCategory, subTitlePrefix = locationCategory.title + " • ")
                    }
                }
            }
        }
    }

    override fun setItems(items: List<Any>) {
        categories = items.filterIsInstance<LocationCategoryDataResponse>()
    }
}
