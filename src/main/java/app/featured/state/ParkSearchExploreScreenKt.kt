/*
 * Lays a map overlay behind a two-column lazy grid whose first, transparent item lets the map show
 * through, so scrolling the grid slides a sheet of categories or search results up over the map.
 * The scroll offset of item 0, kept in headerOffset, drives the rest of the layout: the map box's
 * upward drift, the overlay's sideways shift, which layer is drawn on top, the hidden flag passed
 * to the overlay and, after a debounce, the state's collapse and expand callbacks. Several effects
 * move the list between the rest offsets 0 and threshold: a snap when scrolling stops, a scroll to
 * threshold when the keyboard opens or results arrive, and a jump to a requested category. A
 * selected-park pin, a recent-search strip and a snackbar host are stacked above the grid by
 * z-index.
 */
package app.featured.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.search3.keyboardAsState
import androidx.compose.foundation.gestures.animateScrollBy as smoothScrollBy
import app.resources2.Result
import app.explore.ExploreBlankItem
import search.ui.explore.ExploreHeader
import search.ui.explore.ExploreItem
import app.map.overlay.MapLocals
import app.map.overlay.MapOverlayContract as MapProvider
import recent.RecentItem
import recent.RecentList
import app.search2.SearchParkState
import app.search2.SearchParkState.ExploreState
import app.search2.SearchParkState.ExploreState.Category
import app.search.results.SearchResultsItem
import compose.bridge.AppSpacing
import app.theme3.SheetShape as BottomSheetShape
import app.ui.compose.DarkStatusBarTint as StatusBarEffect
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.abs

// The explore page reads the explore state and its map under these names.
private val ExploreState.explore get() = map
private val ExploreState.Map.isMapExpanded get() = mapFullScreen
private fun ExploreState.Map.isExpanded() = mapExpanded
private val ExploreState.Map.onParkSelected get() = onMarkerClicked
private val ExploreState.Map.onPreviewClick get() = onCardClick
private val ExploreState.Map.onPreviewDismiss get() = onCardCloseClick
private val ExploreState.Map.mapCenter get() = onFullScreenClick
private val ExploreState.Map.mapZoom get() = onLayerClick
private val ExploreState.Map.isLocationEnabled get() = resetMap
private val ExploreState.searchResults get() = results
private val ExploreState.mapMarkers get() = categorizedResults
private val ExploreState.isSearchActive get() = hasFocusOnField
private val ExploreState.ExpandedSection.type get() = section
private fun ExploreState.ExpandedSection.onScrolled() = onView()
/**
 * True calls map.onCollapsed and false calls map.onExpanded; the debounced header flow below is
 * its only caller.
 */
private fun ExploreState.onHeaderScrolled(isScrolled: Boolean) = if (isScrolled) map.onCollapsed() else map.onExpanded()
private val Category.items get() = visibleItems
private val Category.selectionMode get() = type

