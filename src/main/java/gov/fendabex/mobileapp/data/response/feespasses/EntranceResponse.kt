/*
 * Describes one entrance entry: fee and pass lists, descriptions, links and yes-or-no flags.
 */
package gov.fendabex.mobileapp.data.response.feespasses

/**
 * Every field is nullable, so callers must handle missing lists, text and flags.
 */
data class EntranceResponse(
    val entranceFeeDescription : String?,
    val entrancePassDescription : String?,
    val fees : List<FeeResponse>?,
    val feesAtWorkUrl : String?,
    val isFeeFreePark : Boolean?,
    val isInteragencyPassAccepted : Boolean?,
    val passes : List<PassResponse>?,
    val parkingDetailsUrl : String?,
    val isParkingFeePossible : Boolean?
)
