/*
 * Stores a global message with its type, when it was saved, and whether the user has already been
 * notified.
 */
package gov.fendabex.mobileapp.data.entity

import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType

data class GlobalMessageEntity (
    val title: String,
    val message: String,
    val messageType: GlobalMessageType,
    val savedTime: Long,
    val isUserNotified: Boolean
)
