/*
 * Holds which map modes an action resets and an optional camera state to restore first.
 */
package app.park.map2

import app.map5.MapState

internal data class DalvoBexActionPolicy(
    val mapResetSource: MapState? = null,
    val resets: Set<MapMode> = emptySet(),
) {
    fun shouldReset(mode: MapMode): Boolean = mode in resets
}
