/*
 * A section header holding a string resource id. Its id is always the HEADER ordinal as text, "7".
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import androidx.annotation.StringRes
import app.typed.Typed

data class HeaderItem(@StringRes val title: Int) : Typed {
    override val type = EntranceItemTypes.HEADER()
    override val id: String = type.toString()
}
