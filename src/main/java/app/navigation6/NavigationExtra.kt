/*
 * Navigation payloads carried as intent extras, describing either a web page or a park section to
 * open.
 */
package app.navigation6

import app.park.categories.ParkInfoCategory
import java.io.Serializable

sealed interface NavigationExtra : Serializable {

    data class Page(
        val url: String,
        val title: String? = null,
        val content: String? = null,
        val parkName: String? = null,
        val parkCode: String? = null,
        val isNewsRelease: Boolean = false,
    ) : NavigationExtra

    /**
     * The Park variant requires all three values; none of its fields has a default.
     */
    data class Park(
        val parkCode: String,
        val parkName: String,
        val type: ParkInfoCategory
    ) : NavigationExtra
}
