/*
 * A data-free singleton row whose id is the INTERAGENCY_PASSES ordinal, "8".
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import app.typed.Typed

object InteragencyPassesItem : Typed {
    override val type = EntranceItemTypes.INTERAGENCY_PASSES()
    override val id: String = type.toString()
}
