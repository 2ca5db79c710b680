/*
 * String resource ids for the downloaded-parks screen, the Settings tab's snackbars, the feedback
 * email and the privacy page; @JvmField makes each one a static field that Java code reads
 * directly.
 */
package settings

import gov.fendabex.mobileapp.R

/** Texts of the downloaded-parks (PriroTix) screen (its top bar and the row previews) and the Settings tab's snackbars. */
object SettingsStrings {
    @JvmField val priroTixLabel: Int = R.string.settings_downloaded_parks
    @JvmField val priroTixTitle: Int = R.string.settings
    /**
     * Same string as priroTixLabel; the top bar and the label read it through separate fields.
     */
    @JvmField val topBarLabel: Int = R.string.settings_downloaded_parks
    @JvmField val titleLabel: Int = R.string.downloaded_park_data
    @JvmField val sizeLabel: Int = R.string.parks_storage
    @JvmField val clearCacheStarted: Int = R.string.settings_clear_cache_started
    @JvmField val clearCacheSucceeded: Int = R.string.settings_clear_cache_succeeded
    @JvmField val clearCacheFailed: Int = R.string.settings_clear_cache_failed
    @JvmField val rescanPhotosStarted: Int = R.string.settings_rescan_photos_started
    @JvmField val storagePermissionMissing: Int = R.string.settings_storage_permission_missing
    /**
     * The feedback email's address, subject and body are each a string resource, so changing them
     * needs no code change.
     */
    @JvmField val emailAddress: Int = R.string.settings_feedback_email_address
    @JvmField val emailSubject: Int = R.string.settings_feedback_email_subject
    @JvmField val emailBody: Int = R.string.settings_feedback_email_body
    @JvmField val pageUrl: Int = R.string.settings_privacy_policy_url
    @JvmField val pageTitle: Int = R.string.settings_privacy_policy_title
}
