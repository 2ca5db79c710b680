/*
 * Renders a lazy column of card-wrapped items, optionally preceded by a header row, that the user
 * can reorder by long-press dragging. Gestures from one list-wide detector feed a drag state built
 * over the same LazyListState. When that state reports a nonzero distance, a coroutine scrolls the
 * list by 1.3 times that amount, and only one such scroll runs at a time. Reorder callbacks arrive
 * as list-row positions, which count the header, and are shifted back to indices into items before
 * reaching onSwap.
 */
package app.design.dnd

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Full items = header.orEmpty() + items
@Composable
fun <T> DragDropColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    items: List<T>,
    dragEnabled: Boolean = true,
    onSwap: (Int, Int) -> Unit,
    header: (@Composable LazyItemScope.() -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) {
    // Running auto-scroll while an item is dragged past the list edge
    var scrollJob: Job? by remember { mutableStateOf<Job?>(null) }
    val gridState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    val dragDropState = rememberDragState(gridState) { from, to ->
        // Fix from and to, because we have fake header
        val fixedTo = when {
            // With a header, row 3 maps to items index 2, while row 0 (the header) and row 1 both
            // map to 0.
            header != null && to > 0 -> to - 1
            else -> to
        }
        onSwap.invoke(
            when {
                header != null && from > 0 -> from - 1
                else -> from
            },
            fixedTo,
        )
    }

    val dragModifier =
        if (dragEnabled) {
            // Keyed on dragDropState, so the gesture block restarts if a different state instance
            // is returned.
            Modifier.pointerInput(dragDropState) {
                this.detectDragGesturesAfterLongPress(
                    onDragStart = { offset ->
                        dragDropState.onStart(offset)
                    },
                    onDragEnd = {
                        dragDropState.onEnd()
                        scrollJob?.cancel()
                    },
                    onDragCancel = {
                        dragDropState.onEnd()
                        scrollJob?.cancel()
                    },
                    onDrag = { change, offset ->
                        change.consume()
                        dragDropState.onDrag(offset)
                        if (scrollJob?.isActive == true) return@detectDragGesturesAfterLongPress
                        val distance = dragDropState.distance
                        if (distance == 0f) {
                            scrollJob?.cancel()
                        } else {
                            // The job is kept so that drag end, drag cancel or a zero distance can
                            // stop it. The early return above means the next scroll starts only
                            // after this animation finishes or is cancelled. For example, a
                            // distance of 20f scrolls 26 px.
                            scrollJob = scope.launch {
                                dragDropState.lazyListState.animateScrollBy(
                                    distance * 1.3f,
                                    tween(easing = FastOutLinearInEasing),
                                )
                            }
                        }
                    },
                )
            }
        } else {
            // With dragging disabled no pointer handler is attached, so a long press does nothing.
            Modifier
        }

    LazyColumn(
        state = gridState,
        modifier = modifier.then(dragModifier),
        contentPadding = contentPadding,
    ) {
        // The header is emitted as its own lazy item, which makes it row 0 and pushes every item
        // down by one row.
        header
            ?.also {
                item {
                    it.invoke(this)
                }
            }

        // The index passed to DraggableItem is shifted to match LazyColumn rows, which the swap
        // callback undoes. isFirst and isLast use the unshifted index into items.
        itemsIndexed(
            items = items,
        ) { index, item ->
            DraggableItem(
                dragState = dragDropState,
                index = index + if (header != null) 1 else 0,
                isFirst = index == 0,
                isLast = index == items.lastIndex,
                modifier = Modifier,
            ) { isDragging ->
                val elevation by animateDpAsState(if (isDragging) 4.dp else 0.dp)
                // The elevation goes to 4 dp while this item is being dragged and back to 0 dp
                // when it is released.
                Card(
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = elevation,
                    ),
                ) {
                    itemContent(item)
                }
            }
        }
    }
}
