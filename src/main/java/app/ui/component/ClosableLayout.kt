/*
 * Builds a collapsible section: a header row holding a title and an arrow, an always-visible
 * titleContent slot, and detail content that a tap shows or hides. One saved Boolean drives all of
 * it. It decides whether detailContent or a dotted line appears, how far the arrow is rotated, and
 * which detailButtonText string becomes the arrow's description. Where taps land depends on
 * clickable: the whole column when it is true, otherwise the header row and the arrow.
 */
package app.ui.component

import app.ui.component.TextDetailsHeader as TitleText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import app.theme3.AppFonts

@Composable
fun ClosableLayout(
    title: String?,
    titleContent: @Composable ColumnScope.() -> Unit = {},
    haveDetails: Boolean,
    detailContent: @Composable ColumnScope.() -> Unit,
    detailButtonText: Pair<String?, String?>,
    modifier: Modifier = Modifier,
    clickable: Boolean = false,
) {
    // Starts as true, and while it is true the details stay hidden and the dots are shown;
    // rememberSaveable keeps the value across recomposition and state restoration.
    val isExpanded = rememberSaveable { createExpandedState() }
    val onToggle = { toggleExpanded(isExpanded) }

    var columnModifier = modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background)
    // When the whole layout is clickable, the click area covers the entire column
    if (haveDetails && clickable) {
        // Putting clickable ahead of the caller's modifier chain makes it outermost, so the ripple
        // and hit area include any padding or size the caller supplied.
        columnModifier = Modifier
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() }
            ) { onToggle() }
            .then(columnModifier)
    }

    Column(
        modifier = columnModifier
    ) {
        // When the column itself is not clickable, the header row takes the tap instead; if
        // haveDetails is false, nothing in the layout is clickable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (haveDetails && !clickable) Modifier.clickable(
                        indication = ripple(bounded = true),
                        interactionSource = remember { MutableInteractionSource() }
                    ) {
                        onToggle()
                    } else Modifier
                ), verticalAlignment = Alignment.CenterVertically
        ) {
            if (title != null) {
                TitleText(
                    text = title,
                    modifier = Modifier.weight(1f)
                )
            }

            // Padding on an empty Spacer adds 16dp on each side, leaving a 32dp gap between the
            // weighted title and the arrow.
            Spacer(modifier = Modifier.padding(horizontal = 16.dp))

            if (haveDetails) {
                // While the details are visible (isExpanded false), the first string is announced,
                // otherwise the second; a null string becomes an empty description.
                Icon(
                    painterResource(id = R.drawable.ic_expand_arrow),
                    contentDescription = if (!isExpanded.value) detailButtonText.first ?: ""
                    else detailButtonText.second ?: "",
                    modifier = Modifier
                        .graphicsLayer {
                            // The arrow rests at 0 degrees while isExpanded is true and turns 180
                            // degrees once the details are showing.
                            applyRotation(isExpanded, this@graphicsLayer)
                        }
                        .then(
                            if (clickable) Modifier else Modifier.clickable(
                                indication = ripple(bounded = false),
                                interactionSource = remember { MutableInteractionSource() }
                            ) {
                                // Reached only when clickable is false, so the arrow toggles
                                // through its own handler, with an unbounded ripple spreading past
                                // the icon bounds.
                                onToggle()
                            }
                        ),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        titleContent()

        // Because the initial state is true, the first tap is what reveals detailContent.
        if (!isExpanded.value && haveDetails) {
            detailContent()
        }

        if (isExpanded.value && haveDetails) {
            TextDots(modifier = Modifier.fillMaxWidth())
        }
    }
}

// Function to create the initial isExpanded state
private fun createExpandedState(): MutableState<Boolean> {
    return mutableStateOf(true)
}

// Function to toggle the isExpanded state
private fun toggleExpanded(isExpanded: MutableState<Boolean>) {
    // Flipping instead of assigning makes every tap alternate the state, whichever of the three
    // click handlers called onToggle.
    isExpanded.value = !isExpanded.value
}

private fun applyRotation(isExpanded: MutableState<Boolean>, block: GraphicsLayerScope) {
    block.rotationZ = if (isExpanded.value) 0f else 180f
}

@Composable
private fun TextDots(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.text_dots),
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 11.dp),
        color = Color(0xFFCCCCCC),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center
    )
}
