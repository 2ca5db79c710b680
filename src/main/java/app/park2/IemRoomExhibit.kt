/*
 * Holds an exhibit's title and description, both required non-null strings.
 */
package app.park2

data class IemRoomExhibit(
    val title: String,
    val description: String,
)
