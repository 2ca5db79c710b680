package ordering

/**
 * Orders the candidates of one suggestion source for SearchSuggestionsRepository (assets, tours,
 * amenity names, activities, tiles, location categories). Every candidate ranks the same, so
 * minWithOrNull keeps the first one in its source's order.
 */
object SuggestionOrdering : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = 0
}
