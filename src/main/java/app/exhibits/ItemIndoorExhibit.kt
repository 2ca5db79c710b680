/*
 * Holds the data for one exhibit row. Its type is the INDOOR_EXHIBIT index, and its id is that
 * index as text.
 */
package app.exhibits

import app.typed.Typed

data class ItemIndoorExhibit(
    val title: String,
    val description: String?,
    val exhibitId: String,
) : Typed {
    override val type: Int = ExhibitType.INDOOR_EXHIBIT.index()
    override val id: String = type.toString()
}
