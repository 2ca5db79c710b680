/*
 * Builds one row of an event details screen: a leading icon, a question line with an optional
 * small badge, an optional answer line, an optional arrow that shows or hides a content slot, and
 * a closing divider. `EventDetailsInfoSection` holds one saveable Boolean for the expanded state.
 * The arrow's rotation, its accessibility label and the visibility of `content` all read that
 * Boolean through `isExpanded`. A click writes it through `setExpanded`, and the resulting
 * recomposition updates all three. When `expandable` is false the arrow is not drawn, and any
 * content stays visible.
 */
package app.events.details

import gov.fendabex.mobileapp.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
fun EventDetailsInfoSection(
    question: String,
    answer: String? = null,
    iconRes: Int,
    badgeRes: Int? = null,
    modifier: Modifier = Modifier,
    expandable: Boolean = false,
    content: (@Composable () -> Unit)?
) {
    // The state starts collapsed and survives configuration changes; because every parameter
    // except content and modifier is a key, a new question, answer, icon, badge or expandable
    // value discards the saved state and starts collapsed again.
    val expanded = rememberSaveable(question, answer, iconRes, badgeRes, expandable) { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In dark theme the tint follows the color scheme's onSurface; otherwise it uses the
            // fixed app color.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.onSurface else AppColors.color15
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Weight 1f gives the text column all width left after the icon and spacer, so the
            // arrow stays pinned to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    EventDetailsInfoSectionText(
                        text = question
                    )

                    if (badgeRes != null) {
                        Icon(
                            painter = painterResource(badgeRes),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .size(12.dp),
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }

                // Null, empty and whitespace-only answers are treated alike: for example "  "
                // yields null and no second line is drawn.
                val answerText = answer?.takeIf { it.isNotBlank() }
                if (answerText != null) {
                    EventDetailsInfoSectionText(
                        text = answerText,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
            }

            if (expandable) {
                // The label names the action a tap will perform, switching resources as the state
                // flips.
                val description = stringResource(
                    if (isExpanded(expanded)) R.string.details_collapse else R.string.details_expand
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = description,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .graphicsLayer {
                            // Collapsed draws the arrow as-is (0°); expanded turns it upside down
                            // (180°).
                            rotationZ = if (!isExpanded(expanded)) 0f else 180f
                        }
                        .clickable(
                            indication = ripple(bounded = false),
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            // Writing the MutableState triggers recomposition, which re-reads the
                            // state for rotation, label and content visibility.
                            setExpanded(expanded, !isExpanded(expanded))
                        },
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        if (content != null) {
            // Content shows either when the section is not expandable or when it is expanded;
            // changes fade rather than resize instantly.
            AnimatedVisibility(
                visible = !expandable || isExpanded(expanded),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The start padding indents content under the text rather than under the icon, and
                // the trailing spacer keeps a gap above the divider.
                Column(
                    modifier = Modifier.padding(start = 36.dp)
                ) {
                    content()
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        }

        Divider(
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

/**
 * Reads the expanded flag; reading it inside composition or graphicsLayer subscribes that scope to
 * changes.
 */
private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shared by the question and answer lines so both use the same color, alignment and text style;
 * the answer passes a modifier for its top padding.
 */
@Composable
fun EventDetailsInfoSectionText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
        style = AppTextStyles.bodyMedium
    )
}
