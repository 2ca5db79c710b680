/*
 * Maps a site code to a drawable looked up by name at runtime. The code becomes a resource-safe
 * name, and any drawable found is wrapped with an image id built from its resource id. Null or
 * unmatched codes give null.
 */
package trail.icon

import android.content.Context
import java.util.Locale

class TrailRelatedIconResolver(
    private val context: Context,
) {
    private fun Context.findDrawableId(name: String): Int? {
        // getIdentifier returns 0 when no drawable has that name, which becomes null here.
        return resources.getIdentifier(name, "drawable", packageName)
            .takeIf { it != 0 }
    }

    fun resolveIcon(siteCode: String?): TrailRelatedSystemIcon? {
        if (siteCode == null) return null
            val iconName = toSiteIconName(siteCode)
            val drawableRes = context.findDrawableId(iconName)
            if (drawableRes != null) return TrailRelatedSystemIcon(
                imageId = "trail_related_site_icon_$drawableRes",
                drawableRes = drawableRes,
            )
        return null
    }

    private fun toSiteIconName(siteCode: String): String {
        return "trail_site_${normalizeSiteCode(siteCode)}"
    }

    private fun normalizeSiteCode(siteCode: String): String {
        // Example: " Trail / Head#2 " becomes "trail - head#2", then "trail---head-2", then
        // "trail-head-2", and finally "trail_head_2", so the icon name is
        // "trail_site_trail_head_2".
        return siteCode.trim()
            .lowercase(Locale.ROOT)
            .replace("/", "-")
            .replace(Regex("[^a-z0-9-]+"), "-")
            .replace(Regex("-+"), "-")
            .trim('-')
            .replace("-", "_")
    }

    private companion object
}
