/*
 * String resource ids for the settings dialogs, held as plain Int fields without the @StringRes
 * annotation.
 */
package settings

import gov.fendabex.mobileapp.R

/** Texts of the settings dialogs (rescan photos, configuration mode, downloaded-park dialogs). */
object GtfsListingLocalDataSource {
    val configurationModeLabel: Int = R.string.settings_configuration_mode
    val rescanMessage: Int = R.string.settings_rescan_message
    val rescanConfirm: Int = R.string.settings_rescan_confirm
    /**
     * rescanDismiss and cancelText both resolve to the shared cancel string, so editing that
     * string changes both dialogs.
     */
    val rescanDismiss: Int = R.string.cancel
    val cancelText: Int = R.string.cancel
    val deleteText: Int = R.string.delete
    val deleteMessageText: Int = R.string.settings_downloaded_delete_message
    val refreshTitleText: Int = R.string.settings_downloaded_refresh_title
    val refreshMessageText: Int = R.string.settings_downloaded_refresh_message
    val refreshConfirmText: Int = R.string.settings_downloaded_refresh_confirm
}
