package gov.fendabex.mobileapp.ui.global.message.model

/**
 * Result of removing URLs from a message string.
 */
data class RemoveMessageUrlsResult(
    val modifiedMessage: String,
    val removedUrls: List<String>
)
