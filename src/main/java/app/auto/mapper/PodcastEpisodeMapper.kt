/*
 * Converts podcast episodes and featured episodes between domain models, database entities and
 * network responses. Each direction is a separate method that keeps input order. Domain to entity
 * methods turn resources into plain strings through the context and URLs into text, and every item
 * is kept. Entity or response to domain methods rebuild simple string resources and URLs, and they
 * skip any item that lacks a required field. parseRssFeed fails only when the response has no
 * channel.
 */
package app.auto.mapper

import android.content.Context
import app.auto.data.MissingChannelException
import app.playback.resolveString
import gov.fendabex.mobileapp.auto.data.model.FeatureEpisode
import gov.fendabex.mobileapp.auto.data.model.PodcastEpisode
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.data.entity.AutoFeaturedEpisodeEntity
import gov.fendabex.mobileapp.data.entity.AutoPodcastEpisodeEntity
import gov.fendabex.mobileapp.data.response.auto.AutoPodcastEpisodeResponse
import gov.fendabex.mobileapp.data.response.auto.AutoPodcastFeedResponse
import gov.fendabex.mobileapp.data.response.auto.FeaturedEpisodesData
import java.net.URL
import java.util.UUID

class PodcastEpisodeMapper(private val context: Context) {

    /**
     * Keeps every input. Titles and alt texts are resolved to plain strings through the context,
     * and a null alt text stays null.
     */
    fun toFeaturedEntities(featuredEpisodes: List<FeatureEpisode>): List<AutoFeaturedEpisodeEntity> {
        return featuredEpisodes.map { episode ->
            AutoFeaturedEpisodeEntity(
                id = episode.id,
                podcastId = episode.podcastId,
                title = episode.title.resolveString(context),
                imageUrl = episode.imageUrl.toString(),
                imageAltText = episode.imageAltText?.resolveString(context),
            )
        }
    }

    /**
     * Reverses toFeaturedEntities, but the output can be shorter than the input. For example,
     * three entities where one has a null title and one has an empty imageUrl give one episode.
     */
    fun toFeatureEpisodes(featuredEpisodeEntities: List<AutoFeaturedEpisodeEntity>): List<FeatureEpisode> {
        return buildList {
            featuredEpisodeEntities.forEach { entity ->
                val title = entity.title?.let { StringResource.Simple(it) } ?: return@forEach
                val imageAltText = entity.imageAltText?.let { StringResource.Simple(it) }
                // Null and empty URLs are treated alike as a reason to skip the entity. A
                // non-empty string that is not a valid URL makes the URL constructor throw, which
                // ends the whole call.
                val imageUrl = entity.imageUrl?.takeIf { it.isNotEmpty() }?.let { URL(it) }
                if (imageUrl != null) {
                    val episode = FeatureEpisode(
                        id = entity.id,
                        podcastId = entity.podcastId,
                        title = title,
                        imageUrl = imageUrl,
                        imageAltText = imageAltText,
                    )
                    add(episode)
                }
            }
        }
    }

    /**
     * Builds featured episodes straight from response data. Each episode that is kept gets a fresh
     * random UUID, so the same data mapped twice gives different ids.
     */
    fun fromFeaturedData(featuredEpisodesData: List<FeaturedEpisodesData>): List<FeatureEpisode> {
        return buildList {
            featuredEpisodesData.forEach { data ->
                val guid = UUID.randomUUID().toString()
                // An item is skipped unless it has a podcast id, an episode, an episode title and
                // a non-empty cover URL. The alt text alone may be missing.
                val podcastId = data.podcast?.id ?: return@forEach
                val dataEpisode = data.episode ?: return@forEach
                val title = dataEpisode.title?.let { StringResource.Simple(it) } ?: return@forEach
                val imageAltText = dataEpisode.cover?.altText?.let { StringResource.Simple(it) }
                val imageUrl = dataEpisode.cover?.url?.takeIf { it.isNotEmpty() }?.let { URL(it) }
                if (imageUrl != null) {
                    val episode = FeatureEpisode(
                        id = guid,
                        podcastId = podcastId,
                        title = title,
                        imageUrl = imageUrl,
                        imageAltText = imageAltText,
                    )
                    add(episode)
                }
            }
        }
    }

