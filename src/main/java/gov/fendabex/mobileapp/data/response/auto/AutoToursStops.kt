/*
 * Holds a list of TourStops entries under a single data field.
 */
package gov.fendabex.mobileapp.data.response.auto

data class AutoToursStops(
    val data: List<TourStops>
)
