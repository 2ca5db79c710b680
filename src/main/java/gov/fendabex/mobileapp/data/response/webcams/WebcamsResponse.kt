/*
 * Holds webcam categories, each pairing a category name with a list of string IDs.
 */
package gov.fendabex.mobileapp.data.response.webcams

data class WebcamsResponse(
        val categories: List<CategoryResponse>
) {
    data class CategoryResponse(
            val name: String,
            val ids: List<String>
    )
}
