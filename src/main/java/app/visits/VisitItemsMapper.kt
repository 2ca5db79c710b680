/*
 * Turns stored visit entries into UI visit rows, then turns those rows into map pins. toVisitItems
 * looks up each park name twice, once with common names and once without, and attaches gallery
 * images when a gallery is supplied. buildGalleryItems and buildCoverItems both use one shared pin
 * builder and differ only in how the marker bitmap is made. Lookups for each visit run
 * concurrently, and the results are gathered into one list.
 */
package app.visits

import android.graphics.Bitmap
import android.net.Uri
import android.util.Patterns
import app.marker.MarkerBitmapLoader
import app.marker.ParkCoordinatesProvider
import app.marker.ParkNameProvider
import app.resources2.Result
import app.ui.mapoverlay.MapOverlay
import visit.details.VisitListing.Visit
import visit.details.VisitListing.VisitsGallery
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.optionals.getOrNull

/**
 * The three providers only supply park names, park coordinates and marker bitmaps; the class keeps
 * no other state.
 */
class VisitItemsMapper(
    private val getParkNameByParkCodeProvider: ParkNameProvider,
    private val getParkCoordinatesByParkCodeProvider: ParkCoordinatesProvider,
    private val visitsImagesProvider: MarkerBitmapLoader
) {

    /**
     * flatMapSingle merges each inner Single as it finishes, so the list follows completion order
     * rather than input order. An error from any park-name lookup fails the whole list.
     */
    fun toVisitItems(
        visits: List<VisitsEntry>,
        onClick: (String) -> Unit,
        onVisitSelected: (String) -> Unit, visitsGallery: VisitsGallery?
    ): Single<List<Visit>> {
        return Observable.fromIterable(visits).flatMapSingle { visit ->
            Single.zip(
                getParkNameByParkCodeProvider.getParkName(visit.parkCode, includeCommon = true)
                    .subscribeOn(Schedulers.io()),
                getParkNameByParkCodeProvider.getParkName(visit.parkCode, includeCommon = false)
                    .subscribeOn(Schedulers.io())
            ) { parkName, pinName -> Pair(parkName, pinName) }
                .subscribeOn(Schedulers.io())
                .map { (parkName, pinName) ->
                    val matchingUserGalleryVisit = visitsGallery?.visits?.getOrNull()
                        ?.find { it.visitId == visit.id }
                    // If no gallery is passed or no gallery visit has this id, the images stay
                    // Loading and the size is null.
                    Visit(
                        visit.id,
                        matchingUserGalleryVisit?.images ?: Result.Loading(),
                        matchingUserGalleryVisit?.size,
                        with(VisitsEntry) { visit.getDate() },
                        visit.startDate,
                        parkName,
                        pinName,
                        visit.parkCode,
                        visit.pinOrder,
                        onClick = { onClick(visit.parkCode) },
                        onLongClick = { onVisitSelected(visit.id) }
                    )
                }
        }.toList()
    }

    /**
     * The marker is drawn from the count of non-web images, the pin name and the park code; the
     * image argument is ignored.
     */
    fun buildGalleryItems(visits: List<Visit>, onClick: (String) -> Unit): Single<List<MapOverlay.Pin>> =
        buildVisitItems(visits, onClick) { visit, filteredImages, image ->
            loadGalleryRequest(visit, filteredImages, image)
        }

    /**
     * The marker uses the first non-web image and falls back to the visit's first image, or
     * Uri.EMPTY when there are none; if every image is a web URL, the first web URL is used.
     */
    fun buildCoverItems(visits: List<Visit>, onClick: (String) -> Unit): Single<List<MapOverlay.Pin>> =
        buildVisitItems(visits, onClick) { visit, filteredImages, image ->
            loadCoverRequest(visit, filteredImages, image)
        }

    private fun loadGalleryRequest(
        visit: Visit,
        filteredImages: List<Uri>,
        image: Uri
    ): Single<Bitmap> = visitsImagesProvider.renderMarkerAsync(filteredImages.size, visit.pinName, visit.parkCode)

    private fun loadCoverRequest(
        visit: Visit,
        filteredImages: List<Uri>,
        image: Uri
    ): Single<Bitmap> = visitsImagesProvider.loadMarkerImage(
        uri = filteredImages.firstOrNull() ?: image,
        title = visit.pinName,
        parkCode = visit.parkCode
    )

    /**
     * The pin's image is the raw first image, while its count and has-images flag come from the
     * filtered list, so a visit with only web URLs shows an image but a count of 0.
     */
    private fun buildVisitItems(
        visits: List<Visit>,
        onClick: (String) -> Unit,
        loadMarkerIcon: (
            visit: Visit,
            filteredImages: List<Uri>,
            image: Uri
        ) -> Single<Bitmap>
    ): Single<List<MapOverlay.Pin>> = Observable.fromIterable(visits)
        .flatMapSingle { visit ->
            val image = visit.images.getOrNull()?.firstOrNull() ?: Uri.EMPTY
            // Web URLs are left out; only the remaining images are counted.
            val filteredImages = visit.images.getOrNull()
                ?.filter { !Patterns.WEB_URL.matcher(it.toString()).matches() } ?: emptyList()
            // Coordinates load on the io scheduler and the icon on the main thread; both must
            // succeed, but missing coordinates become null on the pin rather than an error.
            Single.zip(getParkCoordinatesByParkCodeProvider.getParkCoordinates(visit.parkCode).subscribeOn(Schedulers.io()),
                loadMarkerIcon(visit,filteredImages,image).subscribeOn(AndroidSchedulers.mainThread()),
                    { coordinates, bitmap ->
                MapOverlay.Pin(
                    visit.visitId,
                    visit.parkCode,
                    bitmap,
                    image,
                    visit.pinName,
                    filteredImages.size,
                    coordinates.getOrNull(),
                    filteredImages.isNotEmpty()
                ) { onClick(visit.parkCode) }
            })
        }.toList()
}
