/*
 * Holds the immutable state of a trails screen: a header, external links, PDF maps, an optional
 * map block, filter chips, hiking categories and four trail lists. Nested types describe each
 * section, and most sections carry their click handlers as lambdas, so the model holds behaviour
 * as well as data. Enums fix the fixed choices: filter keys with their resources, document kinds
 * and difficulty levels with their display colors. Only the PDF map item is parcelable.
 */
package app.trails

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.park.constants.IconRes
import app.park.constants.ListLayout
import graphics.ColorConverter
import kotlinx.parcelize.Parcelize

/**
 * Data class equality also compares the handler lambdas inside the sections, and lambdas compare
 * by reference, so two models built with new lambdas are unequal even when their data matches. A
 * null mapBlockState means there is no map section.
 */
data class TrailsScreenModel(
    val headerState: HeaderDescriptionState,
    val externalUrlsState: ExternalUrlsState,
    val pdfMapsState: PdfMapsState,
    val mapBlockState: MapBlockState?,
    val filtersState: FilterSectionState,
    val hikingCategoriesState: HikingCategoriesState,

    val recentlyViewedTrails: List<TrailItem>,
    val popularHikes: List<TrailItem>,
    val otherHikes: List<TrailItem>,
    val trails: List<TrailItem>
) {
    data class ExternalUrlsState(
        val items: List<Item>
    ) {
        data class Item(
            val id: String,
            val title: String,
            val url: String,
            val onClick: () -> Unit
        )
    }

    /**
     * titleRes is always required, while the park name and HTML description may each be null.
     */
    data class HeaderDescriptionState(
        val parkName: String?,
        val descriptionHtml: String?,
        @StringRes val titleRes: Int
    )

    /**
     * hikesCount is stored apart from mapPins, so it need not equal mapPins.size.
     */
    data class MapBlockState(
        val hikesCount: Int,
        val mapPins: List<MapPin>,
        val onBrowseAllClick: () -> Unit
    )

    data class MapPin(
        val latitude: Double,
        val longitude: Double
    )

    data class FilterSectionState(
        val items: List<Item>
    ) {
        data class Item(
            val key: FilterKey,
            val onClick: () -> Unit
        )
    }

    /**
     * Each key pairs a string resource for its title with an optional drawable. The drawable is
     * private, so code outside the enum can only read titleRes.
     */
    enum class FilterKey(
        @StringRes val titleRes: Int,
        @DrawableRes private val iconRes: Int?
    ) {
        TYPE(
            titleRes = ListLayout.typeTitle,
            iconRes = IconRes.typeIcon
        ),
        LENGTH(
            titleRes = ListLayout.lengthTitle,
            iconRes = IconRes.lengthIcon
        ),
        DURATION(
            titleRes = ListLayout.durationTitle,
            iconRes = IconRes.durationIcon
        ),
        DIFFICULTY(
            titleRes = ListLayout.difficultyTitle,
            iconRes = IconRes.difficultyIcon
        ),
        FEATURE(
            titleRes = ListLayout.featureTitle,
            iconRes = IconRes.featureIcon
        ),
        ACTIVITY(
            titleRes = ListLayout.activityTitle,
            iconRes = IconRes.activityIcon
        ),
        ACCESSIBILITY(
            titleRes = ListLayout.accessibilityTitle,
            iconRes = IconRes.accessibilityIcon
        );

        companion object {
            /**
             * This is an extension declared in the companion, so outside callers need the
             * companion in scope, for example through an import. The when has no else branch, so a
             * new enum entry will not compile until it gets a label here. These fixed English
             * strings are separate from titleRes.
             */
            fun FilterKey.labelFor(): String = when (this) {
                TYPE -> "Type"
                LENGTH -> "Length"
                DURATION -> "Duration"
                DIFFICULTY -> "Difficulty"
                FEATURE -> "Feature"
                ACTIVITY -> "Activity"
                ACCESSIBILITY -> "Accessibility"
            }
        }
    }

    /**
     * exploreAllItem is kept apart from items and may be null when no "explore all" tile is shown.
     */
    data class HikingCategoriesState(
        val items: List<Item>,
        val exploreAllItem: Item?
    ) {
        data class Item(
            val id: String,
            val title: String,
            val image: Image?,
            val count: Int,
            val onClick: () -> Unit
        )
    }

    data class PdfMapsState(
        val items: List<TrailsPdfMapItem>,
        val onExploreClick: () -> Unit
    )

    @Parcelize
    data class TrailsPdfMapItem(
        val id: String,
        val title: String,
        val coverUrl: String?,
        val assetId: String?,
        val url: String?,
        val downloadSizeMb: Double?,
        val type: DocumentType
    ) : Parcelable {
        // The url's file name; falls back to the id's hash when the url is missing
        val urlOrFallback: String
            get() = runCatching { checkNotNull(url).substringAfterLast("/") }
                .getOrElse { id.hashCode().toString() }
    }

    data class TrailMetaSummary(
        val category: String?,
        val difficulty: Difficulty?,
        val distance: String?,
        val duration: String?
    )

    /**
     * typeLabel is always required, while difficulty, distance, duration and image may be missing.
     */
    data class TrailItem(
        val id: String,
        val title: String,
        val typeLabel: String,
        val difficulty: Difficulty?,
        val distance: String?,
        val duration: String?,
        val image: Image?,
        val isFavorite: Boolean,
        val onFavoriteClick: () -> Unit,
        val onClick: () -> Unit
    )

    enum class DocumentType {
        BROCHURE,
        PDF
    }

    /**
     * Each level carries its label and a background and text color pair. The colors are built
     * through ColorConverter once, when the enum class is initialized.
     */
    enum class Difficulty(
        val label: String,
        val backgroundColor: androidx.compose.ui.graphics.Color,
        val textColor: androidx.compose.ui.graphics.Color
    ) {
        EASY(
            label = "Easy",
            backgroundColor = ColorConverter.toColor(0xFFDFF1E8),
            textColor = ColorConverter.toColor(0xFF1F7A4D)
        ),
        MODERATE(
            label = "Moderate",
            backgroundColor = ColorConverter.toColor(0xFFF2EACB),
            textColor = ColorConverter.toColor(0xFF7A6600)
        ),
        HARD(
            label = "Hard",
            backgroundColor = ColorConverter.toColor(0xFFF5DADA),
            textColor = ColorConverter.toColor(0xFF8A2C2C)
        )
    }


    /**
     * parkCode is always set, while the url and the accessibility description may be null.
     */
    data class Image(
        val parkCode: String,
        val url: String?,
        val contentDescription: String?
    )
}
