/*
 * Renders an HTML snippet that starts collapsed to a height estimated from its parsed heading and
 * text blocks, then expands when tapped. The html is parsed once into blocks, and
 * measureBlocksHeight runs twice: once capped at collapsedLines and once uncapped. Comparing the
 * two decides whether the text overflows. The capped height then clips the HTML wrapper until
 * `expanded` turns true, and a bottom gradient plus a "show more" link appear only in that
 * collapsed, overflowing state.
 */
package app.trails.component2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.R as DesignSystemR
import app.html.LocalTextHtmlProvider
import compose.bridge.AppTextStyles
import trails.R as TrailsR

@Composable
fun ExpandableHtmlText(
    html: String,
    modifier: Modifier = Modifier,
    collapsedLines: Int = 6,
    fontResId: Int = DesignSystemR.font.montserrat_regular,
    textStyle: TextStyle = AppTextStyles.bodyLarge,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    linkColor: Color = MaterialTheme.colorScheme.primary,
) {
    // Blank input renders nothing, and returns before any state is remembered.
    if (html.isBlank()) return

    // The state is saveable, so expansion survives configuration changes, and keying it on html
    // resets it to collapsed when the content changes.
    var expanded by rememberSaveable(html) { mutableStateOf(false) }
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // Parsing is cached per html string, so recomposition does not re-parse.
    val nodes = remember(html) { HeadingParser.parse(html) }
    // HTML that parses to no blocks also renders nothing.
    if (nodes.isEmpty()) return

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Constraints come from BoxWithConstraints, so a width change re-runs the measurement and
        // line wrapping is recomputed for the new width.
        val measuredHeight = remember(nodes, constraints, collapsedLines, textStyle, density) {
            measureBlocksHeight(nodes, textMeasurer, textStyle, collapsedLines, constraints, density)
        }

        // Text overflows when the full, uncapped height of the blocks exceeds the height
        // measured within collapsedLines.
        val isOverflowing = remember(nodes, constraints, measuredHeight, textStyle, density) {
            measuredHeight < measureBlocksHeight(nodes, textMeasurer, textStyle, Int.MAX_VALUE, constraints, density)
        }

        // The wrapper that actually renders the HTML is supplied through a composition local
        // rather than created here.
        val textHtml = LocalTextHtmlProvider.current

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The whole text area is tappable to expand, and indication = null means the tap shows
            // no ripple.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { expanded = true }
            ) {
                // The fixed height applies only while collapsed and overflowing. Removing it lets
                // animateContentSize animate the growth to full height, and clipToBounds hides the
                // lines below the cap until then.
                textHtml.TextHtmlWrapper(
                    Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .clipToBounds()
                        .then(if (expanded || !isOverflowing) Modifier else Modifier.height(measuredHeight)),
                    html,
                    fontResId,
                ) {
                    // Colours are handed to the wrapper's configuration block as ARGB ints.
                    setTextColor(textColor.toArgb())
                    setLinkTextColor(linkColor.toArgb())
                }

                // The overlay is aligned to the Box's bottom, so it sits over the last visible
                // lines of the clipped text.
                AnimatedVisibility(
                    visible = !expanded && isOverflowing,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Fades out the bottom of the collapsed text.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, MaterialTheme.colorScheme.surface)
                                )
                            )
                    )
                }
            }

            // This uses the same visibility condition as the gradient. Nothing in this composable
            // sets `expanded` back to false, so once expanded the link stays hidden.
            AnimatedVisibility(
                visible = !expanded && isOverflowing,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Text(
                    text = stringResource(TrailsR.string.show_more),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                        ) { expanded = true },
                    color = MaterialTheme.colorScheme.primary,
                    style = AppTextStyles.labelLarge.copy(textDecoration = TextDecoration.Underline),
                )
            }
        }
    }
}

/**
 * Heading levels 1 to 4 get distinct styles; any other level, including 0, 5 or 6, falls back to
 * titleLarge.
 */
private fun textStyleFor(
    level: Int,
): TextStyle = when (level) {
    1 -> AppTextStyles.headlineLarge
    2 -> AppTextStyles.headlineMedium
    3 -> AppTextStyles.headlineSmall
    4 -> AppTextStyles.titleLarge
    else -> AppTextStyles.titleLarge
}

// Height of the blocks' first maxLines lines; headings add extra spacing.
private fun measureBlocksHeight(
    nodes: List<HeadingParser.Block>,
    textMeasurer: TextMeasurer,
    textStyle: TextStyle,
    maxLines: Int,
    constraints: Constraints,
    density: Density,
): Dp {
    // Running totals: measuredLines limits how many lines later blocks may still use, and
    // measuredHeight is the returned sum.
    var measuredLines = 0
    var measuredHeight = 0.dp
    for (node in nodes) {
        // Once earlier blocks use up maxLines, remaining is zero or less and every later block is
        // skipped. For example, with maxLines 6 and a 2-line heading, the next text block is
        // measured with at most 4 lines.
        val remaining = maxLines - measuredLines
        if (remaining > 0) {
            val style = when (node) {
                is HeadingParser.Block.Heading -> textStyleFor(node.level)
                is HeadingParser.Block.TextBlock -> textStyle
            }
            // Headings are measured in their own style, so font size affects where lines wrap. The
            // lineCount is all that is used from the result.
            val result = textMeasurer.measure(
                text = node.content,
                style = style,
                maxLines = remaining,
                constraints = constraints,
            )
            val bodyStyle = AppTextStyles.bodyLarge
            // Each line's height is computed from bodyLarge's font size in pixels times the raw
            // number of its lineHeight, whatever style the block was measured in.
            val blockHeight = with(density) {
                (result.lineCount * (bodyStyle.fontSize.toPx() * bodyStyle.lineHeight.value)).toDp()
            }
            measuredLines += result.lineCount
            // Headings add a flat 32.dp. In the example above, the capped height is 6 lines' worth
            // of that per-line height plus 32.dp.
            measuredHeight += blockHeight + if (node is HeadingParser.Block.Heading) 32.dp else 0.dp
        }
    }
    return measuredHeight
}
