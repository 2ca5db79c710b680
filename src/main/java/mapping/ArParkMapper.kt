/*
 * Converts AR park data between the network model and its database entity. The site list is stored
 * in the entity as a JSON string and parsed back on read. Marker anchor image URLs can also be
 * gathered from a single site.
 */
package mapping

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import gov.fendabex.mobileapp.data.entity.ArParkDataEntity
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.ar.Asset
import gov.fendabex.mobileapp.park.data.response.ar.Site

fun ArParkData.toArParkDataEntity(): ArParkDataEntity? {
    // The adapter is built for a raw List, so each site is written using its runtime type through
    // the reflective Kotlin factory.
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(List::class.java)
    // Any exception during serialization makes the whole mapping return null instead of an entity
    // with partial data.
    return runCatching {
        val compressedSites = moshi.toJson(sites)
        ArParkDataEntity(
            parkCode = parkCode.lowercase(),
            coverUrl = cover?.url,
            sites = compressedSites,

        )
    }.getOrNull()
}

fun ArParkDataEntity.toArParkData(): ArParkData {
    val type = Types.newParameterizedType(List::class.java, Site::class.java)
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<List<Site>>(type)
    return ArParkData(
        parkCode = parkCode,
        cover = coverUrl?.let { Asset(it) },
        sites = runCatching {
            // A parse exception, or JSON that decodes to null, falls back to an empty site list,
            // so reading never fails.
            moshi.fromJson(sites)
        }.getOrNull().orEmpty()
    )
}

/**
 * A null site, or one with no poi or markers, gives an empty list. Anchors whose image has no URL
 * are skipped.
 */
fun Site?.collectImageUrls(): List<String> =
    this
        ?.poi
        ?.markers
        .orEmpty()
        .map { it.anchors }
        .flatten()
        .mapNotNull { it.image.url }
