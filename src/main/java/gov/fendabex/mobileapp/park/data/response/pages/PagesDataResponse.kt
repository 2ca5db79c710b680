package gov.fendabex.mobileapp.park.data.response.pages

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Every field defaults to null, so an absent value stays null; a null isActive is distinct from
 * false.
 */
data class PagesDataResponse(

	@field:g_2(name = "siteCode")
	val siteCode: String?  = null,

	@field:g_2(name = "title")
	val title: String? = null,

	@field:g_2(name = "contentUrl")
	val contentUrl: String? = null,

	@field:g_2(name = "imageUrl")
	val imageUrl: String? = null,

	@field:g_2(name = "imageAltText")
	val imageAltText: String? = null,

	@field:g_2(name = "isActive")
	val isActive: Boolean? = null,

	@field:g_2(name = "id")
	val id: String? = null
) : Serializable
