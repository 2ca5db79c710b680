/*
 * Holds a park code, an optional cover URL and a required sites string.
 */
package gov.fendabex.mobileapp.data.entity

data class ArParkDataEntity(
	val parkCode: String,
	val coverUrl: String?,
	val sites: String
)
