/*
 * Builds fixed flag tiles sized by the location setting: with location enabled, true-flagged "10",
 * "11" then false-flagged "20", "21"; otherwise three of each, up to "12" and "22".
 */
package app.park3

import app.park.screen.ParkListProvider
import app.ui.items.ListItem
import gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities

class ParkTileSource(private val deviceConfigurationProvider: DeviceCapabilities) : ParkListProvider {
    override fun get(): List<ListItem> {
        val linesNeeded = if (deviceConfigurationProvider.isLocationEnabled) 2 else 3
        val featuredSet1 = (0 until linesNeeded).map { i -> ListItem.FlagItem(true, "${i + 10}") }
        val featuredSet2 = (0 until linesNeeded).map { i -> ListItem.FlagItem(false, "${i + 20}") }
        return (featuredSet1 + featuredSet2).toList()
    }
}
