package app.design.dnd

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

/**
 * Drag state of a [DragDropColumn]: which lazy item is dragged, how far, and when it passes
 * another item ([onSwap] with the two lazy indices).
 */
class DragState(
    val lazyListState: LazyListState,
    private val onSwap: (Int, Int) -> Unit,
) {
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    private var draggedDelta by mutableFloatStateOf(0f)
    private var initialOffset by mutableIntStateOf(0)

    private val draggingItemInfo: LazyListItemInfo?
        get() = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex }

    /** How far the dragged item sits from its own layout position. */
    val draggingItemOffset: Float
        get() = draggingItemInfo?.let { initialOffset + draggedDelta - it.offset } ?: 0f

    /** How far the dragged item reaches past the viewport edge it is dragged towards (0 inside). */
    val distance: Float
        get() {
            val item = draggingItemInfo ?: return 0f
            val start = item.offset + draggingItemOffset
            val end = start + item.size
            val layoutInfo = lazyListState.layoutInfo
            return when {
                draggedDelta > 0 -> (end - layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                draggedDelta < 0 -> (start - layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
        }

    fun onStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) }
            ?.also {
                draggingItemIndex = it.index
                initialOffset = it.offset
            }
    }

    fun onDrag(offset: Offset) {
        draggedDelta += offset.y
        val item = draggingItemInfo ?: return
        val start = item.offset + draggingItemOffset
        val middle = start + item.size / 2f
        val target = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull {
            middle.toInt() in it.offset..(it.offset + it.size) && it.index != item.index
        } ?: return
        onSwap(item.index, target.index)
        // The item now sits at the target's index; its offset is read from there on.
        draggingItemIndex = target.index
    }

    fun onEnd() {
        draggingItemIndex = null
        draggedDelta = 0f
        initialOffset = 0
    }
}

@Composable
fun rememberDragState(lazyListState: LazyListState, onSwap: (Int, Int) -> Unit): DragState {
    val currentOnSwap by rememberUpdatedState(onSwap)
    return remember(lazyListState) { DragState(lazyListState) { from, to -> currentOnSwap(from, to) } }
}

/**
 * One item of a [DragDropColumn] at lazy [index]; while dragged it is drawn above the others and
 * follows the finger.
 */
@Composable
fun DraggableItem(
    dragState: DragState,
    index: Int,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = index == dragState.draggingItemIndex
    val dragModifier = if (isDragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = dragState.draggingItemOffset }
    } else {
        Modifier
    }
    Column(modifier = modifier.then(dragModifier)) {
        content(isDragging)
    }
}
