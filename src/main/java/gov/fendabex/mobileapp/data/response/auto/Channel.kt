/*
 * Maps a channel XML element to its title and its item elements through Simple XML field
 * annotations.
 */
package gov.fendabex.mobileapp.data.response.auto

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict off, unknown child elements are skipped instead of failing the read.
 */
@Root(name = "channel", strict = false)
data class Channel(
    @field:Element(name = "title", required = false)
    var title: String = "",
    @field:ElementList(entry = "item", inline = true, required = false)
    var episodes: List<AutoPodcastEpisodeResponse> = arrayListOf()
)
