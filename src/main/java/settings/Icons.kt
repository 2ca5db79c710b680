/*
 * Drawable resource ids for the global settings rows, one per row, named to pair by prefix with
 * the entries in Titles.
 */
package settings

import gov.fendabex.mobileapp.R

/** Row icons of the global settings list. */
object Icons {
    val PRIVACY_POLICY_ICON: Int = R.drawable.global_settings_activity_get_drawable
    val RESCAN_PHOTOS_ICON: Int = R.drawable.global_settings_activity_get_drawable_023f
    val ABOUT_NPS_ICON: Int = R.drawable.global_settings_activity_get_drawable_0240
    val APPEARANCE_ICON: Int = R.drawable.global_settings_activity_get_drawable_0241
    val AUDIO_TOURS_ICON: Int = R.drawable.audio_direction_sound
    val CLEAR_CACHE_ICON: Int = R.drawable.global_settings_activity_get_drawable_0242
    /**
     * Shares its drawable with the park screen's offline download indicator.
     */
    val DOWNLOADED_PARKS_ICON: Int = R.drawable.ic_download_indicator
    val FEEDBACK_ICON: Int = R.drawable.global_settings_activity_get_drawable_0243
}
