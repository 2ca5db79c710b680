/*
 * Carries the nullable commonWords list of a words search reply, read through Moshi.
 */
package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

data class WordsSearchResponse(
    @field:JsonName(name = "commonWords") val commonWords: List<String>?,
) : Serializable
