/*
 * Builds the UI models for a park's visits screen. Visits and the park header are created with
 * Loading placeholders for their images and counts. loadMediaItems later fills one visit's images
 * by fetching that visit's favorite media ids and flagging each media item as cover, favorite or
 * video. Results are RxJava Singles, so nothing runs until subscribed.
 */
package app.visits

import android.content.Context
import android.net.Uri
import app.resources2.Result
import gov.fendabex.mobileapp.visits.data.usecase.GetFavoritesPhotosUseCase
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import androidx.compose.ui.geometry.Rect as GtfsLocalDataSource
import visit.details.VisitDetails.ParkHeader
import visit.details.VisitDetails.ParkHeader.Cover
import visit.details.VisitDetails.Visit
import visit.details.VisitDetails.Visit.VisitImage

class VisitMediaMapper(
    private val context: Context,
    private val favoritesPhotosUseCase: GetFavoritesPhotosUseCase
) {

    fun buildVisitItems(
        visits: List<VisitsEntry>,
        onAddPhotoClick: (VisitsEntry) -> Unit
    ): Single<List<Visit>> {
        // The order of the input visits is kept, and an empty list yields a Single of an empty
        // list.
        return Observable.fromIterable(visits)
            .map { visit ->
                Visit(
                    visitId = visit.id,
                    date = with(VisitsEntry) { visit.getDate() },
                    onAddPhotoClick = { onAddPhotoClick(visit) },
                    images = Result.Loading()
                )
            }
            .toList()
    }

    fun createParkHeader(
        parkName: String,
        parkCode: String,
        coverUri: String,
        parkImageUrl: String?
    ): ParkHeader {
        return ParkHeader(
            parkName,
            parkCode,
            cover = Cover(coverUri, parkImageUrl),
            visitsSize = Result.Loading(),
            mediaSize = Result.Loading()
        )
    }

    fun loadMediaItems(
        visitId: String,
        mediaItems: List<MediaItemEntry>,
        cover: Cover?,
        onClick: (MediaItemEntry) -> Unit,
        onExpand: (GtfsLocalDataSource, MediaItemEntry, String) -> Unit
    ): Single<List<VisitImage>> {
        // Favorite flags compare referenceUri against the relation media ids, so both must use the
        // same URI form. A null cover gives false, and an image matching the cover URI but
        // belonging to another visit is not marked as cover.
        return favoritesPhotosUseCase.invoke(visitId)
            .map(MediaIdExtractor::extractMediaIds)
            .map { favoriteIds ->
                mediaItems.map { mediaItem ->
                    VisitImage(
                        media = mediaItem,
                        visitId = visitId,
                        cover = cover?.image == mediaItem.referenceUri && cover.visitId == visitId,
                        favorite = favoriteIds.contains(mediaItem.referenceUri),
                        video = hasVideoMime(context, Uri.parse(mediaItem.referenceUri)),
                        onClick = { onClick(mediaItem) },
                        onExpand = { visitImage -> onExpand(visitImage, mediaItem, visitId) }
                    )
                }
            }
    }

    private fun hasVideoMime(context: Context, uri: Uri): Boolean {
        // A video MIME type from the content resolver wins; a non-video or missing type still
        // falls through to the extension check.
        context.contentResolver.getType(uri)?.let { type ->
            if (type.startsWith("video/")) return true
        }
        // The path is lowercased first, so for example /DCIM/Clip.MOV becomes /dcim/clip.mov and
        // matches the mov extension.
        uri.path?.lowercase()?.let { path ->
            if (path.matches(Regex(""".*\.(mp4|mkv|webm|avi|mov)$"""))) return true
        }
        return false
    }

    private object MediaIdExtractor {
        fun extractMediaIds(it: List<VisitsMediaRelationEntry>): List<String> = it
            .map(VisitsMediaRelationEntry::mediaId)
    }
}
