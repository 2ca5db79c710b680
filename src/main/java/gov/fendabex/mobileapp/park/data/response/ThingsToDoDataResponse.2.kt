package gov.fendabex.mobileapp.park.data.response

/**
 * Keeps the first entry for each repeated id, preserving list order.
 */
fun List<ThingsToDoDataResponse>.filterHikingThingsToDo(): List<ThingsToDoDataResponse> =
    filter { it.isHikingActivity() }
        .distinctBy { thingsToDo -> thingsToDo.id }

fun ThingsToDoDataResponse.isHikingActivity(): Boolean =
    activities.orEmpty().isNotEmpty() && activities.orEmpty().any {
        // Case-insensitive match; null activities give false.
        it.name.equals(HIKING_ACTIVITY_NAME, ignoreCase = true)
    }

private const val HIKING_ACTIVITY_NAME = "Hiking"
