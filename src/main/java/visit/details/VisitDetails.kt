/*
 * Holds the state of a park's visit-details screen: loaded data plus the callbacks the screen
 * invokes. Visits and their images arrive as Result values. items flattens them into keyed list
 * rows, using placeholders while data loads and an Empty row for a visit with no images.
 * mediaItems gathers the loaded images of all visits into one list. withFavoriteImage changes
 * state by returning a new Visit rather than mutating the existing one.
 */
package visit.details

import app.resources2.Result
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import androidx.compose.ui.geometry.Rect

data class VisitDetails(
    val topBar: TopBar,
    val header: Result<ParkHeader>,
    val permissionDialog: PermissionDialog,
    val visits: Result<List<Visit>>,
    val onScrolled: () -> Unit,
    val selectedItem: SelectedItem?,
    val onMakeCoverClick: () -> Unit,
    val onFavoriteClick: () -> Unit,
    val onHidePhoto: () -> Unit,
    val onOverlayClick: () -> Unit,
    val onBackClick: () -> Unit,
) {
    data class Visit(
        val visitId: String,
        val date: String,
        val onAddPhotoClick: () -> Unit,
        val images: Result<List<VisitImage>>,
    ) {
        /**
         * Returns a copy in which each image whose referenceUri equals imageUrl takes the given
         * favorite value, applied through Result.map. Every matching image changes, not just the
         * first, and all other fields stay the same.
         */
        fun withFavoriteImage(
            imageUrl: String,
            favorite: Boolean,
        ): Visit {
            return copy(
                images = Result.map(images) { setFavoriteFor(imageUrl, favorite, it) },
            )
        }

        private fun setFavoriteFor(imageUrl: String, favorite: Boolean, images: List<VisitImage>): List<VisitImage> {
            // The capacity is set to images.size because the output keeps the same length and
            // order as the input.
            return buildList(images.size) {
                images.forEach {
                    if (it.media.referenceUri == imageUrl) {
                        add(it.copy(favorite = favorite))
                    } else {
                        add(it)
                    }
                }
            }
        }

        /**
         * The image carries its own visitId, so an entry taken from the flattened mediaItems list
         * still identifies its visit.
         */
        data class VisitImage(
            val media: MediaItemEntry,
            val visitId: String,
            val cover: Boolean,
            val favorite: Boolean,
            val video: Boolean,
            val onClick: () -> Unit,
            val onExpand: (Rect) -> Unit,
        )
    }

    data class ParkHeader(
        val parkName: String,
        val parkCode: String,
        val cover: Cover?,
        val visitsSize: Result<Int>,
        val mediaSize: Result<Int>,
    ) {
        data class Cover(
            val image: String,
            val visitId: String?,
        )
    }

    val mediaItems: List<Visit.VisitImage>
        get() {
            // This getter rebuilds the list on every access. It returns an empty list until the
            // visits are loaded, and a visit whose images are not loaded adds nothing.
            val items = visits.getOrNull() ?: return emptyList()
            return buildList {
                items.forEach {
                    it.images.getOrNull()?.let { images ->
                        addAll(images)
                    }
                }
            }
        }

    // Rows shown in the list; placeholders stand in while the visits are still loading.
    val items: List<ListItem> = buildList {
        // This initializer runs once, when the object is built. While the visits are unloaded, the
        // ten placeholders have a null visitId, so their keys become ph_null_0 through ph_null_9.
        val visits = visits.getOrNull()
        if (visits == null) {
            for (i in 0 until 10) {
                add(ListItem.Placeholder(index = i))
            }
        } else {
            visits.forEach { visit ->
                addAll(visitItems(visit))
            }
        }
    }

    private fun visitItems(visit: Visit): List<ListItem> = buildList {
        add(ListItem.Header(visit))
        // A Loading visit gets ten placeholders keyed by visit, for example ph_v1_0 to ph_v1_9.
        // Any other non-Success state adds nothing beyond the header.
        when (val images = visit.images) {
            is Result.Loading -> {
                for (i in 0 until 10) {
                    add(ListItem.Placeholder(visitId = visit.visitId, index = i))
                }
            }
            is Result.Success -> {
                if (images.data.isEmpty()) {
                    add(ListItem.Empty(visitId = visit.visitId))
                } else {
                    // The index restarts at 0 for each visit. The key joins visitId and
                    // referenceUri, for example image_v1_uriA.
                    images.data.forEachIndexed { index, it ->
                        add(
                            ListItem.Image(
                                image = it,
                                key = "image_${visit.visitId}_${it.media.referenceUri}",
                                index = index,
                            ),
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    sealed interface ListItem {
        /**
         * The distinct prefixes keep the header, placeholder, empty and image keys of the same
         * visit apart.
         */
        val key: String

        data class Header(val visit: Visit) : ListItem {
            override val key: String = "header_${visit.visitId}"
        }

        data class Placeholder(
            val visitId: String? = null,
            val index: Int,
        ) : ListItem {
            override val key: String = "ph_${visitId}_$index"
        }

        data class Empty(
            val visitId: String,
        ) : ListItem {
            override val key: String = "empty_$visitId"
        }

        data class Image(
            val image: Visit.VisitImage,
            override val key: String,
            val index: Int,
        ) : ListItem
    }

    data class TopBar(
        val onBackClick: () -> Unit,
        val onChangeCoverClick: () -> Unit,
    )

    data class PermissionDialog(
        val visible: Boolean,
        val onDismiss: () -> Unit,
        val onAllow: () -> Unit,
    )

    data class SelectedItem(
        val image: MediaItemEntry,
        val favorite: Boolean,
        val cover: Boolean,
        val visitId: String,
        val offset: Rect?,
    )
}
