package app.park2

/** What beacon ranging reports: stopped (Idle), or the beacons in range, closest first. */
sealed class BeaconState {
    object Idle : BeaconState()

    data class Ranged(val beacons: List<BeaconIdentifier>) : BeaconState()
}
