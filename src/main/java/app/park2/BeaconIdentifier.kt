/*
 * Holds a beacon's major, minor and UUID values, all as strings.
 */
package app.park2

data class BeaconIdentifier(
    val beaconMajor: String,
    val beaconMinor: String,
    val beaconUuid: String,
)
