/*
 * Lists two fee kinds, each paired with a fixed string key.
 */
package gov.fendabex.mobileapp.data.response.feespasses

enum class EntranceFeeType(val key: String){
    TIMED_ENTRY_RESERVATION("Timed Entry Reservation"),
    ENTRANCE("Entrance")
}
