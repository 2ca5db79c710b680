/*
 * Builds media3 MediaItem lists for a podcast browse tree and works out where playback should
 * start. Root items put featured episodes first, as playable items with a localized group-title
 * hint, then podcast previews as browsable items. Episode lists pass through one comparator chain
 * and become playable items with audio URIs. Both find methods rebuild the full list and search
 * sortEpisodes' order, so their index is valid only while buildEpisodeItems sorts the same way.
 */
package podcast.media

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaSession
import gov.fendabex.mobileapp.R.string as MediaStrings
import app.playback.resolveString
import gov.fendabex.mobileapp.auto.data.model.FeatureEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastPreview
import gov.fendabex.mobileapp.auto.data.model.Podcasts
import java.net.URL
import java.util.HashMap
import kotlin.math.max

/**
 * Context is used to resolve localized titles, summaries and the featured group title.
 */
class PodcastMediaItemFactory(private val context: Context) {
    companion object {
        /**
         * Content-style hint keys go into item extras; DESC_BROWSABLE is the value sent under
         * BROWSABLE_HINT.
         */
        private const val DESC_BROWSABLE = 1
        private const val GROUP_TITLE_HINT = "android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT"
        private const val BROWSABLE_HINT = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
    }

    /**
     * isPlayable drives both flags, so each item is either playable or browsable, never both.
     * Artist, description and extras are set only when non-null.
     */
    private fun buildMediaItem(
        mediaId: String,
        title: String,
        imageUrl: URL,
        isPlayable: Boolean,
        description: String?,
        artist: String?,
        uri: URL?,
        extras: Bundle?,
    ): MediaItem {
        val itemBuilder = MediaItem.Builder().setMediaId(mediaId)

        val metadataBuilder = MediaMetadata.Builder()
            .setTitle(title)
            .setArtworkUri(Uri.parse(imageUrl.toString()))
            .setIsBrowsable(!isPlayable)
            .setIsPlayable(isPlayable)

        artist?.let { metadataBuilder.setArtist(it) }
        description?.let { metadataBuilder.setDescription(it) }
        extras?.let { metadataBuilder.setExtras(it) }

        // A null uri leaves the item with no playback URI, as for root items. A URL is converted
        // through its string form.
        itemBuilder.setUri(uri?.toString()?.let { Uri.parse(it) })

        return itemBuilder.setMediaMetadata(metadataBuilder.build()).build()
    }

    // Newest season first, then by episode number, then by publication date
    private fun sortEpisodes(episodes: List<PodcastEpisode>): List<PodcastEpisode> {
        // Comparators nest innermost-first: season decides, then episode number, then publication
        // date, with the last two ascending. For example, within season 3, episode 2 precedes
        // episode 5.
        return episodes.sortedWith(PublicationDateComparator(EpisodeNumberComparator(SeasonComparator())))
    }

    fun buildRootItems(podcasts: Podcasts): List<MediaItem> {
        // Featured ids take the form "featuredEpisodes/<podcastId>/<resolved title>". For example,
        // podcast "p1" with title "Intro" gives "featuredEpisodes/p1/Intro".
        return podcasts.featuredEpisodes.map { episode ->
            val extras =
                bundleOf(GROUP_TITLE_HINT to context.getString(MediaStrings.featuredGroupTitle))
            buildMediaItem(
                mediaId = String.format(
                    "%s/%s",
                    "featuredEpisodes",
                    episode.podcastId + "/" + resolveString(episode.title, context)
                ),
                title = resolveString(episode.title, context),
                imageUrl = episode.imageUrl,
                isPlayable = true,
                description = null,
                artist = null,
                uri = null,
                extras = extras,
            )

        } + podcasts.podcastPreviews.map { podcastPreview ->
            val extras = bundleOf(BROWSABLE_HINT to DESC_BROWSABLE)
            // Preview ids are "podcasts/<id>"; these items are browsable and carry the browsable
            // hint.
            buildMediaItem(
                mediaId = String.format(
                    "%s/%s",
                    "podcasts",
                    podcastPreview.id
                ),
                title = resolveString(podcastPreview.title, context),
                imageUrl = podcastPreview.imageUrl,
                isPlayable = false,
                description = resolveString(podcastPreview.description, context),
                artist = null,
                uri = null,
                extras = extras
            )
        }
    }


