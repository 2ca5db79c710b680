/*
 * Shows a horizontally snapping row of announcement cards above a row of dot indicators. One
 * LazyListState is shared by both parts: the card row scrolls it, selectedIndex is derived from
 * its first visible item index, and the indicator row reads that index to highlight one dot.
 * Tapping a card on the last item calls onClickClose. On any other card, a tap launches a
 * coroutine that scrolls to the item after the currently selected one. Each card is laid out as a
 * text card or a general card depending on the type of its textInformation.
 */
package announcement

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import announcement2.AnnouncementCard
import announcement2.AnnouncementTextCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.home3.Announcement
import compose.bridge.AppColors

/**
 * Lays out one dot per announcement and highlights the dot whose index equals selectedIndex; an
 * index outside 0 until count highlights none.
 */
@Composable
private fun AnnouncementIndication(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    count: Int,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        content = {
            addAnnouncementItem(selectedIndex, count, this)
        },
    )
}

/**
 * Adds count indicator items to the given scope, so a count of zero adds nothing.
 */
private fun addAnnouncementItem(
    selectedIndex: Int,
    count: Int,
    scope: LazyListScope,
) {
    scope.items(count) { index ->
        Indicator(selected = selectedIndex == index)
    }
}

@Composable
fun AnnouncementsCarousel(
    modifier: Modifier = Modifier,
    announcements: List<Announcement>,
    onClickClose: () -> Unit,
) {
    // This state drives the snap fling and the scroll-to-next action, and it is the source of the
    // selected index.
    val listState: LazyListState = rememberLazyListState()
    val viewScope: CoroutineScope = rememberCoroutineScope()
    // derivedStateOf updates only when firstVisibleItemIndex changes, and remember keeps one
    // instance across recompositions. Readers of selectedIndex.value therefore recompose only on a
    // page change, for example when the value goes from 0 to 1 after swiping to the second card.
    val selectedIndex: State<Int> = remember {
        derivedStateOf(listState::firstVisibleItemIndex)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the cards the height left after the indicator row, and the snap fling
        // settles on item boundaries.
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(bottom = 50.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 24.dp),
            flingBehavior = rememberSnapFlingBehavior(listState),
            content = {
                addAnnouncementItems(
                    announcements = announcements,
                    onClickClose = onClickClose,
                    viewScope = viewScope,
                    listState = listState,
                    selectedIndex = selectedIndex,
                    scope = this,
                )
            },
        )

        // An alpha of 0 still keeps the row's layout space, so the card area is the same height
        // with one announcement or several.
        AnnouncementIndication(
            // A single announcement needs no visible indicator
            modifier = Modifier
                .padding(bottom = 45.dp)
                .then(if (announcements.size == 1) Modifier.alpha(0f) else Modifier),
            selectedIndex = selectedIndex.value,
            count = announcements.size,
        )
    }
}

/**
 * Items are keyed by announcement id, which lets Compose keep item state with each announcement
 * when the list changes; duplicate ids in the list make LazyRow throw.
 */
private fun addAnnouncementItems(
    announcements: List<Announcement>,
    onClickClose: () -> Unit,
    viewScope: CoroutineScope,
    listState: LazyListState,
    selectedIndex: State<Int>,
    scope: LazyListScope,
) {
    scope.itemsIndexed(
        items = announcements,
        key = { _, announcement ->
            announcement.id
        },
        itemContent = { index, announcement ->
            val selected: Boolean = index == 0
            val lastIndex: Boolean = index == announcements.lastIndex
            val padding: Dp = if (selected) 0.dp else 12.dp

            if (announcement.textInformation is Announcement.Content.ListInformation) {
                // Only the item at index 0 has no start padding, and every later card sits 12dp
                // from its predecessor. The last item is passed as the primary card.
                AnnouncementTextCard(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(start = padding),
                    announcement = announcement,
                    isPrimary = lastIndex,
                    // The last card closes the carousel, the others scroll to the next one
                    onClick = {
                        if (lastIndex) {
                            onClickClose()
                        } else {
                            viewScope.launch {
                                // The target comes from the first visible index at tap time, not
                                // from this card's index. For example, with item 1 first visible,
                                // a tap scrolls to item 2. animateScrollToItem suspends, so it
                                // runs in viewScope, which is cancelled when the carousel leaves
                                // composition.
                                listState.animateScrollToItem(selectedIndex.value + 1)
                            }
                        }
                    },
                )
            } else {
                // Uses the same padding and tap handling as the text card, with the last item
                // passed as selected.
                AnnouncementCard(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(start = padding),
                    announcement = announcement,
                    selected = lastIndex,
                    onClick = {
                        if (lastIndex) {
                            onClickClose()
                        } else {
                            viewScope.launch {
                                listState.animateScrollToItem(selectedIndex.value + 1)
                            }
                        }
                    },
                )
            }
        },
    )
}

@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    selected: Boolean,
) {
    // The unselected color follows the system dark setting, not the MaterialTheme scheme.
    val colorUnselected: Color =
        if (isSystemInDarkTheme()) AppColors.indicatorUnselectedDark else AppColors.indicatorUnselectedLight
    val rawColor: Color = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        colorUnselected
    }
    // Fades over 300 ms whenever selection or theme changes rawColor, instead of switching the
    // color at once.
    val color: Color by animateColorAsState(
        targetValue = rawColor,
        animationSpec = tween(
            durationMillis = 300,
        ),
    )
    // The circle fills the 6dp square, which matches the 6dp gap between dots.
    Spacer(
        modifier = modifier
            .size(6.dp)
            .drawBehind { drawCircle(color = color) },
    )
}
