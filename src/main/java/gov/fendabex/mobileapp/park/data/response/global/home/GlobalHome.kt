/*
 * Carries home screen content: activity shortcuts, each with an optional article URL or HTML, plus
 * featured park groups.
 */
package gov.fendabex.mobileapp.park.data.response.global.home

import java.io.Serializable
import java.net.URL

data class GlobalHome(
    val activities: List<Shortcut>,
    val featuredParks: List<FeaturedParks>,
) {
    data class Shortcut(
        val name: String,
        val article: URL?,
        val htmlContent: String?,
    )

    /**
     * Serializable along with its nested Park, so a whole group can be serialized.
     */
    data class FeaturedParks(
        val month: Int,
        val title: String,
        val description: String,
        val image: URL?,
        val parks: List<Park>,
    ) : Serializable {
        data class Park(val parkCode: String, val description: String) : Serializable
    }
}
