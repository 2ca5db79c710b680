/*
 * Immutable data for the operating-hours modal: items, each holding standard-hours lines and
 * exceptions.
 */
package ui.operatinghours

data class OperatingHoursModel(
    val hours: String,
    val items: List<Item>
) {
    data class Item(
        val title: String?,
        val description: String?,
        val standardHours: List<String>,
        val exceptions: List<Exception>,
    )
    /**
     * Inside OperatingHoursModel, the name Exception refers to this class, not kotlin.Exception.
     */
    data class Exception(
        val title: String?,
        val description: String?,
        val items: List<String>,
    )
}
