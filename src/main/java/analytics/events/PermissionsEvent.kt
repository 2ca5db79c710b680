/*
 * Pairs a permission name with its result, read through isGranted.
 */
package analytics.events

data class PermissionsEvent(val name: String, private val granted: Boolean) {
    val isGranted: Boolean get() = granted
}
