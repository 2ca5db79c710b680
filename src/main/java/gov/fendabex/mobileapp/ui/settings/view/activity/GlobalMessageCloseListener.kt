package gov.fendabex.mobileapp.ui.settings.view.activity

import gov.fendabex.mobileapp.ui.global.message.model.GlobalMessageOverlayContract

/**
 * Holds the activity so tapped links reach its presenter, which must be initialized before a link
 * is tapped or the access throws.
 */
internal class GlobalMessageCloseListener(private val activity: GlobalSettingsActivity) : GlobalMessageOverlayContract {
    /**
     *
     * onClose
     *
     * This is run when the global message is closed. It does nothing here.
     */
    override fun onClose() {
        // Not setting this globalMessage as seen
    }

    /**
     * openLink
     *
     * Hands the tapped link to the settings presenter
     */
    override fun openLink(link: String) {
        activity.presenter.openLink(link)
    }
}
