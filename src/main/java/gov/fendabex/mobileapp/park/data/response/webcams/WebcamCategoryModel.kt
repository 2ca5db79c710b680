/*
 * Pairs a category with a mutable set of webcam strings, which holds no duplicates.
 */
package gov.fendabex.mobileapp.park.data.response.webcams

data class WebcamCategoryModel(
    val category: String,
    val webcams: MutableSet<String>
)
