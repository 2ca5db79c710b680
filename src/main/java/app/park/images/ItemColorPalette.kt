/*
 * Maps each titled item's id hash onto a fixed resource color array, so an id keeps one color.
 */
package app.park.images

import android.content.Context
import app.amenities2.TitledItem
import gov.fendabex.mobileapp.R

class ItemColorPalette(
    context: Context,
) {
    private val colors: IntArray =
        context.resources.getIntArray(R.array.replacement_overlay_colors)

    fun colorFor(item: TitledItem): Int {
        // Clearing the sign bit keeps the array index non-negative.
        val positiveHash = item.id.hashCode().and(MASK_SIGN_BIT)
        return colors[positiveHash % colors.size]
    }

    private companion object {

        const val MASK_SIGN_BIT = 0x7fff_ffff
    }
}
