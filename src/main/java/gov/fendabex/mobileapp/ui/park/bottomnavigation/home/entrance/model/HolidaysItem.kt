/*
 * Wraps a holiday list. Its id is fixed to the HOLIDAYS ordinal as text, "11".
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import app.typed.Typed
import gov.fendabex.mobileapp.feature.entrance.domain.model.HolidayList

data class HolidaysItem(val value: HolidayList) : Typed {
    override val type = EntranceItemTypes.HOLIDAYS()
    override val id: String = type.toString()
}
