package app.map5

import android.content.Context
import androidx.compose.runtime.compositionLocalOf
import fq.b_2

// Has to be provided; reading it without a provider throws.
val LocalMapEnvironment = compositionLocalOf<MapEnvironment> {
    throw IllegalStateException("Not implemented")
}

internal fun Int.dpToPx(context: Context): Int {
    val density = context.resources.displayMetrics.density
    // At density 2.75, 16 becomes 44.0 before b_2.f.
    return b_2.f(this * density)
}
