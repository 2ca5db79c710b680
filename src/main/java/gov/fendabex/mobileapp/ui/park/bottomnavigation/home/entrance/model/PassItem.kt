/*
 * Describes a pass row: its fees, cost, image and purchase link, a reservation-reminder flag, and
 * an expanded flag that starts false.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import app.typed.Typed
import gov.fendabex.mobileapp.feature.entrance.domain.model.PassType
import gov.fendabex.mobileapp.feature.entrance.domain.model.StringResource

data class PassItem(
    val fees: List<FeeItem>,
    val showReservationReminder: Boolean,
    val isExpanded: Boolean = false,
    val description: String?,
    val subtype: PassType,
    val category: StringResource,
    val cost: String?,
    val imageUrl: String?,
    val purchaseUrl: String?
) : Typed {
    override val type = EntranceItemTypes.PASS()
    /**
     * The id is subtype.toString(), so two items with equal subtypes share an id.
     */
    override val id: String = subtype.toString()
}
