/*
 * Shows a place's details: an optional clickable type-and-park-name line, the title, the open
 * status and an HTML description that can be collapsed behind read more. The collapsed height is
 * estimated by measuring split HTML segments against the available width under a six-line budget.
 * It is then compared with six bodyLarge font sizes to decide whether read more is needed. The
 * expanded flag is created once in placeDetails and passed to ReadMoreLayout, descriptionContent
 * and the click handler, which calls onReadMoreClick before setting the flag to true.
 */
package app.places.list

import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.component.ReadMoreLayout
import app.ui.component.TextHtml
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import app.data.providers.HtmlSegmenter
import app.data.providers.HtmlSegmenter.Segment
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.horizontalPadding

/**
 * Display the place detailed information.
 */
@Composable
fun placeDetails(modifier: Modifier = Modifier, state: Place.Details) {
    // rememberSaveable keeps this flag across configuration changes; it starts false, meaning not
    // expanded.
    val expanded = createDescriptionState()
    val density = LocalDensity.current

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {

        val textMeasurer = rememberTextMeasurer()

        // The description is split again only when its string changes; a null description yields
        // no segments, so collapsedHeight ends up 0.dp.
        val segments = remember(state.description) {
            state.description?.let { HtmlSegmenter.splitHtml(it) } ?: emptyList()
        }

        // Height taken by the first 6 lines of the description, used while it is collapsed.
        val collapsedHeight = remember(segments, constraints) {
            var height = 0.dp
            var usedLines = 0
            for (segment in segments) {
                // The heading style follows the level, and any level other than 1 to 3 uses
                // titleMedium; every non-heading segment uses bodyLarge.
                val style = when (segment) {
                    is Segment.Heading -> when (segment.level) {
                        1 -> AppTextStyles.headlineLarge
                        2 -> AppTextStyles.headlineMedium
                        3 -> AppTextStyles.titleLarge
                        4 -> AppTextStyles.titleMedium
                        else -> AppTextStyles.titleMedium
                    }

                    is Segment.Other -> AppTextStyles.bodyLarge
                }
                // The six-line budget is shared across segments: a 2-line heading followed by a
                // 10-line paragraph leaves 4, so the paragraph is measured with maxLines 4, and
                // every later segment is skipped once remainingLines reaches 0.
                val remainingLines = 6 - usedLines
                if (remainingLines > 0) {
                    // Measured at the BoxWithConstraints width less the horizontal padding, and
                    // capped at the lines still left in the budget.
                    val layout = textMeasurer.measure(
                        text = segment.content,
                        style = style,
                        maxLines = remainingLines,
                        constraints = Constraints(
                            maxWidth = (constraints.maxWidth -
                                with(density) { (AppSpacing.horizontalPadding * 2).roundToPx() }).coerceAtLeast(0)
                        ),
                    )
                    val bodyStyle = AppTextStyles.bodyLarge
                    // The height comes from bodyLarge whatever the segment's own style: lineCount
                    // × font size in px × the raw lineHeight number, converted to dp. For example,
                    // 3 lines × 16px × 1.5 gives 72px.
                    val linesHeight = with(density) {
                        (layout.lineCount * (bodyStyle.fontSize.toPx() * bodyStyle.lineHeight.value)).toDp()
                    }
                    usedLines += layout.lineCount
                    // Headings also add a fixed 32dp on top of their line height.
                    height += linesHeight + (if (segment is Segment.Heading) 32.dp else 0.dp)
                }
            }
            height
        }

        // The state is rebuilt whenever collapsedHeight changes, for example on a new width or
        // description. Read more is needed when the estimate exceeds six bodyLarge font sizes;
        // with a 16px font the threshold is 96px in dp.
        val needsReadMore = remember(collapsedHeight) {
            mutableStateOf(
                collapsedHeight > with(density) { (6 * AppTextStyles.bodyLarge.fontSize.toPx()).toDp() }
            )
        }

        // The horizontal padding here matches the amount subtracted from the measuring width
        // above, so the estimate uses the same text width the description gets.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.horizontalPadding)
                .padding(bottom = 19.dp)
        ) {

            // The header line appears only when there is a non-blank park name.
            if (!state.parkName.isNullOrBlank()) {
                val allText = buildAnnotatedString {
                    val typeText = when (state.type) {
                        PlaceType.PLACE -> stringResource(
                            R.string.park
                        )

                        PlaceType.CAMPGROUNDS -> stringResource(
                            R.string.campgrounds_titlecase
                        )

                        PlaceType.VISITOR_CENTER -> stringResource(
                            R.string.visitor_center_titlecase
                        )

                        PlaceType.THINGS_TO_DO -> stringResource(
                            R.string.things_to_do
                        )

                        null -> null
                    }
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                        if (typeText != null) append(typeText)
                    }
                    // The space is appended even without a type label, so a null type leaves a
                    // leading space before the park name.
                    append(" ")
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                        append(state.parkName)
                    }
                }

                // The single ellipsized line is one click target with a ripple that calls
                // state.onParkClick.
                Text(
                    text = allText,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { state.onParkClick() },
                        )
                        .fillMaxWidth(),
                    color = AppColors.color04,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.labelMediumAlt,
                )
            }
            // Title
            state.title?.apply {
                Text(
                    text = this,
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    style = AppTextStyles.headlineLarge
                )
            }

            // Status
            state.openStatus?.apply {
                PlaceOpenStatus(
                    Modifier.padding(top = 10.dp),
                    status = this
                )
            }

            // The theme colours are read here because applyTextColors is a plain function and
            // cannot read MaterialTheme; the text colour is converted to ARGB now, while the link
            // colour stays a Color until applyTextColors.
            if (state.description != null) {

                val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
                val linkColor = MaterialTheme.colorScheme.primary

                val description = @Composable {
                    descriptionContent(needsReadMore, collapsedHeight, state, textColor, linkColor, expanded)
                }

                // isCollapsed receives the expanded flag's current value, and isOverFlowing
                // receives needsReadMore; the whole description composable is passed as the
                // preview content.
                ReadMoreLayout(
                    modifier = Modifier.padding(top = 12.dp),
                    isCollapsed = isExpanded(expanded),
                    isOverFlowing = needsReadMore.value,
                    previewContent = description,
                    onClick = {
                        onReadMoreClicked(state, expanded)

                    },
                )
            }
        }
    }
}

