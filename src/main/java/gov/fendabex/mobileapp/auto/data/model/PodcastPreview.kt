/*
 * Holds one podcast's preview data as an immutable value with structural equality.
 */
package gov.fendabex.mobileapp.auto.data.model

import gov.fendabex.mobileapp.common.domain.StringResource
import java.net.URL

/**
 * Only altText may be null; rssLink and downloadDate are kept as plain strings, not parsed.
 */
data class PodcastPreview(
    val id: String,
    val title: StringResource,
    val description: StringResource,
    val imageUrl: URL,
    val altText: StringResource?,
    val relatedParkCodes: List<String>,
    val rssLink: String,
    val downloadDate: String
)
