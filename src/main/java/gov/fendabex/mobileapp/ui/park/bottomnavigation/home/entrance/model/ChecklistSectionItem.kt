/*
 * Groups checklist rows with a pass-required flag. Its id is the CHECKLIST ordinal as text, "0".
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

import app.typed.Typed

data class ChecklistSectionItem(
    val isPassRequired: Boolean,
    val items: List<ChecklistItem>
) : Typed {
    override val type = EntranceItemTypes.CHECKLIST()
    override val id: String = type.toString()
}
