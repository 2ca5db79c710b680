/*
 * Builds the trail details alert section from the events whose trail list contains the given
 * trail, or returns null when none do; categoryOf picks each alert's label, and the section starts
 * with its modal collapsed.
 */
package app.trail.details

import alerts2.AlertType
import alerts2.AlertsModel
import app.trail2.TrailEvent
import trail.details.TrailDetails

class AlertSectionMapper {

    fun buildAlerts(
        trailId: String,
        parkCode: String,
        events: List<TrailEvent>,
        onClick: () -> Unit,
    ): TrailDetails.TrailAlerts? {

        val items = events
            .filter { trailId in it.trailIds }
            .map { ev ->
                AlertsModel.Alert(
                    title = ev.title,
                    id = ev.id,
                    description = ev.description,
                    category = categoryOf(ev),
                    url = null,
                    parkCode = parkCode,
                )
            }

        // A null result, rather than an empty section, is how callers learn that no events
        // matched.
        if (items.isEmpty()) return null

        return TrailDetails.TrailAlerts(
            model = AlertsModel(alerts = items) { Unit },
            isModalExpanded = false,
            onClick = onClick,
        )
    }

    private fun categoryOf(event: TrailEvent): String {
        // Only the first category counts: [" Danger ", "closure"] gives DANGER, and an empty list
        // or any unrecognized text gives INFORMATION.
        val raw = event.incidentCategories.firstOrNull()?.trim()?.lowercase()
        return when (raw) {
            "danger" -> AlertType.DANGER.label
            "caution" -> AlertType.CAUTION.label
            "closure" -> AlertType.PARK_CLOSURE.label
            else -> AlertType.INFORMATION.label
        }
    }
}
