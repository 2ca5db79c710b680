/*
 * Callback for a tap on the dollars-at-work row, passing the whole item with its url and park
 * name.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.YourDollarsAtWorkItem

interface YourDollarsAtWorkItemContract {
    fun onYourDollarsAtWorkClick(item: YourDollarsAtWorkItem)
}
