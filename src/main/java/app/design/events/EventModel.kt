/*
 * Holds display data and click callbacks for one event card, and builds a time-range label. Time
 * treats the string "true" in sunriseStart or sunsetEnd as a flag, showing Sunrise or Sunset
 * instead of the clock value.
 */
package app.design.events

data class EventModel(
    val id: String,
    val date: Date,
    val parkName: String?,
    val category: String?,
    val title: String?,
    val tags: List<String>,
    val times: List<Time>?,
    val favorite: Boolean,
    val isRecurring: Boolean,
    val isCancelled: Boolean,
    val isAmerica250Event: Boolean,
    val onFavoriteClick: () -> Unit,
    val onClick: () -> Unit
) {
    val isSpecialEvent = category == "Special Event"

    data class Time(
        val timeStart: String?,
        val timeEnd: String?,
        val sunsetEnd: String?,
        val sunriseStart: String?
    ) {
        fun formatTimeLabel(hasMoreTimes: Boolean, otherTimes: Int?): String {
            val start = if (sunriseStart == "true") {
                "Sunrise"
            } else {
                timeStart
            }
            val end = when {
                // A count of zero suppresses the "and N more" suffix even when hasMoreTimes is
                // true, because this branch is checked first.
                otherTimes == 0 -> {
                    if (sunsetEnd == "true") {
                        "Sunset"
                    } else {
                        timeEnd
                    }
                }
                hasMoreTimes && sunsetEnd == "true" -> {
                    "Sunset and $otherTimes more"
                }
                hasMoreTimes -> {
                    "$timeEnd and $otherTimes more"
                }
                else -> {
                    if (sunsetEnd == "true") {
                        "Sunset"
                    } else {
                        timeEnd
                    }
                }
            }
            // Example: start "9:00" and end "Sunset and 2 more" give "9:00 - Sunset and 2 more";
            // equal start and end collapse to one value, and both null give an empty string.
            return (if (start != end && start != null && end != null) {
                "$start - $end"
            } else {
                start ?: end
            }) ?: ""
        }
    }

    data class Date(
        val month: String,
        val day: String
    )

    companion object
}
