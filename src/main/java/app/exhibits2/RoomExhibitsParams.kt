package app.exhibits2

import java.io.Serializable

/**
 * Parameters needed to fetch and display a room's exhibit list.
 */
data class RoomExhibitsParams(
    val title: String,
    val roomId: String,
    val parkCode: String
) : Serializable
