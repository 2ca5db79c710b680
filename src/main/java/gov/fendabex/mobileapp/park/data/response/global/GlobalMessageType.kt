/*
 * Two kinds of global message: shutdown, or any other kind.
 */
package gov.fendabex.mobileapp.park.data.response.global

enum class GlobalMessageType {
    SHUTDOWN,
    OTHER,
}
