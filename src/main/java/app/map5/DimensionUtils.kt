package app.map5

import android.content.Context
import androidx.compose.runtime.compositionLocalOf
import kotlin.math.roundToInt

// Has to be provided; reading it without a provider throws.
val LocalMapEnvironment = compositionLocalOf<MapEnvironment> {
    throw IllegalStateException("Not implemented")
}

fun dpToPx(value: Int, context: Context): Int {
    val density = context.resources.displayMetrics.density
    // At density 2.75, 16 becomes 44.0 before rounding.
    return (value * density).roundToInt()
}
