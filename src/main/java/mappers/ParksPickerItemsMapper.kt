package mappers

import app.renroren.RenroRenState.ParkItem
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.renroRen.SelectionMode

/**
 * Turns the parks into the picker's rows: plain rows when one park is picked, check rows (all
 * unchecked) when several are. A row's id is its park code; a tap calls onClick with it.
 */
class ParksPickerItemsMapper {
    fun mapParks(mode: SelectionMode, parks: List<ParksDataResponse>, onClick: (String) -> Unit): List<ParkItem> =
        parks.mapNotNull { park ->
            val parkCode = park.parkCode ?: return@mapNotNull null
            val title = park.fullName ?: park.name ?: parkCode
            when (mode) {
                SelectionMode.SINGLE_SELECTION -> ParkItem.SelectableParkItem(parkCode, title, onClick)
                SelectionMode.MULTI_SELECTION -> ParkItem.CheckableParkItem(parkCode, title, false, onClick)
            }
        }
}