    /**
     * A nonzero episode number prefixes the title, so episode 4 "Pilot" becomes "4. Pilot";
     * episode 0 keeps the plain title.
     */
    fun buildEpisodeItems(
        episodes: List<PodcastEpisode>,
        withPodcastInfo: Boolean = false,
    ): List<MediaItem> =
        sortEpisodes(episodes).map { episode ->
            val title =
                if (episode.episode != 0) String.format(
                    "%s. %s",
                    episode.episode,
                    resolveString(episode.title, context)
                ) else resolveString(episode.title, context)
            val artist = if (withPodcastInfo) resolveString(episode.podcastTitle, context) else null
            // With podcast info, the summary is skipped and the description repeats the podcast
            // title. Without it, the artist is null and the description is the summary.
            val desc =
                (if (!withPodcastInfo) resolveString(episode.summary, context) else null) ?: artist
            // Episode ids take the form "<podcastId>/episodes/<id>", for example "p1/episodes/42".
            buildMediaItem(
                mediaId = String.format(
                    "%s/%s", episode.podcastId, String.format(
                        "%s/%s",
                        "episodes",
                        episode.id
                    )
                ),
                title = title,
                imageUrl = episode.imageUrl,
                isPlayable = true,
                description = desc,
                artist = artist,
                uri = episode.audioUrl,
                extras = null,
            )
        }

    fun findEpisodeResult(
        id: String,
        podcastEpisodes: HashMap<String, List<PodcastEpisode>>,
    ): MediaSession.MediaItemsWithStartPosition {
        // The first path segment is the podcast id and the last is the numeric episode id, so
        // "p1/episodes/42" gives "p1" and 42. A non-numeric last segment gives null.
        val pathSegments = id.split("/")
        val podcastId = pathSegments.firstOrNull().orEmpty()
        val episodeId = pathSegments.lastOrNull()?.toLongOrNull()
        // An unknown podcast id yields an empty list, so the result holds no items.
        val episodes = podcastEpisodes[podcastId].orEmpty()
        // Searching sortEpisodes' order matches the order of the items that buildEpisodeItems
        // returns, so the index points at the same episode.
        val index = sortEpisodes(episodes).indexOfFirst { episode ->
            episodeId == episode.id
        }
        // A missing episode gives index -1, which max clamps to 0 so playback starts at the first
        // item; the start position is always 0 ms.
        return MediaSession.MediaItemsWithStartPosition(
            buildEpisodeItems(episodes, withPodcastInfo = true),
            max(index, 0),
            0L,
        )
    }

    fun findEpisodeByTitle(
        selectedItemTitle: String,
        podcastEpisodes: List<PodcastEpisode>
    ): MediaSession.MediaItemsWithStartPosition {
        val items = buildEpisodeItems(podcastEpisodes, withPodcastInfo = true)
        // Compares against the resolved title without the number prefix that buildEpisodeItems
        // adds, so "Pilot" matches but "4. Pilot" does not. With duplicate titles, the first in
        // sorted order wins.
        val index = sortEpisodes(podcastEpisodes).indexOfFirst { episode ->
            resolveString(episode.title, context) == selectedItemTitle
        }

        return MediaSession.MediaItemsWithStartPosition(
            items,
            max(index, 0),
            0L,
        )
    }

    /**
     * Defers to the wrapped comparator and compares episode numbers ascending only on a tie.
     */
    class EpisodeNumberComparator(private val comparator: Comparator<PodcastEpisode>) :
        Comparator<PodcastEpisode> {
        override fun compare(first: PodcastEpisode, second: PodcastEpisode): Int {
            val seasonComparison = comparator.compare(first, second)
            if (seasonComparison != 0) {
                return seasonComparison
            }
            return compareValues(first.episode, second.episode)
        }
    }

    /**
     * Breaks remaining ties by ascending publication date; compareValues orders a null before any
     * value.
     */
    class PublicationDateComparator(private val comparator: Comparator<PodcastEpisode>) :
        Comparator<PodcastEpisode> {
        override fun compare(first: PodcastEpisode, second: PodcastEpisode): Int {
            val intComparison = comparator.compare(first, second)
            if (intComparison != 0) {
                return intComparison
            }
            return compareValues(first.publicationDate, second.publicationDate)
        }
    }

    class SeasonComparator : Comparator<PodcastEpisode> {
        override fun compare(first: PodcastEpisode, second: PodcastEpisode): Int {
            // Swapping the arguments makes seasons descending, so season 3 sorts before season 2.
            return compareValues(second.season, first.season)
        }
    }
}
