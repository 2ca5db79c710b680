/*
 * Final mapper in refreshParks: when a full park is present it runs composer.composeTiles on the
 * combined tiles, otherwise it returns them unchanged.
 */
package app.park3

import app.typed.Typed
import gov.fendabex.mobileapp.park.data.ParkContainer.Available
import io.reactivex.rxjava3.functions.Function

internal class TileListInjector(
        private val park: Available.Full?,
        private val composer: ParkTileComposer,
) : Function<List<Typed>, List<Typed>> {
    override fun apply(tiles: List<Typed>): List<Typed> {
        return park?.let { composer.composeTiles(it, tiles) } ?: tiles
    }
}
