/*
 * Describes an announcement: an optional image, a version, and optional content that is either
 * styled text or a list.
 */
package app.home3

import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import kotlin.random.Random

data class Announcement(
    val id: Long = Random.nextLong(),
    val image: BackgroundResource?,
    val textInformation: Content? = null,
    val version: String,
) {

    sealed interface Content {
        data class TextInformation(
            val title: StringResource,
            val description: StringResource,
            val color: BackgroundResource.ColorArgb
        ) : Content

        data class ListInformation(val list: List<Any>) : Content
    }
}