/**
 * The flag starts false; as rememberSaveable state it is restored after configuration changes and
 * saved-state recreation.
 */
@Composable
private fun createDescriptionState(): MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }

private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The details' own callback runs first, then the flag is set; this file only ever sets the flag to
 * true.
 */
private fun onReadMoreClicked(details: Place.Details, expanded: MutableState<Boolean>) {
    details.onReadMoreClick()
    setExpanded(expanded, true)
}

@Composable
private fun descriptionContent(
    needsReadMore: MutableState<Boolean>,
    collapsedHeight: Dp,
    details: Place.Details,
    color: Int,
    linkColor: Color,
    expanded: MutableState<Boolean>,
) {
    // A fixed height is applied only while not expanded and needsReadMore is true, so descriptions
    // judged short are never cut. clipToBounds hides the overflow, and animateContentSize animates
    // the growth when the height constraint is dropped.
    val modifier = Modifier
        .fillMaxWidth()
        .animateContentSize()
        .clipToBounds()
        .then(
            if (!isExpanded(expanded) && needsReadMore.value) {
                Modifier.height(collapsedHeight)
            } else {
                Modifier
            }
        )

    // A null description becomes an empty string here, although placeDetails only calls this when
    // the description is non-null.
    TextHtml(
        modifier = modifier,
        html = details.description.orEmpty(), styleRes = R.style.TextAppearance_Html_Description,
        configure = {
            applyTextColors(color, linkColor, this)

        },
    )
}

/**
 * Called from TextHtml's configure lambda on the TextView. The text colour arrives already as
 * ARGB, while the Compose link colour is converted to ARGB here.
 */
private fun applyTextColors(
    color: Int,
    linkColor: Color,
    textView: TextView,
) {
    textView.setTextColor(color)
    textView.setLinkTextColor(linkColor.toArgb())
}
