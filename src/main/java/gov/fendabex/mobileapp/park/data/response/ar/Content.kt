/*
 * Tags content with a type string; wildlife data and a data package are optional and default to
 * null.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class Content(
    val type: String,
    val data: WildlifeData? = null,
    val dataPackage: DataPackage? = null
)
