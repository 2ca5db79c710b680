/*
 * A typed entrance list entry holding a link and the park's name.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import app.typed.Typed

data class YourDollarsAtWorkItem(
    val url: String,
    val parkName: String
) : Typed {
    override val type: Int = EntranceItemTypes.YOUR_DOLLARS_AT_WORK()
    override val id: String = type.toString()
}
