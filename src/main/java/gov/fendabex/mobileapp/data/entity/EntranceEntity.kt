/*
 * Holds one park's entrance details, keyed by park code: pass and parking-fee flags, optional
 * links, and reservation and pass lists stored as plain strings.
 */
package gov.fendabex.mobileapp.data.entity

data class EntranceEntity (
    val parkCode: String,
    val isPassRequired: Boolean,
    val isInteragencyPassAccepted: Boolean,
    val dollarsAtWorkUrl: String?,
    val passPurchaseUrl: String?,
    val parkingDetailsUrl: String?,
    val reservationList: String,
    val passList: String,
    val description: String?,
    val isParkingFeePossible: Boolean
)
