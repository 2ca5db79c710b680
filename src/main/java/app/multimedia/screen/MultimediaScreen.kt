/*
 * Shows a media browser screen. The top composable collects five LiveData streams from the view
 * model as Result states and passes them to a stateless content composable. That composable builds
 * a header, an optional tab row and a horizontal pager whose page count follows the number of
 * filter tabs, and each page shows the item list that matches its tab's media type. Lists are
 * drawn as a square adaptive grid on tablets or a two-column staggered grid on phones, and
 * StateContainer decides what to render for each Result. The tab row and the pager share one pager
 * state, so tapping a tab scrolls the pager and swiping moves the selected tab.
 */
package app.multimedia.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.isPhone
import app.gallery.model.MultiMediaItemModel
import app.gallery.model.TabModel
import app.multimedia.MultimediaHeader
import app.multimedia.TabsHeader
import app.resources2.Result
import app.ui.compose.StateContainer
import app.ui.grid.GridItemEffect
import app.ui.multimedia.MultiMediaItem
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenViewModel
import kotlinx.coroutines.launch

@Composable
fun MultimediaScreen(viewModel: MultimediaScreenViewModel) {
    // Each stream starts as Loading until its LiveData emits, so the content below never receives
    // null.
    val filterOptions by viewModel.getFilterOptions().observeAsState(Result.Loading())
    val allItems by viewModel.multimediaState.observeAsState(Result.Loading())
    val photoItems by viewModel.getPhotoState().observeAsState(Result.Loading())
    val videoItems by viewModel.getVideoState().observeAsState(Result.Loading())
    val audioItems by viewModel.getAudioState().observeAsState(Result.Loading())

    MultimediaContent(
        filterOptions = filterOptions,
        allItems = allItems,
        photoItems = photoItems,
        videoItems = videoItems,
        audioItems = audioItems,
        onItemClick = viewModel::onItemClicked,
        onBackClick = viewModel::releaseRouter
    )
}

@Composable
private fun MultimediaContent(
    filterOptions: Result<List<TabModel>>,
    allItems: Result<List<MultiMediaItemModel>>,
    photoItems: Result<List<MultiMediaItemModel>>,
    videoItems: Result<List<MultiMediaItemModel>>,
    audioItems: Result<List<MultiMediaItemModel>>,
    onItemClick: (MultiMediaItemModel) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // The page count lambda is read lazily, so the pager follows the filter list as it loads;
    // while options are loading or have failed there are 0 pages, and four tabs give four pages.
    val pagerState = rememberPagerState(pageCount = { filterOptions.getOrNull()?.size ?: 0 })
    // The tab row is driven only by the page index, so it recomposes when that index changes
    // rather than on every scroll offset.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MultimediaHeader(onBack = onBackClick)

        // Tabs appear only with more than two options, and the pager's swipe below uses the same
        // threshold; with exactly two options neither is available, so only page 0 can be reached.
        AnimatedVisibility(visible = filterOptions is Result.Success && filterOptions.data.size > 2) {
            // The tapped tab is mapped back to a page through its position in the filter list, and
            // the scroll is launched in the remembered scope because animateScrollToPage suspends.
            TabsHeader(
                tabs = filterOptions.getOrNull() ?: emptyList(),
                selectedTabIndex = currentPage,
                onTabSelected = { scope.launch { pagerState.animateScrollToPage(filterOptions.getOrNull()?.indexOf(it) ?: 0) } }
            )
        }

        // weight(1f) gives this box the height left below the header and the tab row.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.TopStart
        ) {
            // The whole pager waits on the state of allItems, so photo, video and audio pages stay
            // hidden until that list succeeds; each page then runs its own StateContainer on its
            // own list.
            StateContainer(
                state = allItems,
                content = { items ->
                    // Swiping between pages is only allowed when the tabs are shown
                    HorizontalPager(
                        state = pagerState,
                        userScrollEnabled = (filterOptions.getOrNull()?.size ?: 0) > 2
                    ) { page ->
                        when (filterOptions.getOrNull()?.getOrNull(page)?.type) {
                            // Pages pick their list by the tab's type, not by position; an index
                            // with no tab, or any other type, renders an empty page.
                            TabModel.MediaType.ALL -> ListContent(itemsState = allItems, onItemClick = onItemClick)
                            TabModel.MediaType.PHOTO -> ListContent(itemsState = photoItems, onItemClick = onItemClick)
                            TabModel.MediaType.VIDEO -> ListContent(itemsState = videoItems, onItemClick = onItemClick)
                            TabModel.MediaType.AUDIO -> ListContent(itemsState = audioItems, onItemClick = onItemClick)
                            else -> Unit
                        }
                    }
                }
            )
        }
    }
}

