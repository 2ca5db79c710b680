/*
 * Pairs a list of alerts with a click callback and, at construction, sorts the alerts into four
 * lists by exact, case-sensitive comparison of category against AlertType labels.
 */
package alerts2

data class AlertsModel(
    val alerts: List<Alert>,
    val onMoreClick: (Alert) -> Unit
) {
    data class Alert(
        val title: String?,
        val id: String?,
        val description: String?,
        val category: String?,
        val url: String?,
        val parkCode: String?
    )

    /**
     * Two labels feed this one list. An alert whose category matches no label, or is null, appears
     * in none of the four lists.
     */
    val closures = alerts.filter { it.category == AlertType.PARK_CLOSURE.label || it.category == AlertType.TRAIL_CLOSURE.label }
        val dangers = alerts.filter { it.category == AlertType.DANGER.label }
    val cautions = alerts.filter { it.category == AlertType.CAUTION.label }
    val information = alerts.filter { it.category == AlertType.INFORMATION.label }
}
