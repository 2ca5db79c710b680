/*
 * Lists the entrance item kinds. Calling a constant, as in FEE(), returns its ordinal (10 here),
 * so declaration order fixes every view type.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model

enum class EntranceItemTypes {
    CHECKLIST,
    CHECKLIST_RESERVATION,
    CHECKLIST_PARKING,
    CHECKLIST_FREE_PASS,
    CHECKLIST_PASS,
    CHECKLIST_HEADER,
    RESERVATION,
    HEADER,
    INTERAGENCY_PASSES,
    PASS,
    FEE,
    HOLIDAYS,
    YOUR_DOLLARS_AT_WORK,
    TEXT;

    operator fun invoke(): Int = ordinal
}
