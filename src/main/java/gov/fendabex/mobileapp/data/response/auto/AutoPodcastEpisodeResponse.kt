/*
 * Simple XML mapping of one podcast feed item to episode fields. strict = false on each class
 * skips elements the mapping does not name.
 */
package gov.fendabex.mobileapp.data.response.auto

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
@Namespace(reference = "http://www.itunes.com/dtds/podcast-1.0.dtd", prefix = "itunes")
data class AutoPodcastEpisodeResponse(
    @field:Element(name = "guid", required = false)
    var guid: String? = null,

    @field:ElementList(entry = "title", inline = true, required = false)
    var titles: List<String>? = null,

    @field:Element(name = "author", required = false)
    var author: String? = null,

    @field:Element(name = "summary", required = false)
    var summary: String? = null,

    @field:Element(name = "pubDate", required = false)
    var pubDate: String? = null,

    @field:Element(name = "image", required = false)
    var image: Image? = null,

    @field:Element(name = "episode", required = false)
    var episode: Int? = null,

    @field:Element(name = "season", required = false)
    var season: Int? = null,

    @field:Element(name = "enclosure", required = false)
    var audio: Audio? = null
) {

    /**
     * Only the url attribute of the enclosure element is read, giving the episode's audio link.
     */
    @Root(name = "enclosure", strict = false)
    data class Audio(
        @field:Attribute(name = "url", required = false)
        var url: String? = null
    )

    /**
     * The image element contributes only its href attribute, stored here as url.
     */
    @Root(name = "image", strict = false)
    data class Image(
        @field:Attribute(name = "href", required = false)
        var url: String? = null
    )
}
