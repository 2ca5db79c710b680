/*
 * String resource ids of the global settings row titles, named in upper case like the matching
 * entries in Icons.
 */
package settings

import gov.fendabex.mobileapp.R

/** Row titles of the global settings list. */
object Titles {
    val PRIVACY_POLICY_TITLE: Int = R.string.settings_privacy_policy
    val RESCAN_PHOTOS_TITLE: Int = R.string.settings_rescan_photos
    val ABOUT_NPS_TITLE: Int = R.string.settings_about
    val APPEARANCE_TITLE: Int = R.string.settings_appearance
    val AUDIO_TOURS_TITLE: Int = R.string.settings_audio_tours
    val CLEAR_CACHE_TITLE: Int = R.string.settings_clear_cache
    /**
     * Same string as the downloaded-parks labels in SettingsStrings.
     */
    val DOWNLOADED_PARKS_TITLE: Int = R.string.settings_downloaded_parks
    val FEEDBACK_TITLE: Int = R.string.settings_feedback
}
