/*
 * Root rss element whose required channel child maps to Channel. Unnamed elements are skipped.
 */
package gov.fendabex.mobileapp.data.response.auto

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "rss", strict = false)
data class AutoPodcastFeedResponse(
    @field:Element(name = "channel", required = true)
    var channel: Channel? = null
)
