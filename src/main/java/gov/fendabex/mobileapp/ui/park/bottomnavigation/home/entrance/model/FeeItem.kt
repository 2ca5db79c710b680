/*
 * Wraps a fee with an optional image id and an expanded flag that starts false, and takes its id
 * from the fee.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import app.typed.Typed
import gov.fendabex.mobileapp.feature.entrance.domain.model.Fee

data class FeeItem(
    val value: Fee,
    val imageId: Int?,
    val isExpanded: Boolean = false
) : Typed {
    override val type = EntranceItemTypes.FEE()
    override val id: String = value.id
}
