package gov.fendabex.mobileapp.park.data

import gov.fendabex.mobileapp.park.data.response.alert.AlertsDataResponse

/**
 * Determines whether alerts should be shown on the park screen.
 */
interface AlertsChecker {

    /**
     * Takes the park code so the decision can differ between parks.
     */
    fun shouldShowOnParkScreen(parkCode: String, alerts: List<AlertsDataResponse>): Boolean

}
