package gov.fendabex.mobileapp.park.data

/** Store the information to decide if we should show the pop up to download a park.  */
interface ParkDownloadPromptRepository {

    /** Should we show pop up  */
    fun shouldPlay(): Boolean

    /** Adds animation is played  */
    fun addAnimation()

    /** Adds a new download request to count in the qualification to show pop up  */
    fun addDownload()
}
