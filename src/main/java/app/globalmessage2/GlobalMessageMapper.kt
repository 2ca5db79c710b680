/*
 * Converts global messages between the network response, the GlobalMessage domain type and the
 * stored GlobalMessageEntity.
 */
package app.globalmessage2

import gov.fendabex.mobileapp.data.entity.GlobalMessageEntity
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType
import gov.fendabex.mobileapp.ui.global.home.entity.GlobalMessageResponse

/**
 * savedTime is the current wall-clock time in milliseconds; toMessage drops it again.
 */
internal fun GlobalMessage.toEntity(): GlobalMessageEntity = GlobalMessageEntity(
    title = title,
    message = message,
    messageType = messageType,
    savedTime = System.currentTimeMillis(),
    isUserNotified = isUserNotified,
)

internal fun GlobalMessageEntity.toMessage(): GlobalMessage = GlobalMessage(
    title = title,
    message = message,
    messageType = messageType,
    isUserNotified = isUserNotified,
)

/**
 * The type match ignores case, so "Government Shutdown" maps to SHUTDOWN. A missing or unknown
 * type, or a null or blank title or message, returns null. isUserNotified is left to the
 * constructor default.
 */
internal fun GlobalMessageResponse.fromResponse(): GlobalMessage? {
    val type = when (message_type?.lowercase()) {
        "shutdown", "government shutdown" -> GlobalMessageType.SHUTDOWN
        "other" -> GlobalMessageType.OTHER
        else -> null
    } ?: return null

    return GlobalMessage(
        title = title?.takeIf { it.isNotBlank() } ?: return null,
        message = message?.takeIf { it.isNotBlank() } ?: return null,
        messageType = type,
    )
}
