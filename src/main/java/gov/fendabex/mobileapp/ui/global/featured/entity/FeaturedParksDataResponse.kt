/*
 * Carries one featured park as Moshi maps it: a park code that defaults to empty and a nullable
 * description.
 */
package gov.fendabex.mobileapp.ui.global.featured.entity

import com.squareup.moshi.Json as JsonField

import java.io.Serializable

data class FeaturedParksDataResponse(@field:JsonField(name = "parkCode") val parkCode: String = "",
                                                               @field:JsonField(name = "description") val description: String? = ""): Serializable
