/*
 * Pairs the message text left after URL removal with the removed URLs.
 */
package gov.fendabex.mobileapp.park.data.response.global

data class RemoveMessageUrlsResult(
    val modifiedMessage: String,
    val removedUrls: List<String>,
)
