/*
 * Builds the passport screen model from the view-model state and loads the images for one stamp.
 * buildPassport turns each stamp response into a PassportStamp.Stamp, with a location taken from
 * the first detail block that yields a point, and leaves pins and pin icons as Loading.
 * extractPins then reads the coordinates off those stamps, and mapPins hands the resulting pins to
 * the renderer. loadStampBitmaps is separate: it fetches up to ten images concurrently and tags
 * each result with its original index.
 */
package app.passport.render

import android.content.Context
import android.graphics.Bitmap
import app.amenities2.ParkImageLoader
import app.utils.toPoint
import app.resources2.Result
import com.mapbox.geojson.Point
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.PassportStamp
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixViewModel

class PassportStampMapper(
    private val stampsMarkerIconProvider: PassportStampRenderer,
    private val context: Context,
) {
    /**
     * Tries campground details first, then place details, then visitor-center details, and returns
     * null if none gives a point. A campground block whose toPoint() returns null does not end the
     * search; the code falls through to the place details.
     */
    private fun findStampPoint(response: ZendeNixDataResponse): Point? {
        val campgrounds = response.campgroundDetails
        if (campgrounds != null) {
            val point = campgrounds.toPoint()
            if (point != null) return point
        }

        return response.placesDetails?.toPoint()
            ?: response.visitorCenterDetails?.toPoint()
    }

    /**
     * A null stamp or null image list completes at once with an empty list. Each fetch is
     * subscribed on the io scheduler, so fetches run concurrently and flatMapSingle emits them in
     * completion order, not list order. The index in each pair is what ties a bitmap back to its
     * URL. A failed fetch becomes an empty Optional, so one failure does not fail the whole list.
     */
    fun loadStampBitmaps(stamp: PassportStamp.Stamp?, parkCode: String): Single<List<Pair<Int, Optional<Bitmap>>>> {
        val images = stamp?.images
            ?: return Single.just(emptyList())
        return Observable.fromIterable(
            images
                .withIndex()
                .take(10)
        ).flatMapSingle { (index, url) ->
            ParkImageLoader(context).fetchImage(url, parkCode)
                .subscribeOn(Schedulers.io())
                .map { index to Optional.of(it) }
                .onErrorReturnItem(index to Optional.empty())
        }.toList()
    }

    fun buildPassport(
        state: ZendeNixViewModel.InternalState,
        onPinClicked: (Point) -> Unit,
        onStampClicked: (String) -> Unit,
        onStampLinkClicked: (String) -> Unit,
        onLayerClicked: () -> Unit
    ): PassportStamp {
        // Null image URLs become empty strings rather than being dropped, so the image count and
        // positions match the response. A null images list gives a size of 0.
        val stamps = state.stamps?.map { stamp ->
            val images = stamp.getImages()?.map { it.url.orEmpty() }
            val stampLocation = findStampPoint(stamp)
            PassportStamp.Stamp(
                id = stamp.id,
                parkCode = state.parkCode,
                title = stamp.label,
                images = images,
                size = images?.size ?: 0,
                coordinates = stampLocation,
                onClick = onStampClicked
            )
        }
        // Pins and pin icons are not computed here; both start as Loading.
        return PassportStamp(
            parkName = state.parkName,
            stamps = stamps,
            size = stamps?.size ?: 0,
            pins = Result.Loading(),
            pinsIcons = Result.Loading(),
            onPinClicked = onPinClicked,
            onStampClicked = onStampClicked,
            onStampLinkClicked = onStampLinkClicked,
            onLayerClicked = onLayerClicked,
        )
    }

    /**
     * Stamps without coordinates produce no pin, and a null stamps list yields an empty list. The
     * last three Pin arguments are always null, null and 0.0.
     */
    fun extractPins(passport: PassportStamp) =
        (passport.stamps ?: emptyList()).mapNotNull { stamp ->
            stamp.coordinates?.let {
                PassportStamp.Pin(
                    id = stamp.id,
                    point = it,
                    null,
                    null,
                    0.0,
                )
            }
        }

    /**
     * Delegates rendering entirely to the injected PassportStampRenderer.
     */
    fun mapPins(pins: List<PassportStamp.Pin>) =
        stampsMarkerIconProvider.renderPins(pins)
}
