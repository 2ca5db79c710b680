/*
 * Callback for a tap on a holiday highlight, passing the chosen holiday.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract

import gov.fendabex.mobileapp.feature.entrance.domain.model.Holiday

interface HolidayItemContract {
    fun onHolidayHighlightClick(holiday: Holiday)
}
