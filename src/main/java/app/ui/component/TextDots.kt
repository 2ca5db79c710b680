/*
 * Lays out a leader line across the available width: an optional start text, a run of dots, then
 * an end text. It measures both texts and a single dot with a text measurer and converts those
 * widths to dp. It then repeats the dot as many times as fit in the width left after both texts
 * and their paddings. The Row gives the dot text whatever space remains through its weight.
 */
package app.ui.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import compose.bridge.AppTextStyles

import kotlin.math.floor

@Composable
fun TextDots(
    modifier: Modifier = Modifier,
    last: Pair<String?, TextStyle>,
    current: Pair<String, TextStyle>,
    textStyle: TextStyle = AppTextStyles.labelLarge
) {
    val (start, startStyle) = last
    val (end, endStyle) = current
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
    ) {
        // maxWidth comes from the incoming constraints and is taken here as a plain dp number for
        // the arithmetic below.
        val containerWidth = maxWidth.value

        val bulletPluralTextMeasure = rememberTextMeasurer()
        val startTextStartPadding = 0.dp
        val startTextEndPadding = 4.dp
        val endTextStartPadding = 4.dp
        val endTextEndPadding = 0.dp
        // A null start text is measured and shown as an empty string, so it adds no width.
        val startSize = bulletPluralTextMeasure.measure(text = start ?: "", style = startStyle).size.width.pxToDp()
        val endSize = bulletPluralTextMeasure.measure(text = end, style = endStyle).size.width.pxToDp()
        val dotsSize = bulletPluralTextMeasure.measure(text = ".", style = textStyle).size.width.pxToDp()
        // Width left between both texts, filled with as many dots as fit
        val textAvailableForDots = floor(containerWidth) -
            (startSize + endSize + startTextStartPadding + startTextEndPadding + endTextStartPadding + endTextEndPadding).value
        // For example, a 300dp container with a 100dp start text, a 50dp end text and 8dp of
        // padding leaves 142dp, which fits 35 dots of 4dp each. If the texts are wider than the
        // container, the remainder is negative and this clamps the count to zero.
        val dotsCount = (textAvailableForDots / dotsSize.value).toInt().coerceAtLeast(0)
        val dots = ".".repeat(dotsCount)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The start text is capped at 70% of the container width, while the dot count above
            // uses its full measured width.
            Text(
                text = start ?: "",
                modifier = Modifier.padding(start = startTextStartPadding, end = startTextEndPadding)
                    .widthIn(max = (containerWidth * 0.7f).dp),
                style = startStyle
            )
            Text(
                text = dots,
                modifier = Modifier.weight(1f),
                style = textStyle
            )
            Text(
                text = end,
                modifier = Modifier.padding(start = endTextStartPadding, end = endTextEndPadding),
                style = endStyle
            )
        }
    }
}

/**
 * A labelLarge copy with a fixed grey color, declared at top level so callers can reach it.
 */
val dotsTextStyle = AppTextStyles.labelLarge.copy(color = Color(0xFF9C9B95))

/**
 * Converts a pixel width from the text measurer into dp at the current screen density; it is
 * composable because it reads LocalDensity.
 */
@Composable
private fun Int.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }
