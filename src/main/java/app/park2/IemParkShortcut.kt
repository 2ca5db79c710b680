/*
 * Holds a park's code and display name as a plain pair.
 */
package app.park2

data class IemParkShortcut(
    val code: String,
    val name: String,
)
