/*
 * Converts dp to pixels with the system display metrics; at density 3.0, 8dp gives 24px.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter

import android.content.res.Resources
import android.util.TypedValue

fun dpToPx(dp: Float): Float {
    return applyDipDimension(dp)
}

private fun applyDipDimension(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    )
}
