/*
 * Holds a global message's title, text and type; isUserNotified is false unless set.
 */
package gov.fendabex.mobileapp.feature.globalmessage.domain.model

data class GlobalMessage(
    val title: String,
    val message: String,
    val messageType: GlobalMessageType,
    val isUserNotified: Boolean = false,
)
