/*
 * Pairs park data with a network error that may be null.
 */
package gov.fendabex.mobileapp.park.data.model

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse

data class ParkResult(
    val parksDataResponse: ParksDataResponse,
    val networkError: Throwable?
)
