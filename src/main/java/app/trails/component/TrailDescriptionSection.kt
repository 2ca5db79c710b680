/*
 * Shows an HTML trail description clipped to about six lines, and expands it to full height when
 * the user taps the text, its fade overlay or the button below it. The description is split into
 * segments, and each segment is measured with a style chosen for its type. Two values come from
 * those measurements: a capped height estimate for the collapsed view, and a flag saying whether
 * the full text runs past six lines. The expanded state is saveable and keyed on the description.
 * One remembered callback sets that state and notifies the caller, so all three tap targets behave
 * alike.
 */
package app.trails.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import app.data.providers.HtmlSegmenter
import app.html.LocalTextHtmlProvider
import app.theme3.AppDimensions
import compose.bridge.AppTextStyles
import app.ui.component.ReadMoreButton

/**
 * Bottom padding of the whole section, applied after the caller's modifier.
 */
private val DescriptionBottomPadding = 19.dp

/**
 * Renders a styled trail description with "Read More" expansion.
 *
 * Splits the provided HTML into segments and estimates the height of the first six lines
 * to decide whether to show a compact view with a "Read More" button or the full content.
 * Text and link colors follow the app's theme.
 *
 * @param description HTML string for the trail description; blank values produce no content.
 * @param expandAndRun Callback invoked when the user taps "Read More" to expand.
 * @param modifier Optional Compose modifier for layout and padding.
 */
@Composable
fun TrailDescriptionSection(
    description: String,
    expandAndRun: () -> Unit = { },
    modifier: Modifier = Modifier,
) {

    // Blank input, including whitespace-only text, emits nothing at all, not even the divider.
    if (description.isBlank()) return
    // Keyed on the description, so a new description starts collapsed again, while the same one
    // keeps its state across recreation.
    var expanded by rememberSaveable(description) { mutableStateOf(false) }
    val density = LocalDensity.current

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimensions.contentPadding)
            .padding(top = 16.dp, bottom = DescriptionBottomPadding)
    ) {
        val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
        val linkColor = MaterialTheme.colorScheme.primary
        val textMeasurer = rememberTextMeasurer()
        // Segments are rebuilt only when the description changes.
        val segments = remember(description) { HtmlSegmenter.splitHtml(description) }
        val textRenderer = LocalTextHtmlProvider.current
        // Estimated height of the first six lines of the description
        val collapsedHeight = remember(segments, constraints, density) {
            // Walks the segments in order, measuring each with at most the lines still left of
            // six. For example, a 2-line heading followed by a 9-line paragraph measures as 2 and
            // 4 lines, and any later segment is skipped. Each segment's height is its line count
            // times bodyLarge's font size in pixels times the raw number of bodyLarge's line
            // height, whichever style measured it, plus 32.dp for a heading.
            var height = 0.dp
            var lines = 0
            for (segment in segments) {
                val style = iconFor(segment)
                val remainingLines = 6 - lines
                if (remainingLines > 0) {
                    // The constraints come from BoxWithConstraints, so the width is what remains
                    // after the horizontal padding.
                    val layout = textMeasurer.measure(
                        segment.content,
                        style,
                        maxLines = remainingLines,
                        constraints = constraints,
                    )
                    val segmentHeight = with(density) {
                        (layout.lineCount * (AppTextStyles.bodyLarge.fontSize.toPx() *
                                AppTextStyles.bodyLarge.lineHeight.value)).toDp()
                    }
                    lines += layout.lineCount
                    // Headings add extra spacing
                    height += segmentHeight + if (segment is HtmlSegmenter.Segment.Heading) 32.dp else 0.dp
                }
            }
            height
        }
        // The text overflows when its segments take more than the six lines of the estimate.
        val isOverflowing = remember(segments, constraints, density) {
            // Unlike the estimate, each segment is measured with no line cap, so the sum is the
            // full line count. Exactly six lines still counts as fitting.
            segments.sumOf { textMeasurer.measure(it.content, iconFor(it), constraints = constraints).lineCount } > 6
        }
        // Remembered so the three click targets share one lambda, which is rebuilt when the
        // overflow flag or the callback changes.
        val onReadMore = remember(isOverflowing, expandAndRun) {
            {
                // Taps on text that fits do nothing, so the caller is never told about an
                // expansion that did not happen.
                if (isOverflowing) {
                    expanded = true
                    expandAndRun()
                }
            }
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Spacer(Modifier.height(16.dp))
            // animateContentSize animates the change from the collapsed height to full height. The
            // click is disabled once the text is expanded or when it fits.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !expanded && isOverflowing,
                        onClick = onReadMore,
                    )
            ) {
                // The full description is rendered here, not the segments. The height limit and
                // clipToBounds hide whatever lies past the estimate.
                textRenderer.TextHtmlWrapper(
                    Modifier
                        .fillMaxWidth()
                        .clipToBounds()
                        .then(if (expanded || !isOverflowing) Modifier else Modifier.height(collapsedHeight)),
                    description,
                    R.style.TrailDescriptionText,
                ) {
                    // Colors are applied to the rendered view as ARGB ints taken from the current
                    // theme.
                    setTextColor(textColor)
                    setLinkTextColor(linkColor.toArgb())
                }

                if (!expanded && isOverflowing) {
                    // Drawn over the bottom of the clipped text, in a dark or light variant chosen
                    // by the system theme rather than the app theme. It is clickable too, so taps
                    // on the part of the text it covers still expand it.
                    Image(
                        painter = painterResource(
                            if (isSystemInDarkTheme()) {
                                R.drawable.trail_description_fade_dark
                            } else {
                                R.drawable.trail_description_fade_light
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onReadMore,
                            ),
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }

            if (!expanded && isOverflowing) {
                // Only this button shows a ripple; the text and overlay clicks use no indication.
                ReadMoreButton(
                    Modifier
                        .padding(top = 16.dp, end = 8.dp)
                        .then(
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = true),
                                onClick = { onReadMore() },
                            )
                        )
                )
            }
        }
    }
}

/**
 * Maps HTML segment types to the text style used to measure them.
 *
 * @param segment Parsed HTML segment from [app.data.providers.HtmlSegmenter].
 * @return Text style used for the segment when estimating its height.
 */
private fun iconFor(segment: HtmlSegmenter.Segment): TextStyle =
    when (segment) {
        is HtmlSegmenter.Segment.Heading -> when (segment.level) {
            // Levels 1 to 3 map to headline sizes. Level 4 and any other level, including values
            // above 4, use titleLarge.
            1 -> AppTextStyles.headlineLarge
            2 -> AppTextStyles.headlineMedium
            3 -> AppTextStyles.headlineSmall
            4 -> AppTextStyles.titleLarge
            else -> AppTextStyles.titleLarge
        }

        is HtmlSegmenter.Segment.Other -> {
            // Every segment that is not a heading is measured as body text.
            AppTextStyles.bodyLarge
        }
    }