    @Suppress("MagicNumber")
    fun toPodcastEntities(
        podcastEpisodes: List<PodcastEpisode>,
        sortOrderTimePoint: Long,
    ): List<AutoPodcastEpisodeEntity> {
        // All entities from one call get sortOrderTimePoint as savedTimestamp, so rows saved
        // together share one value.
        return podcastEpisodes.map { episode ->
            AutoPodcastEpisodeEntity(
                id = episode.id,
                podcastId = episode.podcastId,
                savedTimestamp = sortOrderTimePoint,
                title = episode.title.resolveString(context),
                author = episode.author.resolveString(context),
                summary = episode.summary.resolveString(context),
                season = episode.season,
                episode = episode.episode,
                pubDate = episode.publicationDate,
                podcastTitle = episode.podcastTitle.resolveString(context),
                imageUrl = episode.imageUrl.toString(),
                audioUrl = episode.audioUrl.toString(),
            )
        }
    }

    /**
     * Works all or nothing per entity: if any of title, author, summary, season, episode, pubDate,
     * podcastTitle, imageUrl or audioUrl is null or empty, the entity is dropped rather than
     * filled with defaults.
     */
    fun toPodcastEpisodes(entities: List<AutoPodcastEpisodeEntity>): List<PodcastEpisode> {
        return buildList {
            entities.forEach { entity ->
                val title = entity.title?.let { StringResource.Simple(it) } ?: return@forEach
                val author = entity.author?.let { StringResource.Simple(it) } ?: return@forEach
                val summary = entity.summary?.let { StringResource.Simple(it) } ?: return@forEach
                val season = entity.season ?: return@forEach
                val episode = entity.episode ?: return@forEach
                val pubDate = entity.pubDate ?: return@forEach
                val podcastTitle = entity.podcastTitle?.let { StringResource.Simple(it) } ?: return@forEach
                val imageUrl = entity.imageUrl?.takeIf { it.isNotEmpty() }?.let { URL(it) } ?: return@forEach
                // audioUrl is read without a null check, unlike imageUrl, so it is only tested for
                // being empty.
                val audioUrl = entity.audioUrl.takeIf { it.isNotEmpty() }?.let { URL(it) } ?: return@forEach
                val podcastId = entity.podcastId
                add(
                    PodcastEpisode(
                        id = entity.id,
                        podcastId = podcastId,
                        podcastTitle = podcastTitle,
                        audioUrl = audioUrl,
                        imageUrl = imageUrl,
                        title = title,
                        author = author,
                        summary = summary,
                        season = season,
                        episode = episode,
                        publicationDate = pubDate,
                    ),
                )
            }
        }
    }

    @Suppress("InstanceOfCheckForException")
    fun parseRssFeed(podcastId: String, rssResponse: AutoPodcastFeedResponse): Result<List<PodcastEpisode>> {
        // A null channel gives a MissingChannelException failure. A channel with no usable
        // episodes still gives success with an empty list.
        return rssResponse.channel?.let { channel ->
            val podcastTitle = channel.title
            val episodes = channel.episodes
            val podcastEpisodes = buildList {
                episodes.forEach { response: AutoPodcastEpisodeResponse ->
                    val titles = response.titles ?: emptyList()
                    // Only the first title is used. An episode with a null or empty titles list is
                    // skipped.
                    val firstTitle = titles.firstOrNull()?.let { title ->
                        StringResource.Simple(title)
                    } ?: return@forEach
                    // The id is the Int hashCode of the wrapped first title, widened to Long, so
                    // it stays within the Int range and depends only on that title.
                    val id = firstTitle.hashCode().toLong()
                    // A missing author or summary becomes an empty string instead of causing a
                    // skip.
                    val author = response.author.orEmpty().let { author ->
                        StringResource.Simple(author)
                    }
                    val summary = response.summary.orEmpty().let { summary ->
                        StringResource.Simple(summary)
                    }
                    // A missing season or episode number defaults to 0. The publication date,
                    // image URL and audio URL are all required.
                    val season = response.season ?: 0
                    val episodeNumber = response.episode ?: 0
                    val pubDate = response.pubDate ?: return@forEach
                    val image = response.image?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                        URL(url)
                    } ?: return@forEach
                    val audioUrl = response.audio?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                        URL(url)
                    } ?: return@forEach
                    val title = firstTitle
                    // The channel title is shared by every episode in this feed.
                    val titleString = podcastTitle.let { StringResource.Simple(it) }
                    val episode = PodcastEpisode(
                        id = id,
                        podcastId = podcastId,
                        podcastTitle = titleString,
                        audioUrl = audioUrl,
                        imageUrl = image,
                        title = title,
                        author = author,
                        summary = summary,
                        season = season,
                        episode = episodeNumber,
                        publicationDate = pubDate,
                    )
                    add(episode)
                }
            }
            Result.success(podcastEpisodes)
        } ?: Result.failure(MissingChannelException())
    }
}
