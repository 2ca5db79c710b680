/*
 * Groups things-to-do items by activity. Each distinct activity found in any item maps to the
 * items whose activities contain it, kept in input order. Items with null activities count as
 * having none, so they appear under no key.
 */
package app.di.providers

import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse

class ThingsToDoMapper {

    private fun collectActivityMap(items: List<ThingsToDoDataResponse>): Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?> {
        // Gather unique activities present in input
        val allActivities = mutableListOf<ActivitiesDataResponse>()
        for (t in items) {
            val acts = t.activities ?: emptyList()
            allActivities.addAll(acts as List<ActivitiesDataResponse>)
        }
        // Uniqueness rests on ActivitiesDataResponse equality. An activity listed twice, in one
        // item or in two, gives a single key.
        val uniqueActivities = allActivities.toSet()

        // toSet and mutableMapOf both keep insertion order, so the keys follow the order in which
        // each activity first appears.
        val result = mutableMapOf<ActivitiesDataResponse, List<ThingsToDoDataResponse>?>()

        for (activity in uniqueActivities) {
            // Find items that contain this activity
            val itemsForActivity = items.filter { t ->
                val acts = t.activities ?: emptyList()
                acts.contains(activity)
            }
            if (itemsForActivity.isEmpty()) {
                result[activity] = null
            } else {
                result[activity] = itemsForActivity
            }
        }

        return result
    }

    fun mapActivitiesToThingsToDo(thingsToDo: List<ThingsToDoDataResponse>): Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?> {
        return collectActivityMap(thingsToDo)
    }
}
