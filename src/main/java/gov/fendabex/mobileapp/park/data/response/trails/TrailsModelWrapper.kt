/*
 * Bundles a trail list with its PDF info and derives a cover URL and tile visibility.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import java.io.Serializable

data class TrailsModelWrapper(
    val trails: List<TrailDataResponse>? = null,
    val info: TrailsPdfDataResponse? = null,
) : Serializable {

    /**
     * A non-blank info cover wins; otherwise the first non-null trail image URL, which may be
     * blank.
     */
    val coverUrl: String?
        get() = info?.cover?.url?.takeIf { it.isNotBlank() }
            ?: trails?.asSequence()?.firstNotNullOfOrNull { it.image?.url }

    fun shouldShowTile(configurationModeEnabled: Boolean): Boolean {
        if (configurationModeEnabled) return true
        // A null info or null disabled hides the tile.
        return info?.disabled == false
    }
}
