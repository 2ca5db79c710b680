package tracking

/**
 * Analytics of the global home screen, as GlobalHomeViewModel reports them.
 */
interface GlobalHomeTracking {
    fun onStart()
    fun openSearch()
    fun trackParkSelection(parkCode: String)
    fun trackVisitSelection(parkCode: String)
    fun selectVisit()
    fun pin()
    fun unpin()
    fun trackDeleteVisitPrompt()
    fun trackEnableMediaClick()
    fun trackCloudInfoShown()
    fun trackAddVisitSheetShown()
    fun trackAnnouncementsShown()
}
