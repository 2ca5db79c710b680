/*
 * A typed entrance list entry that holds a single plain text.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import app.typed.Typed

data class TextItem(
    val text: String
) : Typed {
    override val type: Int = EntranceItemTypes.TEXT()
    override val id: String = type.toString()
}
