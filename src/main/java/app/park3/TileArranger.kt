/*
 * Reorders park tiles for rows of linesNeeded slots, two with location enabled and three
 * otherwise. filter runs separateFeaturedTiles and then layoutTiles only when a full, geyser or
 * roads tile is present; other lists, including empty ones, are returned unchanged.
 */
package app.park3

import app.park.screen.ParkListFilter
import app.ui.items.ListItem
import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities

class TileArranger(private val deviceConfigurationProvider: DeviceCapabilities) : ParkListFilter {
    override fun filter(tiles: List<ListItem>): List<ListItem> {
        val linesNeeded = if (deviceConfigurationProvider.isLocationEnabled) 2 else 3
        val arrangedTiles = if (tiles.isNullOrEmpty()) tiles else {
            // Rearrange only when the list contains full, geyser or roads tiles
            if ((tiles.any { it is ListItem.FullItem || it is ListItem.GeyserItem || it is ListItem.RoadsItem }))
                layoutTiles(separateFeaturedTiles(tiles, linesNeeded), linesNeeded) else tiles
        }
        return arrangedTiles
    }

    /**
     * Moves each full-line FullItem back one swap at a time until it begins a row. rank counts
     * ordinary tiles in the current row and resets at linesNeeded. Example with linesNeeded 2,
     * ordinary A, B, C and full-line F: [A, B, C, F] becomes [A, B, F, C].
     */
    private fun separateFeaturedTiles(list: List<ListItem>, linesNeeded: Int): List<ListItem> {
        val listToModify = list.toMutableList()

        var rank = 0
        var i = 0
        while (i < listToModify.size) {
            val tile = listToModify[i]
            if (!isFeaturedTile(tile)) rank++ else {
                if (rank != 0) {
                    val newIndex = i - 1
                    val obj = listToModify[newIndex]
                    listToModify.set(newIndex, tile)
                    listToModify.set(i, obj)
                    rank--
                    i--
                    // Re-check the moved tile at its new position
                    continue
                }
            }

            if (rank == linesNeeded) rank = 0
            i++
        }
        return listToModify
    }

    private fun isFeaturedTile(item: ListItem): Boolean {

        return item is ListItem.FullItem && item.isFullLine
    }

    /**
     * Puts full, geyser and roads tiles first, then all others, each group keeping its order.
     */
    private fun layoutTiles(tiles: List<ListItem>, linesNeeded: Int): List<ListItem> {
        val parkTiles = ArrayList<ListItem>()
        val featuredTiles = ArrayList<ListItem>()
        tiles.forEach { tile ->
            if (tile is ListItem.FullItem || tile is ListItem.GeyserItem || tile is ListItem.RoadsItem) featuredTiles.add(
                tile
            )
            else parkTiles.add(tile)
        }

        // Force the last tile to be full width if the last row is not filled
        var tilesOccupied: Int =
            featuredTiles.count { it is ListItem.GeyserItem } +
                    featuredTiles.count { it is ListItem.RoadsItem } +
                    featuredTiles.count { it is ListItem.FullItem && !it.isFullLine }

        // tilesOccupied includes the last tile. Example with linesNeeded 2: a geyser plus two
        // part-width FullItems give 3, 3 % 2 = 1, so the last FullItem becomes full line; a last
        // geyser or roads tile is never changed.
        val newTiles = ArrayList(featuredTiles.mapIndexed { i, tile ->
            when {
                i == featuredTiles.lastIndex -> when (tile) {
                    is ListItem.FullItem -> if (tilesOccupied % linesNeeded != 0) tile.copy(
                        isFullLine = true
                    ) else tile

                    else -> tile
                }

                else -> tile
            }
        })

        newTiles.addAll(parkTiles)
        return newTiles
    }
}