@OptIn(FlowPreview::class)
@Composable
fun ParkSearchExploreScreen(
    state: ExploreState,
) {

    // The as cast throws ClassCastException if the provider held by the local is not a
    // MapProvider.
    val mapProvider = MapLocals.getMapProvider().current as MapProvider
    val configuration = LocalConfiguration.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    val isKeyboardVisible by keyboardAsState()
    // The height is remembered without a key, so it is read once per composition and not refreshed
    // when the configuration changes while this composable stays composed.
    val screenHeight by remember { mutableStateOf(configuration.screenHeightDp.dp) }

    // Scroll offset at which the list fully covers the map
    val threshold = remember { ((screenHeight / 2) * 1.7f).value.toInt() }

    // Collapsed (isExpanded true) starts the list at offset 0 with the map open; otherwise it
    // starts at threshold, over the map.
    val initialScrollOffset = remember(state.explore.isExpanded()) {
        if (state.explore.isExpanded()) 0 else threshold
    }
    // The lazy grid state takes its initial offset only when it is first created, so a later
    // change of initialScrollOffset does not move an existing list.
    val listState = rememberLazyGridState(initialFirstVisibleItemScrollOffset = initialScrollOffset)

    // Wrapped in derivedStateOf so readers, including the effect keys below, change only when the
    // index itself changes, not on every scroll frame.
    val firstVisibleIndex = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex
        }
    }
    val isScrolling by remember {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }

    // Scroll offset of the first list item, tracked while it is visible
    val headerOffset = remember { mutableIntStateOf(0) }

    // Half the header offset, used as a dp shift to the right of the overlay controls: an offset
    // of 200 moves them by 100dp.
    val parallaxOffset = remember {
        derivedStateOf {
            headerOffset.intValue * 0.5f
        }
    }

    // Written only by the effect on headerOffset below. The map box moves up by this value, and
    // the transparent first item moves down by the same amount.
    val mapOffset = remember { mutableFloatStateOf(0f) }

    // At offset 0 the map box is raised above the grid (2 over 0) so it takes touches. At any
    // other offset the grid draws over it. The snackbar host sits one level above either value.
    val mapZIndex = remember {
        derivedStateOf {
            if (headerOffset.intValue == 0) 2f else 0f
        }
    }

    val firstVisibleOffset = remember {
        derivedStateOf {
            listState.firstVisibleItemScrollOffset
        }
    }

    // Passed to showOverlay. It becomes true at threshold and stays true once item 0 has scrolled
    // off, because headerOffset is then forced past threshold.
    val isMapHidden = remember {
        derivedStateOf {
            headerOffset.intValue >= threshold
        }
    }

    // headerOffset follows the scroll offset only while item 0 is first visible. After it scrolls
    // off, it keeps its last value, but counts as past threshold: a jump past item 0 (the scroll to
    // a category, taken while the loading list sits at 0) would otherwise keep it at 0, the map
    // raised over the list and its entries not clickable.
    LaunchedEffect(firstVisibleIndex.value, firstVisibleOffset.value) {
        if (firstVisibleIndex.value == 0) {
            headerOffset.intValue = firstVisibleOffset.value
        } else if (headerOffset.intValue <= threshold) {
            headerOffset.intValue = threshold + 1
        }
    }

    // When a scroll starts, passing null to onParkSelected clears any selected park.
    LaunchedEffect(isScrolling) {
        if (isScrolling && state.explore.selectedPark != null) {
            state.explore.onParkSelected(null)
        }
    }

    LaunchedEffect(headerOffset.intValue) {
        // Past threshold the value is frozen at its last setting: with threshold 680, mapOffset
        // tops out near 68 and the map box stops drifting up.
        if (threshold >= headerOffset.intValue) {
            mapOffset.floatValue = headerOffset.intValue * 0.1f
        }
    }

    // snapshotFlow also emits the current value at start. debounce passes a value only after 300ms
    // without change, and distinctUntilChanged makes onHeaderScrolled run only when the offset
    // moves between zero and non-zero.
    LaunchedEffect(Unit) {
        snapshotFlow { headerOffset.intValue }
            .debounce(300L)
            .map { offset -> offset > 0 }
            .distinctUntilChanged()
            .collect { isScrolled -> state.onHeaderScrolled(isScrolled) }
    }

    // Snap the sheet to the nearest resting position once scrolling stops
    LaunchedEffect(isScrolling) {
        // This snap runs only when scrolling stops while item 0 is still the first visible item.
        // If another item is first, only the keyboard check below runs.
        if (!isScrolling && listState.firstVisibleItemIndex == 0) {
            val pastThreshold = threshold + 1
            // Nearest of the three candidates wins. With threshold 680, an offset of 300 snaps to
            // 0 (a scroll of -300) and 500 snaps to 680 (a scroll of 180). At an exact tie such as
            // 340, 0 wins because setOf keeps insertion order and minByOrNull keeps the first
            // minimum.
            val snapTarget = setOf(0, threshold, pastThreshold)
                .minByOrNull { abs(it - headerOffset.intValue) } ?: 0

            // Offsets nearest threshold + 1 or beyond mean the sheet is already over the map and
            // stays where it is. Returning here also skips the keyboard check below.
            if (snapTarget == pastThreshold) return@LaunchedEffect

            // A list already resting on its target is not scrolled by 0: that scroll would end,
            // snap again and keep the list scrolling, and a scrolling list takes no tap on a row.
            if (snapTarget != headerOffset.intValue) {
                listState.smoothScrollBy((snapTarget - headerOffset.intValue).toFloat())
            }
        }
        // This runs both when scrolling starts and when it stops, so a drag moves the keyboard out
        // of the way unless the search field has focus.
        if (isKeyboardVisible && !state.isSearchActive) {
            hideKeyboard(keyboardController, focusManager)
        }
    }

    // Only the keyboard appearing acts here. Waiting one frame lets the layout settle before the
    // sheet is raised to cover the map.
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible) return@LaunchedEffect
        awaitFrame()
        snapToThreshold(listState, firstVisibleIndex.value, headerOffset.intValue, threshold)
    }

    // This re-runs whenever searchResults changes. It raises the sheet only for successful results
    // and only when no section has been requested, so it does not compete with the category scroll
    // below.
    LaunchedEffect(state.searchResults) {
        awaitFrame()
        if (state.expandedSection == null && state.searchResults is Result.Success) {
            snapToThreshold(listState, firstVisibleIndex.value, headerOffset.intValue, threshold)
        }
    }

    // Scroll to the header of the requested category
    LaunchedEffect(state.categories) {
        awaitFrame()
        if (state.categories is Result.Success && state.expandedSection != null) {
            var itemIndex = 0
            // takeWhile is used only to stop the loop at the match; its returned list is
            // discarded.
            state.categories.data.takeWhile { category ->
                if (category.section == state.expandedSection.type) return@takeWhile false
                itemIndex += category.items.size + 1
                true
            }
            listState.scrollToItem(itemIndex)
            // onView is called after the jump, whether or not a matching category was found.
            state.expandedSection.onScrolled()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The map box has a vertical scroll with scrolling disabled, so the user cannot drag the
        // box itself. Its height matches the transparent first grid item: the full screen when the
        // map is full screen, otherwise 80 percent of it.
        Box(
            modifier = Modifier
                .verticalScroll(rememberScrollState(), enabled = false)
                .offset(y = -mapOffset.floatValue.dp)
                .then(
                    if (state.explore.isMapExpanded) {
                        Modifier.height(screenHeight)
                    } else {
                        Modifier.height(screenHeight * 0.8f)
                    },
                )
                .zIndex(mapZIndex.value),
        ) {
            // The overlay controls get the same z-index as the map box, shift right by the
            // parallax offset, and sit at the top end, dropped 80dp when the recent-search strip
            // is drawn.
            mapProvider.showOverlay(
                Modifier.fillMaxWidth(),
                MapProvider.Overlay(
                    Modifier
                        .zIndex(mapZIndex.value)
                        .offset(x = parallaxOffset.value.dp)
                        .align(Alignment.TopEnd)
                        .padding(AppSpacing.defaultSpacing)
                        .padding(
                            top = if (!state.recentSearches.getOrNull().isNullOrEmpty() &&
                                !state.explore.isMapExpanded
                            ) {
                                80.dp
                            } else {
                                0.dp
                            },
                        ),
                    state.explore.isMapExpanded,
                    snackbarHostState,
                    state.explore.mapCenter,
                    state.explore.mapZoom,
                ),
                state.explore.selectedPark,
                isMapHidden.value,
                state.searchResults?.getOrNull() == null,
                state.mapMarkers,
                state.explore.isLocationEnabled,
                { state.explore.onParkSelected(it as String?) },
            )
        }

        // z-index 7 puts the pin above every other layer here: map up to 2, recents 4, snackbar up
        // to 3.
        mapProvider.showPin(
            Modifier
                .zIndex(7f)
                .align(Alignment.BottomCenter)
                .padding(horizontal = AppSpacing.defaultSpacing)
                .then(
                    if (state.explore.isMapExpanded) {
                        Modifier.padding(bottom = 36.dp)
                    } else {
                        // When the map is not full screen, this bottom padding is 15 percent of
                        // the screen height: 120dp on an 800dp screen.
                        Modifier.padding(bottom = screenHeight - screenHeight * 0.85f)
                    },
                ),
            state.explore.selectedPark,
            state.explore.onPreviewClick,
            state.explore.onPreviewDismiss,
        )

        // The list keeps two fixed columns. Only while the state reports isExpanded does any tap
        // on the grid snap the sheet to threshold; otherwise the plain Modifier leaves taps to the
        // items.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (state.explore.isExpanded()) {
                        Modifier.pointerInput(Unit) {
                            detectTapGestures(
                                onTap = {
                                    coroutineScope.launch {
                                        snapToThreshold(
                                            listState,
                                            firstVisibleIndex.value,
                                            headerOffset.intValue,
                                            threshold,
                                        )
                                    }
                                },
                            )
                        }
                    } else {
                        Modifier
                    },
                ),
            state = listState,
        ) {
            // Transparent area above the sheet that lets the map show through
            item(span = { GridItemSpan(2) }) {
                StatusBarEffect()
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = mapOffset.floatValue.dp)
                        .then(
                            if (state.explore.isMapExpanded) {
                                Modifier.height(screenHeight)
                            } else {
                                Modifier.height(screenHeight * 0.8f)
                            },
                        )
                        .clickable(interactionSource = interactionSource, indication = null) {
                            val distance = -headerOffset.intValue
                            coroutineScope.launch {
                                listState.smoothScrollBy(distance.toFloat())
                                if (isKeyboardVisible) {
                                    hideKeyboard(keyboardController, focusManager)
                                }
                            }
                        },
                )
            }

            // Drag handle of the sheet
            item(span = { GridItemSpan(2) }) {
                // The handle is drawn only while the map is not full screen.
                if (!state.explore.isMapExpanded) {
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(MaterialTheme.colorScheme.background, BottomSheetShape)
                            .fillMaxWidth()
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // Tapping the handle raises the sheet only while the state reports
                                // isExpanded.
                                if (state.explore.isExpanded()) {
                                    coroutineScope.launch {
                                        snapToThreshold(
                                            listState,
                                            firstVisibleIndex.value,
                                            headerOffset.intValue,
                                            threshold,
                                        )
                                    }
                                }
                            },
                    ) {
                        // The divider's own color is transparent. The visible bar is its 34 by 3dp
                        // rounded background at 0x33 alpha black.
                        HorizontalDivider(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(top = 16.dp)
                                .background(Color(0x33000000), RoundedCornerShape(8.dp))
                                .width(34.dp)
                                .height(3.dp),
                            color = Color.Transparent,
                        )
                    }
                }
            }

            // Categories are shown only while there are no search results at all. Once
            // searchResults is non-null, its states replace them. An Error in either branch adds
            // no items.
            if (state.searchResults == null) {
                when (val categories = state.categories) {
                    is Result.Error -> {}

                    is Result.Loading -> {
                        item(span = { GridItemSpan(2) }) {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }

                    is Result.Success -> {
                        // Every category header spans both columns, so each category's first item
                        // starts a new row.
                        categories.data.forEachIndexed { index, category ->
                            item(
                                key = "category_${category.type}_${category.title}",
                                span = { GridItemSpan(2) },
                            ) {
                                AnimatedVisibility(
                                    visible = !state.explore.isMapExpanded,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(MaterialTheme.colorScheme.background)
                                        .padding(horizontal = AppSpacing.defaultSpacing)
                                        .padding(top = (if (index == 0) 17 else 20).dp),
                                ) {
                                    ExploreHeader(
                                        Modifier.fillMaxWidth(),
                                        category,
                                        !state.explore.isExpanded(),
                                    )
                                }
                            }
                            items(
                                count = category.items.size,
                                key = { "item_${category.hashCode()}${category.items[it].hashCode()}" },
                                span = {
                                    when (category.selectionMode) {
                                        // A SINGLE category shows one full-width item per row; a
                                        // MULTI category shows two per row.
                                        Category.SelectionMode.SINGLE -> GridItemSpan(2)
                                        Category.SelectionMode.MULTI -> GridItemSpan(1)
                                    }
                                },
                            ) { itemIndex ->
                                AnimatedVisibility(
                                    visible = !state.explore.isMapExpanded,
                                    modifier = Modifier.background(MaterialTheme.colorScheme.background),
                                ) {
                                    val aspectRatio = when (category.selectionMode) {
                                        Category.SelectionMode.SINGLE -> 5.7f
                                        Category.SelectionMode.MULTI -> 3f
                                    }
                                    val itemModifier = Modifier
                                        .aspectRatio(aspectRatio)
                                        .padding(vertical = 4.dp)
                                        .then(
                                            when {
                                                category.selectionMode == Category.SelectionMode.SINGLE ->
                                                    Modifier.padding(horizontal = AppSpacing.defaultSpacing)

                                                // In a MULTI category, even indices fall in the left
                                                // column because the full-width header resets the
                                                // row. They get the outer spacing on the left and
                                                // 4dp toward their neighbour; odd indices get the
                                                // mirror of this.
                                                itemIndex % 2 == 0 ->
                                                    Modifier.padding(start = AppSpacing.defaultSpacing, end = 4.dp)

                                                else ->
                                                    Modifier.padding(start = 4.dp, end = AppSpacing.defaultSpacing)
                                            },
                                        )
                                    when (val item = category.items[itemIndex]) {
                                        // Blank items still take a grid cell, so they keep the
                                        // left and right alternation of the items after them.
                                        Category.CategoryItem.Blank -> ExploreBlankItem(itemModifier)

                                        is Category.CategoryItem.Entry -> ExploreItem(
                                            itemModifier,
                                            item,
                                            !state.explore.isExpanded(),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                when (val results = state.searchResults) {
                    is Result.Error -> {}

                    is Result.Loading -> {
                        item(span = { GridItemSpan(2) }) {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }

                    is Result.Success -> {
                        // Each row is keyed by result.id, which must be unique across the results.
                        items(
                            count = results.data.size,
                            key = { results.data[it].result.id },
                            span = { GridItemSpan(2) },
                        ) { index ->
                            val result = results.data[index]
                            Column {
                                SearchResultsItem(
                                    modifier = Modifier.background(MaterialTheme.colorScheme.background),
                                    query = "",
                                    item = result,
                                    clickable = !state.explore.isExpanded(),
                                )
                                HorizontalDivider(
                                    modifier = Modifier
                                        .background(MaterialTheme.colorScheme.background)
                                        .padding(start = AppSpacing.defaultSpacing),
                                    color = MaterialTheme.colorScheme.outlineVariant,
                                )
                            }
                        }
                    }

                    null -> {}
                }
            }

            // Under results a screen tall, so a few results (shorter than the screen) can still be
            // raised to threshold over the map; at offset 0 they read as expanded and take no tap.
            item(key = "spacer", span = { GridItemSpan(2) }) {
                AnimatedVisibility(visible = !state.explore.isMapExpanded) {
                    // With results the spacer is one screen tall plus the navigation bar inset;
                    // with categories only the inset remains.
                    Spacer(modifier = Modifier.navigationBarsPadding().height(if (state.searchResults != null) screenHeight else 0.dp))
                }
            }
        }

        // The recent strip is drawn above the grid (z-index 4) at the top of the screen, but only
        // while the map is not full screen and there are recents.
        if (!state.explore.isMapExpanded) {
            state.recentSearches.getOrNull()?.let { recents ->
                if (recents.isNotEmpty()) {
                    RecentList(
                        Modifier
                            .zIndex(4f)
                            .background(MaterialTheme.colorScheme.background)
                            .padding(top = 24.dp, bottom = 16.dp)
                            .fillMaxWidth()
                            .align(Alignment.TopCenter),
                    ) {
                        items(
                            count = recents.size,
                            key = { "recent${recents[it].hashCode()}" },
                        ) { index ->
                            val recent = recents[index]
                            RecentItem(
                                modifier = Modifier
                                    .animateItem()
                                    .padding(end = 4.dp),
                                text = recent.value.title,
                                onClick = { recent.onClick(recent.value) },
                            )
                        }
                    }
                }
            }
        }

        // One z-level above the map box, so a snackbar stays visible whether the map is raised or
        // behind the grid.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .padding(start = AppSpacing.defaultSpacing, end = AppSpacing.defaultSpacing, bottom = 24.dp)
                .zIndex(mapZIndex.value + 1)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        ) { snackbarData ->
            Snackbar(snackbarData)
        }
    }
}

private suspend fun hideKeyboard(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    // Waiting a frame lets a click or scroll that triggered this finish before focus is removed.
    awaitFrame()
    keyboardController?.hide()
    // force = true clears focus even if the focused element would otherwise keep it.
    focusManager.clearFocus(force = true)
}

// Scrolls the list back to its first item and then so far that the map is covered
private suspend fun snapToThreshold(
    listState: LazyGridState,
    firstVisibleIndex: Int,
    headerOffset: Int,
    threshold: Int,
) {
    if (firstVisibleIndex != 0) {
        listState.scrollToItem(0)
    }
    // When the given headerOffset is below threshold the distance is their difference: 680 - 200 =
    // 480. Otherwise (offset at or past threshold) it falls back to threshold minus the current
    // offset read after any jump: after scrollToItem(0) that is 680 - 0 = 680, and with item 0
    // already resting at threshold it is 0.
    val distance = (threshold - headerOffset).takeIf { it > 0 }
        ?: (threshold - listState.firstVisibleItemScrollOffset)
    listState.smoothScrollBy(distance.toFloat())
}
