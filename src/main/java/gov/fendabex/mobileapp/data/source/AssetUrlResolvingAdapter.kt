/*
 * Moshi adapter that runs after an Asset or LottieAsset has been parsed and rewrites its url by
 * resolving it against baseUrl, so a relative path becomes a full address.
 */
package gov.fendabex.mobileapp.data.source

import com.squareup.moshi.FromJson

import okhttp3.HttpUrl

import gov.fendabex.mobileapp.data.response.ar.Asset
import gov.fendabex.mobileapp.data.response.ar.LottieAsset

class AssetUrlResolvingAdapter(
    private val baseUrl: HttpUrl
) {
    @FromJson
    fun fromJson(json: Asset?): Asset? {
        // A null Asset passes through as null; otherwise copy changes only url and keeps every
        // other field.
        return json?.copy(url = "${baseUrl.resolve(json.url)}")
    }

    @FromJson
    fun fromJson(json: LottieAsset): LottieAsset {
        // A null url stays null instead of being resolved; asset is carried over unchanged in both
        // branches.
        return if (json.url != null) {
            LottieAsset(url = "${baseUrl.resolve(json.url)}", json.asset)
        } else {
            LottieAsset(url = null, json.asset)
        }
    }
}
