/*
 * Pairs each alert category with its display label, and finds a category by exact label, giving
 * null for blank or unmatched labels.
 */
package alerts2

enum class AlertType(val label: String) {
    PARK_CLOSURE("Park Closure"),
    TRAIL_CLOSURE("Trail Closure"),
    DANGER("Danger"),
    CAUTION("Caution"),
    INFORMATION("Information");

    companion object {
        fun fromLabel(label: String?): AlertType? {
            if (label.isNullOrBlank()) return null
            return entries.firstOrNull { it.label == label }
        }
    }
}
