/*
 * Holds an exhibit item's title and description as a Typed value. Its type is fixed at 0, and
 * equality and hashing use only the two text fields.
 */
package app.event

import app.typed.Typed

class RoomExhibitItem(
    val title: String,
    val description: String,
) : Typed {
    companion object {}

    /**
     * Every instance yields the id "0", so the id cannot tell two items apart; equals below
     * compares title and description instead.
     */
    override val id: String get() = type.toString()
    override val type: Int get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomExhibitItem) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String = "RoomExhibitItem(title=$title, description=$description)"
}
