/*
 * Adapts the view model's alert-more handler into a function that takes one alert.
 */
package app.park.screen

import alerts2.AlertsModel

internal class AlertMoreClickRef(private val viewModel: ParkHomeViewModel) : Function1<AlertsModel.Alert, Unit> {

    override fun invoke(p1: AlertsModel.Alert) = viewModel.onAlertMoreClick(p1)
}
