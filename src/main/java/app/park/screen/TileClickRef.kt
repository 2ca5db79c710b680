/*
 * Function object that forwards each clicked tile model to the view model's tile-click handler.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.model.TileModel

internal class TileClickRef(private val viewModel: ParkHomeViewModel) : Function1<TileModel, Unit> {

    override fun invoke(tile: TileModel) = viewModel.onTileClick(tile)
}
