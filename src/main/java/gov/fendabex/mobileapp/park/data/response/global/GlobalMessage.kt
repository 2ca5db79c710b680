/*
 * Describes a global message with title, text, type and display flags; its three click callbacks
 * default to doing nothing.
 */
package gov.fendabex.mobileapp.park.data.response.global

data class GlobalMessage(
    val title: String,
    val message: String,
    val messageType: GlobalMessageType,
    val isUserNotified: Boolean = false,
    val isOpenLinkButtonExpected: Boolean = false,
    val onPositiveClick: () -> Unit = {},
    val onNegativeClick: () -> Unit = {},
    val onContainerClick: () -> Unit = {},
    val isCollapsed: Boolean = true,
)
