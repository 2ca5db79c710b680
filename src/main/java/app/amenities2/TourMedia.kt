/*
 * Parcelable media item for a tour stop that serves TimedItem through its getters; most fields are
 * private and reach callers only that way.
 */
package app.amenities2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TourMedia(
    private val numericId: Long?,
    private val slug: String?,
    private val shareUrl: String?,
    private val thumbnailUrl: String?,
    private val id: String,
    private val title: String,
    val mediaDescription: String,
    val credit: String,
    private val transcript: String,
    val audioDescriptionsUrl: List<String>,
    val subtitlesList: List<VideoSubtitle>,
    val versions: List<VideoVersion>,
) : TimedItem, Parcelable {
    /**
     * Getters map to other fields than their names: subtitle is slug, category is thumbnailUrl,
     * duration is numericId, label is shareUrl.
     */
    override fun getSubtitle(): String? = slug
    override fun getId(): String = id
    override fun getTitle(): String = title
    override fun getCategory(): String? = thumbnailUrl
    override fun getDurationMillis(): Long? = numericId
    override fun getLabel(): String? = shareUrl
}
