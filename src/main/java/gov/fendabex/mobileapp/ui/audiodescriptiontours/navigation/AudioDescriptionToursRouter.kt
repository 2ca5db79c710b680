package gov.fendabex.mobileapp.ui.audiodescriptiontours.navigation

/**
 * Where the audio-described tours screen can go: the accessibility web page, or one park's indoor
 * exhibits.
 */
interface AudioDescriptionToursRouter {
    fun openAccessibilityPage()

    fun openIndoorExhibits(parkId: String)
}
