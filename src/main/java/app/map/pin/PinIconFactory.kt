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

class PinIconFactory(private val context: Context) {

    /**
     * Pin types not listed below get null rather than a bitmap, so callers must handle a missing
     * icon.
     */
    fun getPinIcon(pinType: PinType): Bitmap? {
        // Drawable resource ids per pin type
        val pinResId: Int = when (pinType) {
            PinType.PARK -> 2131231384
            PinType.WHERE_TO_STAY -> 2131231360
            PinType.PLACE -> 2131231391
            // Here WHAT_TO_SEE reuses the PLACE drawable and CAMPGROUND reuses WHERE_TO_STAY; the
            // dot variants give both their own drawables.
            PinType.WHAT_TO_SEE -> 2131231391
            PinType.CAMPGROUND -> 2131231360
            PinType.TRAILHEAD -> 2131231405
            PinType.VISITOR_CENTER -> 2131231411
            else -> {
                return null
            }
        }
        return createPinBitmap(pinResId, false)
    }

    fun getHighlightedPinIcon(pinType: PinType): Bitmap? {
        // Drawable resource ids per pin type
        val pinResId: Int = when (pinType) {
            PinType.PARK -> 2131231385
            PinType.WHERE_TO_STAY -> 2131231361
            PinType.PLACE -> 2131231392
            PinType.WHAT_TO_SEE -> 2131231392
            PinType.CAMPGROUND -> 2131231361
            PinType.TRAILHEAD -> 2131231406
            PinType.VISITOR_CENTER -> 2131231412
            else -> {
                return null
            }
        }
        return createPinBitmap(pinResId, true)
    }

    fun getDotPinIcon(pinType: PinType): Bitmap? {
        // Drawable resource ids per pin type
        val pinResId: Int = when (pinType) {
            PinType.PARK -> 2131231387
            PinType.WHERE_TO_STAY -> 2131231379
            PinType.PLACE -> 2131231397
            PinType.WHAT_TO_SEE -> 2131231418
            PinType.CAMPGROUND -> 2131231362
            PinType.TRAILHEAD -> 2131231407
            PinType.VISITOR_CENTER -> 2131231413
            else -> {
                return null
            }
        }
        return createPinBitmap(pinResId, false)
    }

    fun getHighlightedDotPinIcon(pinType: PinType): Bitmap? {
        // Drawable resource ids per pin type
        val pinResId: Int = when (pinType) {
            PinType.PARK -> 2131231388
            PinType.WHERE_TO_STAY -> 2131231377
            PinType.PLACE -> 2131231395
            PinType.WHAT_TO_SEE -> 2131231395
            PinType.CAMPGROUND -> 2131231364
            PinType.TRAILHEAD -> 2131231409
            PinType.VISITOR_CENTER -> 2131231415
            else -> {
                return null
            }
        }
        return createPinBitmap(pinResId, true)
    }


    /**
     * Each call inflates a new view and turns it into a bitmap. Highlighted icons set the drawable
     * as background of ImagePairBinding, others as image source of OverlayImagePairBinding.
     */
    private fun createPinBitmap(
        @DrawableRes iconRes: Int,
        highlighted: Boolean,
    ): Bitmap {
        val binding = if (highlighted) {
            ImagePairBinding.inflate(LayoutInflater.from(context)).apply {
                imageSecond.setBackgroundResource(iconRes)
            }
        } else {
            OverlayImagePairBinding.inflate(LayoutInflater.from(context)).apply {
                // The id checked below must equal the PLACE id in getDotPinIcon, or the margin
                // silently stops applying. Highlighted dots never get it.
                imageSecond.setImageResource(iconRes)
                // Add extra margin for the place dot icon
                if (iconRes == 2131231397) {
                    imageFirst.layoutParams =
                        (imageFirst.layoutParams as ConstraintLayout.LayoutParams?)?.also {
                            it.marginEnd = ScreenUtils.dpToPx(context, 3)
                        }
                }
            }
        }
        return UiHelper.captureView(binding.root)
    }


    companion object
}
