package app.links

import gov.fendabex.mobileapp.feature.entrance.domain.model.Holiday

/** Links the entrance details screen opens; [UrlLauncher] opens them. */
interface EntranceRouter {
    fun openUrl(url: String)

    fun openHoliday(holiday: Holiday)

    fun openInteragencyPasses()

    fun openDefaultLink()
}
