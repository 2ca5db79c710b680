/*
 * Adapts remote image URLs to a requested size or level; strings that are not http or https URLs
 * pass through unchanged.
 */
package app.di.singleton

import android.webkit.URLUtil
import app.imagemodel.HighLevel
import app.imagemodel.ImageType
import app.imagemodel.LowLevel
import app.imagemodel.MediumLevel

object ImageUrls {

    fun buildSizedUrl(imageUrl: String, size: Int, imageType: ImageType): String {
        if (!URLUtil.isNetworkUrl(imageUrl)) return imageUrl
        // npgallery asset URLs get a /proxy resolution suffix picked by level instead of pixel
        // parameters; one that already holds /proxy is kept as is.
        if (imageUrl.contains("npgallery") && imageUrl.contains("/GetAsset/")) {
            if (!imageUrl.contains("/proxy")) {
                return when (imageType) {
                    LowLevel -> imageUrl.trimEnd('/') + "/proxy/lores"
                    MediumLevel -> imageUrl.trimEnd('/') + "/proxy/mdres"
                    HighLevel -> imageUrl.trimEnd('/') + "/proxy/hires"
                }
            }
            return imageUrl
        }

        val suffix = if (imageUrl.contains("?")) "&" else "?"
        return "$imageUrl${suffix}width=$size&height=$size&mode=max"
    }
}
