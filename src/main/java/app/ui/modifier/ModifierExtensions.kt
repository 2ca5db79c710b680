/*
 * Two padding presets on AppColors.color08: one plain, one with 4dp rounded corners. Both apply
 * applyPadding first.
 */
package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import app.ui.padding.applyPadding

fun Modifier.applyDefaultPadding(): Modifier {
    return applyPadding()
        .background(color = AppColors.color08)
}

fun Modifier.applyCompactPadding(): Modifier {
    // The background follows the padding in the chain, so it fills only the area inside it.
    return applyPadding()
        .background(
            color = AppColors.color08,
            shape = RoundedCornerShape(4.dp)
        )
}
