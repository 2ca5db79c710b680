package app.amenities2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TourMedia(
    private val numericId: Long?,
    override val slug: String?,
    private val shareUrl: String?,
    private val thumbnailUrl: String?,
    override val id: String,
    override val title: String,
    val mediaDescription: String,
    val credit: String,
    private val transcript: String,
    val audioDescriptionsUrl: List<String>,
    val subtitlesList: List<VideoSubtitle>,
    val versions: List<VideoVersion>,
) : TimedItem, Parcelable {
    override val category: String?
        get() = thumbnailUrl
    override val durationMillis: Long?
        get() = numericId
    override val label: String?
        get() = shareUrl
}
