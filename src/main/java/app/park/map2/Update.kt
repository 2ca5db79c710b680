/*
 * Map action carrying a GtfsState together with an enabled flag.
 */
package app.park.map2

import app.transit.GtfsState

data class Update(
    val state: GtfsState,
    val enabled: Boolean
): MapAction
