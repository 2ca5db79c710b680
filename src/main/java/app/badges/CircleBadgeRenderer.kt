/*
 * Builds a small square badge bitmap by layering an icon resource, tinted white, over a
 * rounded-rectangle background and drawing both onto a new bitmap whose sizes come from the dp
 * constants.
 */
package app.badges

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import app.map5.dpToPx

class CircleBadgeRenderer(
    private val context: Context
) {

    private companion object {
        const val BADGE_SIZE_DP = 22
        const val ICON_SIZE_DP = 14
        const val CORNER_RADIUS_DP = 6
    }

    fun renderBadge(
        @DrawableRes iconRes: Int,
    ): Bitmap? {

        val outerSize = dpToPx(
            BADGE_SIZE_DP, context
        )
        // The padding centres the icon; if dpToPx returned 44 and 28, each side would get (44 -
        // 28) / 2 = 8 px, and integer division drops any odd remainder.
        val padding =
            (outerSize - dpToPx(ICON_SIZE_DP, context)) / 2

        // mutate() keeps the white tint from changing other drawables loaded from the same
        // resource, and a missing resource returns null instead of a bitmap.
        val baseDrawable = AppCompatResources.getDrawable(context, iconRes)?.mutate()
            ?: return null

        DrawableCompat.setTint(baseDrawable, Color.WHITE)

        val layered = LayerDrawable(
            arrayOf(
                createBackground(),
                baseDrawable
            )
        ).apply {
            // Layer 1 is the icon, so only it is inset, while layer 0, the background, fills the
            // whole bounds.
            setLayerInset(1, padding, padding, padding, padding)
            // The layers draw within these bounds, so without them nothing would appear.
            setBounds(0, 0, outerSize, outerSize)
        }

        val bitmap = createBitmap(outerSize, outerSize)
        val canvas = Canvas(bitmap)
        layered.draw(canvas)

        return bitmap
    }

    private fun createBackground() = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = dpToPx(CORNER_RADIUS_DP, context).toFloat()
        setColor("#0C5A3A".toColorInt())
    }
}
