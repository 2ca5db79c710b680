/*
 * Wraps one non-null URL string for a data package.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class DataPackageUrl(
    val url: String
)
