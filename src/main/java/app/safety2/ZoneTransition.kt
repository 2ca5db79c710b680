/*
 * Pairs a zone status with an entered flag and prints them under a fixed label.
 */
package app.safety2

data class ZoneTransition(val state: ZoneStatus, val entered: Boolean) {
    override fun toString(): String = "ParkSafetyZoneTransition(state=$state, entered=$entered)"
}
