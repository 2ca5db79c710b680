/*
 * Models the visit listing screen as nested data classes that pair display state with callback
 * lambdas, so the screen reports clicks outward instead of changing its own state; visits, images
 * and pins are wrapped in Result.
 */
package visit.details

import android.net.Uri
import app.resources2.Result
import com.mapbox.geojson.Point
import app.ui.mapoverlay.MapOverlay

data class VisitListing(
    val visitsGallery: VisitsGallery,
    val visitsGalleryPins: Result<List<MapOverlay.Pin>>,
    val selectedVisit: SelectedVisit,
    val showImagePins: Boolean,
    val onMarkerClick: (Point?) -> Unit,
    val onBackClick: () -> Unit,
    val onLayerClick: () -> Unit,
    val onPinsImageToggleClick: () -> Unit
) {

    /**
     * Both visit and confirmationDialog are nullable, so consumers must handle either being
     * absent.
     */
    data class SelectedVisit(
        val visit: Visit?,
        val confirmationDialog: ConfirmationDialog?,
        val onPinClick: () -> Unit,
        val onEditClick: () -> Unit,
        val onDeleteClick: () -> Unit,
        val onDismiss: () -> Unit
    ) {

        data class ConfirmationDialog(
            val title: String,
            val onConfirm: () -> Unit,
            val onDismiss: () -> Unit
        )
    }

    enum class VisitSortOrder(val title: String) {
        /**
         * Each title holds the label text for its order; RECENT is the gallery's default sortType.
         */
        RECENT("Recent first"), OLDER("Older first")
    }

    /**
     * parkName and pinName default to null, so a Visit can be built with only its parkCode.
     */
    data class Visit(
        val visitId: String,
        val images: Result<List<Uri>>,
        val size: Int?,
        val date: String,
        val startDate: Long?,
        val parkName: String? = null,
        val pinName: String? = null,
        val parkCode: String,
        val pinOrder: Int,
        val onClick: () -> Unit,
        val onLongClick: () -> Unit
    )

    data class VisitsGallery(
        val visits: Result<List<Visit>>,
        val onSortClick: (VisitSortOrder) -> Unit,
        val sortType: VisitSortOrder = VisitSortOrder.RECENT,
        val onAddVisitClick: () -> Unit
    )
}
