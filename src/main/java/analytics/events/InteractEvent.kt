/*
 * Holds an interaction's element label and an optional parameter that defaults to null.
 */
package analytics.events

data class InteractEvent(val element: String, val elementParam: String? = null)
