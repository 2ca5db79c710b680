package app.visits.media

import android.net.Uri
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import visit.details.VisitDetails

/**
 * What the visit details screen asks of its host: leave the screen, pick photos from the device,
 * or open one photo of the visit. VisitMediaController is the implementation.
 */
interface VisitMediaListener {
    fun close()

    fun setPhotoCallback(callback: (List<Uri>) -> Unit)

    fun showPhotoFor(
        parkName: String,
        parkCode: String,
        photos: List<VisitDetails.Visit.VisitImage>,
        media: MediaItemEntry,
    )
}
