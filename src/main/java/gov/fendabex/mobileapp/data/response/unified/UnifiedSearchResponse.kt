/*
 * Models search results as a total plus items, each tagged by a type string and carrying related
 * parks and images, each image with its crops. Coordinates and relevance score are strings, so
 * callers must parse them before numeric use.
 */
package gov.fendabex.mobileapp.data.response.unified

data class UnifiedSearchResponse(
    val data: List<UnifiedSearchData>? = null,
    val total: Int? = null
) {
    data class UnifiedSearchData(
        val id: String? = null,
        val url: String? = null,
        val title: String? = null,
        val description: String? = null,
        val relatedParks: List<RelatedParks>? = null,
        val type: String? = null,
        val images: List<Images>? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        val geometryPoiId: String? = null,
        val credit: String? = null,
        val relevanceScore: String? = null,
        val lastIndexedDate: String? = null,
    ) {
        data class RelatedParks(
            val fullName: String? = null,
            val parkCode: String? = null,
        )

        /**
         * crops is the only non-nullable field without a default here, so an Images value cannot
         * be built without a crops list.
         */
        data class Images(
            val url: String? = null,
            val credit: String? = null,
            val altText: String? = null,
            val title: String? = null,
            val description: String? = null,
            val caption: String? = null,
            val crops: List<Crops>,
        ) {
            /**
             * url is required while aspectRatio may be null.
             */
            data class Crops(val aspectRatio: String? = null, val url: String)
        }
    }
}
