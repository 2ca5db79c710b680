/*
 * Pairs an alerts model with the callback to run when the sheet is closed.
 */
package app.park.map

import alerts2.AlertsModel

data class TrailAlertsSheetState(
    val model: AlertsModel,
    val onCloseClick: () -> Unit,
)
