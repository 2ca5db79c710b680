/*
 * Holidays for one year, as carried by EntranceDetails; items may be empty.
 */
package gov.fendabex.mobileapp.feature.entrance.domain.model

data class HolidayList(
    val year: Int,
    val items: List<Holiday>
)
