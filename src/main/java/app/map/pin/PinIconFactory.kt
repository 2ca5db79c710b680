/*
 * Maps a PinType to a drawable and renders it into a map pin bitmap in four variants: plain,
 * highlighted, dot and highlighted dot. Each public getter picks a resource id, returns null for
 * unmapped types, and passes the id to createPinBitmap. The highlighted flag decides which layout
 * is inflated and how the icon is attached to it.
 */
package app.map.pin

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImagePairBinding
import app.ui.binding.OverlayImagePairBinding
import app.map5.MapPin.PinType
import app.ui2.ScreenUtils
import app.ui2.UiHelper
import gov.fendabex.mobileapp.R

class PinIconFactory(private val context: Context) {

    /**
     * WHAT_TO_SEE reuses the PLACE drawable and CAMPGROUND reuses the WHERE_TO_STAY drawable, so
     * each pair renders identically.
     */
    fun getPinIcon(pinType: PinType): Bitmap? {
        // Drawable resource ids per pin type
        val pinResId: Int = when (pinType) {
            PinType.PARK -> R.drawable.pin_icon_factory_park
            PinType.WHERE_TO_STAY -> R.drawable.pin_icon_factory_where_to_stay
            PinType.PLACE -> R.drawable.pin_icon_factory_place
            PinType.WHAT_TO_SEE -> R.drawable.pin_icon_factory_place
            PinType.CAMPGROUND -> R.drawable.pin_icon_factory_where_to_stay
            PinType.TRAILHEAD -> R.drawable.pin_icon_factory_trailhead
            PinType.VISITOR_CENTER -> R.drawable.pin_icon_factory_visitor_center
            else -> {
                // Any PinType not listed here yields null instead of a bitmap, so callers must
                // handle a missing icon.
                return null
            }
        }
        return createPinBitmap(pinResId, false)
    }

    /**
     * Uses the same type sharing as getPinIcon, but with the highlighted drawables and the
     * highlighted layout.
     */
    fun getHighlightedPinIcon(pinType: PinType): Bitmap? {
        // Drawable resource ids per pin type
        val pinResId: Int = when (pinType) {
            PinType.PARK -> R.drawable.pin_icon_factory_park_0299
            PinType.WHERE_TO_STAY -> R.drawable.pin_icon_factory_where_to_stay_0281
            PinType.PLACE -> R.drawable.pin_icon_factory_place_02a0
            PinType.WHAT_TO_SEE -> R.drawable.pin_icon_factory_place_02a0
            PinType.CAMPGROUND -> R.drawable.pin_icon_factory_where_to_stay_0281
            PinType.TRAILHEAD -> R.drawable.pin_icon_factory_trailhead_02ae
            PinType.VISITOR_CENTER -> R.drawable.pin_icon_factory_visitor_center_02b4
            else -> {
                return null
            }
        }
        return createPinBitmap(pinResId, true)
    }

    /**
     * In the dot set every listed type has its own drawable. PLACE's drawable is the one
     * createPinBitmap checks before adding extra margin.
     */
    fun getDotPinIcon(pinType: PinType): Bitmap? {
        // Drawable resource ids per pin type
        val pinResId: Int = when (pinType) {
            PinType.PARK -> R.drawable.pin_icon_factory_park_029b
            PinType.WHERE_TO_STAY -> R.drawable.pin_icon_factory_where_to_stay_0293
            PinType.PLACE -> R.drawable.trails_overlay_drawable_id
            PinType.WHAT_TO_SEE -> R.drawable.pin_icon_factory_what_to_see
            PinType.CAMPGROUND -> R.drawable.pin_icon_factory_campground
            PinType.TRAILHEAD -> R.drawable.pin_icon_factory_trailhead_02af
            PinType.VISITOR_CENTER -> R.drawable.pin_icon_factory_visitor_center_02b5
            else -> {
                return null
            }
        }
        return createPinBitmap(pinResId, false)
    }

    /**
     * Here PLACE and WHAT_TO_SEE share a drawable, while CAMPGROUND keeps its own.
     */
    fun getHighlightedDotPinIcon(pinType: PinType): Bitmap? {
        // Drawable resource ids per pin type
        val pinResId: Int = when (pinType) {
            PinType.PARK -> R.drawable.pin_icon_factory_park_029c
            PinType.WHERE_TO_STAY -> R.drawable.pin_icon_factory_where_to_stay_0291
            PinType.PLACE -> R.drawable.pin_icon_factory_place_02a3
            PinType.WHAT_TO_SEE -> R.drawable.pin_icon_factory_place_02a3
            PinType.CAMPGROUND -> R.drawable.pin_icon_factory_campground_0284
            PinType.TRAILHEAD -> R.drawable.pin_icon_factory_trailhead_02b1
            PinType.VISITOR_CENTER -> R.drawable.pin_icon_factory_visitor_center_02b7
            else -> {
                return null
            }
        }
        return createPinBitmap(pinResId, true)
    }


    /**
     * Inflates a new binding on every call, so each call returns a separate bitmap.
     */
    private fun createPinBitmap(
        @DrawableRes iconRes: Int,
        highlighted: Boolean,
    ): Bitmap {
        val binding = if (highlighted) {
            ImagePairBinding.inflate(LayoutInflater.from(context)).apply {
                // In the highlighted layout the icon is set as the background of imageSecond
                // rather than as its image.
                imageSecond.setBackgroundResource(iconRes)
            }
        } else {
            OverlayImagePairBinding.inflate(LayoutInflater.from(context)).apply {
                imageSecond.setImageResource(iconRes)
                // Add extra margin for the place dot icon
                if (iconRes == R.drawable.trails_overlay_drawable_id) {
                    // Only the PLACE case of getDotPinIcon passes this drawable. The margin of 3
                    // dp is converted to pixels, and layoutParams is reassigned so the view takes
                    // the changed marginEnd.
                    imageFirst.layoutParams =
                        (imageFirst.layoutParams as ConstraintLayout.LayoutParams?)?.also {
                            it.marginEnd = ScreenUtils.dpToPx(context, 3)
                        }
                }
            }
        }
        // Captures the whole root, holding both images, rather than the icon view alone.
        return UiHelper.captureView(binding.root)
    }


    companion object
}