@Composable
private fun ListContent(modifier: Modifier = Modifier, itemsState: Result<List<MultiMediaItemModel>>, onItemClick: (MultiMediaItemModel) -> Unit = {}) {
    // The layout is chosen per device class, and both branches take the same state and click
    // handler.
    if (isPhone()) {
        PhoneListContent(
            modifier = modifier,
            itemsState = itemsState,
            onItemClick = onItemClick
        )
    } else {
        TabletListContent(
            modifier = modifier,
            itemsState = itemsState,
            onItemClick = onItemClick
        )
    }
}

/**
 * Uses adaptive columns at least 180dp wide, for example four columns in about 800dp, with every
 * cell forced square; keys are strings built from each item's hashCode.
 */
@Composable
fun TabletListContent(
    modifier: Modifier = Modifier,
    itemsState: Result<List<MultiMediaItemModel>>,
    onItemClick: (MultiMediaItemModel) -> Unit = {}
) {
    Box(
        modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        StateContainer(
            state = itemsState,
            content = { items ->
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(180.dp),
                    contentPadding = PaddingValues(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(
                        count = items.size,
                        key = { "multimedia-${items[it].hashCode()}" },
                    ) { index ->
                        val item = items[index]
                        MultiMediaItem(
                            modifier = Modifier
                                .aspectRatio(1f)
                                .fillMaxSize(),
                            item = item,
                            onClick = { onItemClick(item) }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Splits items into groups of five, the size of staggerHeights; the first item of each group spans
 * both columns and the rest flow into two columns. For example, seven items give groups of five
 * and two, so item six spans the row at ratio 1.5 and item seven takes one column at ratio 1.
 */
@Composable
private fun PhoneListContent(
    modifier: Modifier = Modifier,
    itemsState: Result<List<MultiMediaItemModel>>,
    onItemClick: (MultiMediaItemModel) -> Unit = {}
) {
    Box(
        modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Grouping is remembered per list instance, so chunking runs again only when the items
        // change.
        StateContainer(
            state = itemsState,
            content = { items ->
                val groups = remember(items) { items.chunked(staggerHeights.size) }

                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    contentPadding = PaddingValues(4.dp),
                    verticalItemSpacing = 4.dp,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The index counts from zero inside each group, so each item's ratio depends
                    // only on its position in its group.
                    groups.forEach { group ->
                        group.forEachIndexed { index, model ->
                            val height = staggerHeights[index % staggerHeights.size]

                            // The first item of every group spans the full row
                            item(
                                key = model.hashCode(),
                                span = if (index == 0) StaggeredGridItemSpan.FullLine else null
                            ) {
                                GridItemEffect()
                                MultiMediaItem(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .aspectRatio(height),
                                    item = model,
                                    onClick = { onItemClick(model) }
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Width-to-height ratios passed to aspectRatio, so 1.5 is wider than tall and 0.7 is taller than
 * wide; the list's size also sets the group size, so adding an entry changes both.
 */
private val staggerHeights = listOf(1.5f, 1f, 0.7f, 0.7f, 1f)
