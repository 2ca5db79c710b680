/*
 * Holds a park's code paired with its name, with no other logic.
 */
package gov.fendabex.mobileapp.data.entity

data class ParkCodeName(
    val code : String,
    val name : String,
)
