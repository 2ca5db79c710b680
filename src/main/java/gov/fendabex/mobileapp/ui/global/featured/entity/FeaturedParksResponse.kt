/*
 * Wraps a list of featured park entries and a shared description as Moshi maps them; both default
 * to null, so readers must null-check them.
 */
package gov.fendabex.mobileapp.ui.global.featured.entity

import com.squareup.moshi.Json as JsonField

import java.io.Serializable

data class FeaturedParksResponse(@field:JsonField(name = "parks") val parks: List<FeaturedParksDataResponse>? = null,
                                                           @field:JsonField(name = "description") val description: String? = null) : Serializable
