/*
 * Gson-mapped model of a home screen payload. A top-level `data` object carries activity shortcuts
 * and featured-park groups. `lastModified` has no `SerializedName`, so Gson reads it under its own
 * property name, and it may be null.
 */
package gov.fendabex.mobileapp.park.data.response.global.home

import com.google.gson.annotations.SerializedName

data class GlobalHomeDataResponse(
    @SerializedName("data")
    val data: Data,
    val lastModified: String?,
) {
    data class Data(
        @SerializedName("exploreByActivities")
        val activities: List<Shortcut>,
        @SerializedName("featuredParks")
        val featuredParks: List<FeaturedParks>
    ) {
        /**
         * One themed group of parks tagged with a month number. Each entry pairs a `parkCode` with
         * its own description, and the group shares one image.
         */
        data class FeaturedParks(
            @SerializedName("month")
            val month: Int,
            @SerializedName("title")
            val title: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("image")
            val image: Image,
            @SerializedName("parks")
            val parks: List<Park>,
        ) {
            data class Image(
                @SerializedName("url")
                val url: String,
            )

            data class Park(
                @SerializedName("parkCode")
                val parkCode: String,
                @SerializedName("description")
                val description: String,
            )
        }

        /**
         * Both the article link and the `content` markup are nullable, so a shortcut may carry
         * either, neither or both.
         */
        data class Shortcut(
            @SerializedName("name")
            val name: String,
            @SerializedName("articleURL")
            val articleUrl: String?,
            @SerializedName("content")
            val htmlContent: String?,
        )
    }
}
