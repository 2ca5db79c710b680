package categories

/**
 * UI state for the categories-listing screen.
 */
data class CategoriesListingState(val parkCode: String = "")
