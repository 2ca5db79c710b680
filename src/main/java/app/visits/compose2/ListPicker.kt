/*
 * Shows a vertically scrolling wheel of values, with a tinted band across the middle and edges
 * that fade out. The list starts at the index of selected. A snap fling runs once at start and
 * again whenever scrolling stops, so the list settles on item boundaries. The first visible index
 * is watched as a flow, and onValueChange receives the value at that index once it has stayed
 * unchanged for 500 ms. The fade comes from a gradient mask applied by fadeEdges, and the helpers
 * at the end convert sp text units to dp using the current density.
 */
package app.visits.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.isSpecified
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun <T> ListPicker(
    selected: T, values: List<T>, widthInItems: Int = 6, onValueChange: (T) -> Unit,
    modifier: Modifier = Modifier, textStyle: TextStyle = LocalTextStyle.current, padding : Dp = 16.dp,
)
{
    val valuesLen = values.size
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = values.indexOf(selected))
    val flingBehavior = rememberSnapFlingBehavior(listState)
    // Row height is the raw lineHeight number times the raw fontSize number, read as dp, plus
    // padding above and below. For example, 1.25 and 16 with 16.dp padding give 20 + 32 = 52.dp.
    val textHeightDp = (textStyle.lineHeight.value * textStyle.fontSize.value).dp + 2 * padding
    LaunchedEffect(values) {
        // collectLatest cancels the pending delay whenever the index changes again, so only an
        // index held for 500 ms is reported. The effect restarts when values changes.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collectLatest { index -> delay(500); onValueChange(values[index % valuesLen]) }
    } ; LaunchedEffect(Unit) { listState.scroll { with(flingBehavior) { performFling(1f) } } }
    // Settle onto the nearest item whenever scrolling stops
    LaunchedEffect(listState.isScrollInProgress) {
        if(!listState.isScrollInProgress) { listState.scroll { with(flingBehavior) { performFling(1f) } } } }
    val edgesFade = remember {
        // The gradient is opaque only at the middle, so the centre stays fully visible and content
        // fades to nothing at the top and bottom.
        Brush.verticalGradient( 0f to Color.Transparent, .5f to Color.Black, 1f to Color.Transparent) }

    Box(modifier, Alignment.Center) {
        // This band is one row tall and centred, and it marks the selection slot behind the list.
        Box(Modifier.fillMaxWidth().height(textHeightDp)
                .background(Color(0xFF787880).copy(alpha = .08f), RoundedCornerShape(8.dp))
                .align(Alignment.Center))
        // The list is widthInItems rows tall. Integer division sets the end padding, so 6 gives 3
        // rows and 5 gives 2 rows of empty space above the first item and below the last.
        LazyColumn(Modifier.fillMaxWidth().height(textHeightDp * widthInItems).fadeEdges(edgesFade),
            listState, PaddingValues(vertical = widthInItems / 2 * textHeightDp),
            horizontalAlignment = Alignment.CenterHorizontally, flingBehavior = flingBehavior) {
            // Keys are the indices, so an item keeps its key by position, not by value.
            items(values.size, key = { it }) { index ->
                Text(values[index].toString(), Modifier.padding(vertical = padding),
                    style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        }
    }
}
// Offscreen layer so the DstIn gradient masks only this content
fun Modifier.fadeEdges(brush : Brush) =
    this.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            // DstIn keeps the drawn content only where the brush is opaque, scaling its alpha by
            // the gradient.
            drawRect(brush = brush, blendMode = BlendMode.DstIn) }
/**
 * Unspecified units pass through as Dp.Unspecified instead of being converted.
 */
fun Density.spToDp(textUnit: TextUnit): Dp =
    if (textUnit.isSpecified) textUnit.toDp() else Dp.Unspecified
/**
 * This reads the density of the current composition, so it can only be called from composable
 * code.
 */
@Composable fun TextUnit.toDp(): Dp = LocalDensity.current.spToDp(this)
