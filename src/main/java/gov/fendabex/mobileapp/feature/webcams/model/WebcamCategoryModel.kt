/*
 * Groups webcams under a category name; the Set keeps each webcam string only once.
 */
package gov.fendabex.mobileapp.feature.webcams.model

data class WebcamCategoryModel(
    val category: String,
    val webcams: Set<String>,
)
