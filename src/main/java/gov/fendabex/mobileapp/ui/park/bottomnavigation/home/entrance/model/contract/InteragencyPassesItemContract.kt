/*
 * Callback for a tap on the interagency passes row, which passes no data.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract

interface InteragencyPassesItemContract {
    fun onInteragencyPassesItemClick()
}
