/*
 * Draws a rounded row of equal-width segments with a highlight that slides under the selected one.
 * segmentedControl splits the measured width evenly, animates the highlight's x offset toward the
 * selected index and lays out one segmentItem per option on top of it. Selection state lives with
 * the caller: each item reports taps through its own callback, and the highlight moves only when
 * the caller passes a new list with a different item marked selected.
 */
package ui.segmented

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

/**
 * Renders one tappable label whose taps go straight to onSelected with no ripple, exposing the Tab
 * role to accessibility services.
 */
@Composable
private fun segmentItem(
    text: String,
    selected: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier =
            modifier
                .clip(shape = RoundedCornerShape(percent = 50))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Tab,
                    onClick = onSelected,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // Selected text uses color20 so it contrasts with the color09 highlight, while unselected
        // text is drawn in color09 itself.
        Text(
            text = text,
            color = if (selected) AppColors.color20 else AppColors.color09,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
        )
    }
}

@Composable
fun segmentedControl(options: List<SegmentedControlItem>, modifier: Modifier = Modifier) {
    // An empty list still gives a divisor of 1, so the highlight spans the full width.
    val maxIndex = options.size.coerceAtLeast(1)
    val shape = RoundedCornerShape(130.dp)

    // Find the index of the currently selected option
    val selectedIndex = options.indexOfFirst { it.selected }

    BoxWithConstraints(
        modifier =
            modifier
                .height(50.dp)
                .clip(shape = shape)
                .background(Color(0x4D000000))
                .selectableGroup(),
    ) {
        // For example, 300dp across 3 options gives 100dp segments, and selecting index 2 targets
        // 200dp. When nothing is selected, indexOfFirst returns -1 and coerceIn pins it to 0, so
        // the highlight sits under the first item. When several items are selected, the first one
        // wins.
        val width = maxWidth / maxIndex

        // Animate the offset for smooth transitions
        val offsetAnimation by
            animateDpAsState(
                targetValue = width * selectedIndex.coerceIn(0, maxIndex - 1),
                animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                label = "segmentedOffset",
            )
        // Drawn before the Row so the labels sit on top of it, and its 6dp padding insets the
        // visible highlight to the width minus 12dp.
        Box(
            modifier =
                Modifier.offset(x = offsetAnimation)
                    .width(width)
                    .fillMaxHeight()
                    .padding(6.dp)
                    .clip(shape = shape)
                    .background(AppColors.color09)
        )
        // The 6dp side padding and SpaceBetween put item i at 6dp plus i times the width, which
        // matches the highlight's inset. For 300dp and 3 items, the 88dp items start at 6, 106 and
        // 206dp.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            options.forEachIndexed { _, option ->
                segmentItem(
                    text = option.text,
                    selected = option.selected,
                    onSelected = option.onSelected,
                    modifier = Modifier.width(width - 12.dp).fillMaxHeight(),
                )
            }
        }
    }
}
