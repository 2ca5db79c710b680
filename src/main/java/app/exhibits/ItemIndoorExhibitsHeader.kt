/*
 * Header row model with the park name and version, carrying the INDOOR_EXHIBITS_HEADER index.
 */
package app.exhibits

import app.typed.Typed

data class ItemIndoorExhibitsHeader(
    val parkName: String,
    val version: String,
) : Typed {
    override val type: Int = ExhibitType.INDOOR_EXHIBITS_HEADER.index()
    override val id: String = type.toString()
}
