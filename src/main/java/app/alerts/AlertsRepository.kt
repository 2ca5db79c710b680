/*
 * Loads a park's alerts from the network API, wraps each response in an Optional and attaches
 * error callbacks tied to that park's alerts screen.
 */
package app.alerts

import app.error.ScreenListener
import app.network.NpsApi
import app.park.repository.AlertsService
import app.rx2.withCallbacks

import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse

import io.reactivex.rxjava3.core.Single

import java.util.Optional

class AlertsRepository(
    private val networkService: NpsApi,
    private val appErrorTracker: ScreenListener
) : AlertsService {
    /**
     * The Optional is never empty here, because Optional.of wraps the response, which is a
     * non-null type.
     */
    override fun getAlerts(parkCode: String): Single<Optional<AlertsResponse>> =
        networkService
            .getAlerts(parkCode, 0)
            .map(AlertsToOptional)
            .withCallbacks(appErrorTracker, ScreenListener.Screen.ParkAlerts(parkCode))
}
