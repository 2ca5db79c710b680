/*
 * Holds the whole state of a settings screen as immutable values: the option rows, the app
 * version, and the state of configuration mode, the rescan-photos confirmation dialog, an optional
 * snackbar and a global message dialog. Each user action travels as a callback stored beside the
 * flags it affects, so a renderer reads flags and invokes callbacks without logic of its own. The
 * defaults describe a screen with every extra hidden and callbacks that do nothing, so a caller
 * must supply only items and appVersion. Showing something new means building a new instance, for
 * example through the data class copy function.
 */
package app.settings2

import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import settings.Icons
import settings.Titles

/**
 * Equality of this class also compares the stored function objects, not only the flags and text.
 */
data class Settings(
    val items: List<SettingsOption>,
    val appVersion: String?,

    val safetyNotificationsDebugLog: String = "",
    val configurationMode: ConfigurationMode = ConfigurationMode(
        visible = false,
        enabled = false,
        onClick = {},
        onLongClick = {}
    ),
    val rescanPhotos: RescanPhotosState = RescanPhotosState(
        confirmationDialogVisible = false,
        onDismiss = {},
        onConfirm = {}
    ),
    val snackBar: SnackBar? = null,
    val globalMessage: GlobalMessageWrapper = GlobalMessageWrapper(
        message = null,
        dialogVisible = false,
        onDismiss = {}
    )
) {


    // Each option fixes its icon and title through defaults, so callers normally pass only
    // onClick, and the sealed interface lets a when over items cover every option.
    sealed interface SettingsOption {
        val icon: Int
        val title: StringResource
        val onClick: () -> Unit

        data class PrivacyPolicyItem(
            override val icon: Int = Icons.PRIVACY_POLICY_ICON,
            override val title: StringResource = StringResource.Resource(id = Titles.PRIVACY_POLICY_TITLE),
            override val onClick: () -> Unit,
        ) : SettingsOption

        data class RescanPhotosItem(
            override val icon: Int = Icons.RESCAN_PHOTOS_ICON,
            override val title: StringResource = StringResource.Resource(id = Titles.RESCAN_PHOTOS_TITLE),
            override val onClick: () -> Unit,
        ) : SettingsOption

        data class ClearCacheItem(
            override val icon: Int = Icons.CLEAR_CACHE_ICON,
            override val title: StringResource = StringResource.Resource(id = Titles.CLEAR_CACHE_TITLE),
            override val onClick: () -> Unit,
        ) : SettingsOption

        data class FeedbackItem(
            override val icon: Int = Icons.FEEDBACK_ICON,
            override val title: StringResource = StringResource.Resource(id = Titles.FEEDBACK_TITLE),
            override val onClick: () -> Unit,
        ) : SettingsOption

        data class AlbeZaItem(
            override val icon: Int = Icons.AUDIO_TOURS_ICON,
            override val title: StringResource = StringResource.Resource(id = Titles.AUDIO_TOURS_TITLE),
            override val onClick: () -> Unit,
        ) : SettingsOption

        data class AboutNpsItem(
            override val icon: Int = Icons.ABOUT_NPS_ICON,
            override val title: StringResource = StringResource.Resource(id = Titles.ABOUT_NPS_TITLE),
            override val onClick: () -> Unit,
        ) : SettingsOption

        data class AppearanceItem(
            override val icon: Int = Icons.APPEARANCE_ICON,
            override val title: StringResource = StringResource.Resource(id = Titles.APPEARANCE_TITLE),
            override val onClick: () -> Unit,
        ) : SettingsOption

        data class PriroTixItem(
            override val icon: Int = Icons.DOWNLOADED_PARKS_ICON,
            override val title: StringResource = StringResource.Resource(id = Titles.DOWNLOADED_PARKS_TITLE),
            override val onClick: () -> Unit,
        ) : SettingsOption
    }

    // The visible and enabled flags are independent, so a mode that is visible but not enabled
    // still hides the debug log flag below.
    data class ConfigurationMode(
        val visible: Boolean,
        val enabled: Boolean,
        val onClick: () -> Unit,
        val onLongClick: () -> Unit
    ) {
        // The safety-notifications debug log is listed while configuration mode is on.
        val showSafetyNotificationsDebug: Boolean get() = visible && enabled
    }

    // The dialog has two exits, onConfirm and onDismiss, and confirmationDialogVisible alone
    // decides whether it shows.
    data class RescanPhotosState(
        val confirmationDialogVisible: Boolean,
        val onDismiss: () -> Unit,
        val onConfirm: () -> Unit
    )

    // A null snackBar in Settings means no snackbar is shown.
    data class SnackBar(
        val message: StringResource,
        val onDismiss: () -> Unit,
    )

    // The type does not tie message to dialogVisible, so a visible dialog may carry a null
    // message.
    data class GlobalMessageWrapper(
        val message: GlobalMessage?,
        val dialogVisible: Boolean,
        val onDismiss: () -> Unit
    )
}
