/*
 * Holds a park's parsed trail-guide payload: cover image, description, trail-to-activity links,
 * downloadable PDFs, popular trail IDs and external links. Moshi maps each JSON key to the field
 * named in its annotation, and nested lists sit inside single-field wrapper objects.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves that field
 * null instead of failing the parse, and callers must null-check each one.
 */
data class TrailsPdfDataResponse(@field:JsonName(name = "disabled") val disabled: Boolean? = null,
                                 @field:JsonName(name = "cover") val cover: Cover? = null,
                                 @field:JsonName(name = "description") val description: String? = null,
                                 @field:JsonName(name = "thingToDoLinks") val thingToDoLinks: List<TrailLink>? = null,
                                 @field:JsonName(name = "pdfs") val pdfs: PdfList? = null,
                                 @field:JsonName(name = "popularTrailIDs") val popularTrailIDs: List<String>? = null,
                                 @field:JsonName(name = "externalURLs") val externalURLs: ExternalUrlList? = null)
    : Serializable {

    /**
     * Each nested type is also Serializable, because Java serialization of the parent fails on any
     * non-null field whose class is not.
     */
    data class Cover (@field:JsonName(name = "url") val url: String? = null)
        : Serializable

    data class TrailLink(@field:JsonName(name = "trailID") val trailID: String? = null,
                         @field:JsonName(name = "thingsToDoIDs") val thingsToDoIDs: List<String>? = null)
        : Serializable

    /**
     * Wraps the PDF entries because the JSON nests them under a "list" key, not as a bare array.
     */
    data class PdfList(@field:JsonName(name = "list") val list: List<PdfMap>? = null)
        : Serializable

    data class PdfMap(@field:JsonName(name = "title") val title: String? = null,
                      @field:JsonName(name = "coverURL") val coverURL: String? = null,
                      @field:JsonName(name = "assetID") val assetID: String? = null,
                      @field:JsonName(name = "url") val url: String? = null,
                      @field:JsonName(name = "downloadSize") val downloadSize: Double? = null)
        : Serializable

    data class ExternalUrlList(@field:JsonName(name = "list") val list: List<ExternalUrl>? = null)
        : Serializable

    data class ExternalUrl(@field:JsonName(name = "title") val title: String? = null,
                           @field:JsonName(name = "url") val url: String? = null)
        : Serializable
}
