/*
 * Event record with optional text fields and its trail and category lists.
 */
package app.trail2

data class TrailEvent(
    val id: String?,
    val title: String?,
    val description: String?,
    val trailIds: List<String>,
    val incidentCategories: List<String>
)
