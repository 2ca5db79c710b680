package app.modifiers

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

/**
 * The loading placeholders' base look (SafeAreaModifiers.withSafeTop/withSafeBottom put the grey
 * block colour on it): a slow fade in and out while the content loads.
 */
fun Modifier.baseStyle(): Modifier = composed {
    val pulse by rememberInfiniteTransition(label = "placeholder")
        .animateFloat(0.4f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "placeholderAlpha")
    alpha(pulse)
}
