package contract

import gov.fendabex.mobileapp.park.data.response.AssetsResponse

/**
 * The categories listing activity as its presenter reports to it: the location category's assets,
 * or a failure.
 */
interface CategoriesListingView {
    fun showError()

    fun showCategories(categories: List<AssetsResponse>)
}
