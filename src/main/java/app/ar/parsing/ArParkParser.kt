package app.ar.parsing

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ArSceneAdapterFactory
import app.network.BaseUrl
import com.squareup.moshi.Moshi
import gov.fendabex.mobileapp.data.source.ar.adapter.AssetUrlResolvingAdapter
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.ar.ArResponse

/**
 * Parses AR content JSON into [ArParkData] models, resolving asset URLs
 * against [baseUrl] through [AssetUrlResolvingAdapter].
 *
 * Returns null when the payload is null or contains a null park or site entry.
 */
object ArParkParser {

    fun parseParks(json: String, baseUrl: BaseUrl): List<ArParkData>? {
        // A new Moshi instance is built on each call so the asset adapter resolves URLs against
        // this call's baseUrl.
        val available = Moshi.Builder()
            .add(AssetUrlResolvingAdapter(baseUrl))
            .add(ArSceneAdapterFactory())
            .build()
            .adapter(ArResponse.Available::class.java)
            .nullSafe() // an explicit null AR payload resolves to null, not a throw
            .fromJson(json)
            ?: return null

        // A size mismatch means the list held null entries.
        val parks = available.data.filterNotNull()
        // A single null park entry rejects the whole payload instead of dropping only that park.
        if (parks.size != available.data.size) return null

        return parks.map { park ->
            val sites = park.sites.filterNotNull()
            // This return exits parseParks itself, so one null site discards every park, not just
            // this one.
            if (sites.size != park.sites.size) return null
            park.copy(sites = sites)
        }
    }
}
