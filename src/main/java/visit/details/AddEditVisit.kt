/*
 * Holds the add/edit visit screen's state, with the year and selected park wrapped in Result, plus
 * callbacks for user actions.
 */
package visit.details

import app.resources2.Result
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

data class AddEditVisit(
    val onBackClick: () -> Unit,
    val onSelectParkClick: () -> Unit,
    val onYearChanged: (Int) -> Unit,
    val year: Result<Int?>,
    val onAddVisitClick: () -> Unit,
    val addVisitButtonEnabled: Boolean?,
    val inEditMode: Boolean,
    var selectedPark: Result<ParksDataResponse?>,
)
