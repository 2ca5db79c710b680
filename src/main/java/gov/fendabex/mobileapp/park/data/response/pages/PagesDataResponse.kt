/*
 * Models one page record decoded from JSON, mapping each key through Moshi's Json annotation to a
 * nullable field that defaults to null.
 */
package gov.fendabex.mobileapp.park.data.response.pages

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Serializable lets instances be written with Java serialization.
 */
data class PagesDataResponse(

	@field:Json(name = "siteCode")
	val siteCode: String?  = null,

	@field:Json(name = "title")
	val title: String? = null,

	@field:Json(name = "contentUrl")
	val contentUrl: String? = null,

	@field:Json(name = "imageUrl")
	val imageUrl: String? = null,

	@field:Json(name = "imageAltText")
	val imageAltText: String? = null,

	@field:Json(name = "isActive")
	val isActive: Boolean? = null,

	@field:Json(name = "id")
	val id: String? = null
) : Serializable
