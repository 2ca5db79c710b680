/*
 * Holds one park event as immutable data: an id, a month-and-day date, an optional park and title,
 * tags, and optional time ranges kept as strings.
 */
package gov.fendabex.mobileapp.park.data.response.event

data class EventModel(
    val id: String,
    val date: Date,
    val parkName: String?,
    val title: String?,
    val tags :  List<String>,
    val times : List<Time>?
) {

    data class Date(
        val month : String,
        val day : String
    )

    data class Time(
        val timeStart : String?,
        val timeEnd : String?,
        val sunsetEnd: String?,
        val sunriseStart: String?
    )
}
