/*
 * Holds an Android package URL and a default one, either of which may be null.
 */
package gov.fendabex.mobileapp.park.data.response.ar

data class DataPackage(
    val android: DataPackageUrl?,
    val default: DataPackageUrl?
)
