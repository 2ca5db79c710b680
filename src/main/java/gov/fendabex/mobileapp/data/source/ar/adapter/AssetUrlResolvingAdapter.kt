package gov.fendabex.mobileapp.data.source.ar.adapter

import com.squareup.moshi.FromJson
import gov.fendabex.mobileapp.park.data.response.ar.Asset
import gov.fendabex.mobileapp.park.data.response.ar.LottieAsset
import okhttp3.HttpUrl

/**
 * Intercepts [Asset] and [LottieAsset] when being parsed from JSON and resolves the URL against the given [baseUrl]
 * to what we want.
 */
class AssetUrlResolvingAdapter(private val baseUrl: HttpUrl) {
    /**
     * A null asset stays null; a relative url resolves against baseUrl, while an absolute one
     * keeps its own host.
     */
    @FromJson
    fun fromJson(json: Asset?) = json?.copy(url = baseUrl.resolve(json.url).toString())

    /**
     * A null url stays null instead of being resolved.
     */
    @FromJson
    fun fromJson(json: LottieAsset) =
        json.url?.let { LottieAsset(baseUrl.resolve(it).toString(), json.asset) } ?: LottieAsset(null, json.asset)
}
