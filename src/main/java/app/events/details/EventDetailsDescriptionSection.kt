/*
 * Renders an optional HTML description that starts collapsed to a fixed number of lines and can be
 * expanded once by a tap. The text is split into heading and body segments, and each segment is
 * measured with a style matching its kind. The resulting preview height and overflow flag decide
 * whether the HTML view is clamped and whether the read-more control is offered.
 */
package app.events.details

import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.data.providers.HtmlSegmenter
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.component.ReadMoreLayout
import app.ui.component.TextHtml
import gov.fendabex.mobileapp.R

/**
 * Line budget shared across all segments of the collapsed preview, not applied per segment.
 */
private const val MAX_LINES = 6

@Composable
fun EventDetailsDescriptionSection(
    description: String?,
    modifier: Modifier = Modifier
) {
    // Null or blank descriptions compose nothing at all, so no empty section or read-more control
    // appears.
    val normalizedDescription = description?.takeIf { !it.isBlank() } ?: return
    // Saved across recreation; only the read-more click changes it, and only to true, so the
    // section never collapses again.
    var expanded by rememberSaveable { mutableStateOf(false) }
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()

    BoxWithConstraints(modifier = modifier.fillMaxWidth().padding(horizontal = 0.dp)) {
        val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
        val linkColor = MaterialTheme.colorScheme.secondary
        val segments =
            remember(normalizedDescription) {
                HtmlSegmenter.splitHtml(normalizedDescription)
            }
        // Keyed on constraints and density so rotation or font-scale changes trigger a new
        // measurement; without these keys the cached clamp height would be stale.
        val descriptionLayout =
            remember(segments, constraints, density.density, density.fontScale) {
                measureDescriptionLines(density, textMeasurer, segments, constraints)
            }
        val descriptionMaxHeight = descriptionLayout.first
        val hasMoreContent = descriptionLayout.second

        ReadMoreLayout(
            modifier = Modifier.fillMaxWidth(),
            previewContent = {
                TextHtml(
                    Modifier.fillMaxWidth()
                        .animateContentSize()
                        .clipToBounds()
                        .then(
                            if (expanded || !hasMoreContent) {
                                Modifier
                            } else {
                                // Clamped to the measured preview height only while collapsed and
                                // overflowing; clipToBounds hides the cut-off text and
                                // animateContentSize animates the change when expanded.
                                Modifier.height(descriptionMaxHeight)
                            }
                        ),
                    normalizedDescription,
                    R.style.TextAppearance_Html_Description
                ) {
                    applyHtmlColors(
                        textColor,
                        linkColor,
                        this
                    )
                }
            },
            // ReadMoreLayout shows its fade and button while isCollapsed is false.
            isCollapsed = expanded,
            isOverFlowing = hasMoreContent,
            onClick = { expanded = true }
        )
    }
}

/**
 * Applied to the TextView that renders the HTML, so theme colours reach both body text and links.
 */
private fun applyHtmlColors(
    textColor: Int,
    linkColor: Color,
    textView: TextView
) {
    textView.setTextColor(textColor)
    textView.setLinkTextColor(linkColor.toArgb())
}

/**
 * Measures the description segments and returns the height of the first [MAX_LINES] lines
 * together with whether the full description is taller than that.
 */
private fun measureDescriptionLines(
    density: Density,
    textMeasurer: TextMeasurer,
    segments: List<HtmlSegmenter.Segment>,
    constraints: Constraints
): Pair<Dp, Boolean> {
    val availableWidthPx = constraints.maxWidth
    // Zero width or no segments reports no overflow, which leaves the text unclamped rather than
    // clamped to zero height.
    if (availableWidthPx <= 0 || segments.isEmpty()) return Pair(0.dp, false)

    var totalHeight = 0.dp
    var limitedHeight = 0.dp
    var remainingLines = MAX_LINES
    var hasMore = false

    segments.forEach { segment ->
        if (segment.content.isBlank()) return@forEach
        // Headings count an extra 32dp below them in both totals, so the preview reserves the same
        // gap.
        val bottomSpacing = if (segment is HtmlSegmenter.Segment.Heading) 32.dp else 0.dp
        val style = segment.toTextStyle()
        val full = textMeasurer.measure(segment.content, style, constraints = constraints)
        // Segments that measure to nothing add neither lines nor height.
        if (full.lineCount <= 0 || full.size.height <= 0) return@forEach

        val fullHeight = with(density) { full.size.height.toDp() }
        totalHeight += fullHeight + bottomSpacing

        // Once the budget is spent, later segments only grow totalHeight, and the final check
        // turns that into overflow.
        if (remainingLines > 0) {
            val lines = minOf(full.lineCount, remainingLines)
            // Example: with 6 lines left, a 4-line segment fits whole and leaves 2; a following
            // 5-line segment is remeasured capped at 2 lines and marks overflow.
            val lim = if (lines == full.lineCount) {
                fullHeight
            } else {
                hasMore = true
                with(density) {
                    textMeasurer.measure(
                        segment.content,
                        style,
                        maxLines = remainingLines,
                        constraints = constraints
                    ).size.height.toDp()
                }
            }
            limitedHeight += lim + bottomSpacing
            remainingLines -= lines
        }
    }

    // This also catches text that fills exactly six lines but is followed by more segments,
    // because their height reaches only totalHeight.
    hasMore = hasMore || totalHeight > limitedHeight
    return Pair(limitedHeight, hasMore)
}

/**
 * Heading levels 1 to 3 get distinct styles, level 4 and any other level share headlineSmall, and
 * non-heading segments use bodyLarge.
 */
private fun HtmlSegmenter.Segment.toTextStyle(): TextStyle = when (this) {
    is HtmlSegmenter.Segment.Heading -> when (level) {
        1    -> AppTextStyles.headlineLarge
        2    -> AppTextStyles.headlineMedium
        3    -> AppTextStyles.titleLarge
        4    -> AppTextStyles.headlineSmall
        else -> AppTextStyles.headlineSmall
    }
    is HtmlSegmenter.Segment.Other -> AppTextStyles.bodyLarge
}
