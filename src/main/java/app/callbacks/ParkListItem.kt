/*
 * Park row data, a display name and the code sent on tap, with constant id "0" and type 0.
 */
package app.callbacks

import app.typed.Typed

class ParkListItem(
    val parkName: String,
    val parkCode: String,
) : Typed {
    override val id: String
        get() = "0"
    override val type: Int
        get() = 0

    companion object
}
