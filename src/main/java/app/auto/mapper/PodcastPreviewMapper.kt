/*
 * Converts podcast previews between server Podcast responses, the PodcastPreview model and
 * AutoPodcastPreviewEntity records. getPodcastPreviews gathers every related park code, sends them
 * through FilterValidParkCodes and, once that Single emits, lets PodcastPreviewMapFunction build
 * the previews. toEntities and fromEntities convert between model and entity. Records lacking
 * required fields are dropped one by one rather than failing the whole list.
 */
package app.auto.mapper

import android.content.Context
import app.playback.resolveString
import gov.fendabex.mobileapp.auto.data.model.PodcastPreview
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.data.entity.AutoPodcastPreviewEntity
import gov.fendabex.mobileapp.data.response.auto.Podcast
import gov.fendabex.mobileapp.park.data.FilterValidParkCodes
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.net.URL

class PodcastPreviewMapper(
    private val context: Context,
    private val filterValidParkCodes: FilterValidParkCodes,
) {
    /**
     * Each preview yields one entity, in the same order; title, description and optional alt text
     * are resolved with the Context now, so the entity stores plain text, and the image URL is
     * stored as its string form.
     */
    fun toEntities(podcastPreviews: List<PodcastPreview>): List<AutoPodcastPreviewEntity> {
        return podcastPreviews.map { podcastPreview ->
            AutoPodcastPreviewEntity(
                id = podcastPreview.id,
                lastModifiedTimestamp = podcastPreview.downloadDate,
                title = podcastPreview.title.resolveString(context),
                description = podcastPreview.description.resolveString(context),
                cover = AutoPodcastPreviewEntity.Cover(
                    altText = podcastPreview.altText?.resolveString(context),
                    url = podcastPreview.imageUrl.toString()
                ),
                link = AutoPodcastPreviewEntity.Link(podcastPreview.rssLink),
                relatedParks = podcastPreview.relatedParkCodes.map { parkCode ->
                    AutoPodcastPreviewEntity.RelatedPark(
                        parkCode
                    )
                }
            )
        }
    }

    /**
     * Maps podcasts to previews once their related park codes have gone through [FilterValidParkCodes].
     * Returns an empty list when there is no timestamp.
     */
    fun getPodcastPreviews(
        podcastsData: List<Podcast>,
        lastModifiedTimestamp: String?,
    ): Single<List<PodcastPreview>> {

        // A null timestamp returns before FilterValidParkCodes is called, so nothing is mapped
        // even when podcastsData is non-empty.
        if (lastModifiedTimestamp == null) return Single.just(listOf())
        // Flattens the park codes of all podcasts into one list, skipping null codes; duplicates
        // are kept, so a code shared by two podcasts is sent twice.
        val validParkCodes = podcastsData
            .map { podcast ->
                podcast.relatedParks
            }.flatten()
            .mapNotNull { relatedParks ->
                relatedParks.parkCode
            }

        // The list the filter emits reaches PodcastPreviewMapFunction.apply as its argument;
        // mapping runs only after that Single succeeds, and an error from it passes through
        // unchanged.
        return filterValidParkCodes.invoke(validParkCodes)
            .map(
                PodcastPreviewMapFunction(
                    podcastsData,
                    lastModifiedTimestamp,
                    validParkCodes
                )
            )
    }

    fun fromEntities(entities: List<AutoPodcastPreviewEntity>): List<PodcastPreview> {
        // An entity is skipped when title, description or RSS link is null, or the cover URL is
        // missing or empty; null park codes are dropped from a kept entity, and missing alt text
        // stays null.
        return entities.mapNotNull { entity ->
            PodcastPreview(
                id = entity.id,
                downloadDate = entity.lastModifiedTimestamp,
                title = StringResource.Simple(entity.title ?: return@mapNotNull null),
                description = StringResource.Simple(entity.description ?: return@mapNotNull null),
                rssLink = entity.link?.rss
                    ?: return@mapNotNull null,
                relatedParkCodes = entity.relatedParks.mapNotNull { it.parkCode },
                altText = entity.cover?.altText?.let { StringResource.Simple(it) },
                imageUrl = entity.cover?.url?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    // A non-empty string that is not a valid URL makes the URL constructor throw
                    // MalformedURLException, which ends the whole mapping.
                    URL(it)
                }
                    ?: return@mapNotNull null
            )
        }
    }

    private class PodcastPreviewMapFunction(
        private val podcasts: List<Podcast>,
        private val lastModifiedTimestamp: String,
        private val parkCodes: List<String>
    ) : Function<List<String>, List<PodcastPreview>> {
        /**
         * A podcast is dropped when id, title, description, RSS link or a non-empty cover URL is
         * missing; every kept preview gets the timestamp passed to getPodcastPreviews as its
         * downloadDate.
         */
        override fun apply(t: List<String>): List<PodcastPreview> {
            return podcasts.mapNotNull { podcast ->
                PodcastPreview(
                    id = podcast.id ?: return@mapNotNull null,
                    title = StringResource.Simple(podcast.title ?: return@mapNotNull null),
                    description = StringResource.Simple(
                        podcast.description ?: return@mapNotNull null
                    ),
                    rssLink = podcast.link?.rss ?: return@mapNotNull null,
                    relatedParkCodes = podcast.relatedParks.mapNotNull {
                        // A podcast keeps only those of its park codes that appear in the list
                        // emitted by the park code filter.
                        it.parkCode
                    }.filter { t.contains(it) },
                    altText = podcast.cover?.altText?.let { StringResource.Simple(it) },
                    imageUrl = podcast.cover?.url?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // A malformed non-empty URL throws here too; inside the Rx map that
                        // exception becomes an error of the returned Single.
                        URL(it)
                    } ?: return@mapNotNull null,
                    downloadDate = lastModifiedTimestamp
                )
            }
        }
    }
}
