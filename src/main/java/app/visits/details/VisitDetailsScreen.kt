/*
 * Draws a visit's photo screen from the view model's LiveData state. The screen is a two-column
 * staggered grid holding a full-width park header, the photo items and a tip footer, with a top
 * bar, a selected-photo menu and a permission dialog stacked over the grid inside one Box. User
 * actions go back through callbacks held on the VisitDetails state. The screen itself keeps only
 * the grid's scroll state and values derived from it. While a photo is selected, taps on the
 * background and on the header go to onOverlayClick.
 */
package app.visits.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import ui.visits.components.PermissionVisitDialog
import effects.ParkHeaderEffect
import app.visits.compose.VisitImage as GalleryPhoto
import app.visits.ui.VisitsDetailsHeader as VisitSectionHeader
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsViewModel as VisitDetailsViewModel
import app.visits.compose.VisitDetailsHeader as ParkHeaderCard
import app.visits.compose.VisitsTopBar as VisitDetailsTopBar
import app.compose.safeTopPadding as safeArea
import modifiers.clickableWhen
import dropdown.DropdownMenu as SelectedPhotoOverlay
import placeholder.PhotoPlaceholder
import app.resources2.Result
import app.ui.compose.DarkStatusBarTint as darkStatusBarTint
import compose.bridge.AppTextStyles as AppTypography
import compose.bridge.caption
import compose.bridge.horizontalPadding
import theme.Dimens
import visit.details.VisitDetails

// Aspect ratios by item index; later indices use the last one.
private val fractionSteps = listOf(0.68f, 1.62f, 0.68f)

@Composable
fun VisitDetailsScreen(viewModel: VisitDetailsViewModel) {
    // observeAsState starts as null until the LiveData emits, so nothing at all is drawn before
    // the first state arrives.
    val content by viewModel.state.observeAsState()
    content?.let { screenContent(it) }
}

@Composable
private fun screenContent(state: VisitDetails) {
    val listState = rememberLazyStaggeredGridState()
    // derivedStateOf makes readers recompose only when the scroll-in-progress flag flips, not on
    // every scroll frame.
    val isAtStart = remember(listState) { derivedStateOf { listState.isScrollInProgress } }
    // Keyed on the flag, so the effect restarts on each change and calls onScrolled once each time
    // a scroll begins.
    LaunchedEffect(isAtStart.value) { if (isAtStart.value) state.onScrolled() }
    // True only while an item is selected and no scroll is running. The remember keys recompute it
    // when either input changes.
    val showFab = remember(state.selectedItem, isAtStart.value) { state.selectedItem != null && !isAtStart.value }

    darkStatusBarTint()
    // Box draws children in order, so the top bar, menu and dialog declared after the grid sit
    // above it. Taps reaching the Box itself go to onOverlayClick only while a selection exists.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .clickableWhen(state.selectedItem != null, state.onOverlayClick),
    ) {
        // The 72dp bottom padding lets the last rows scroll clear of the screen's lower edge.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = Dimens.horizontalPadding,
                end = Dimens.horizontalPadding,
                bottom = 72.dp,
            ),
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            buildGridItems(state, showFab)
        }
        // Aligned to the top and pushed below the system bar by safeArea, drawn over the grid's
        // scrolling content.
        VisitDetailsTopBar(Modifier.fillMaxWidth().safeArea().align(Alignment.TopStart), state.topBar)
        if (state.selectedItem != null) {
            SelectedPhotoOverlay(
                selectedItem = state.selectedItem,
                onMakerCoverClick = state.onMakeCoverClick,
                onFavoriteClick = state.onFavoriteClick,
                onHidePhoto = state.onHidePhoto,
            )
        }
        // Centered over everything else, because it is declared last in the Box.
        if (state.permissionDialog.visible) {
            PermissionVisitDialog(
                Modifier.align(Alignment.Center),
                state.permissionDialog.onAllow,
                state.permissionDialog.onDismiss,
            )
        }
    }
    BackHandler(onBack = state.onBackClick)
}

private fun LazyStaggeredGridScope.buildGridItems(state: VisitDetails, showFab: Boolean) {
    val headerResult = state.header
    // Only a loaded header gets a grid row. Loading and Error add none, and any other Result
    // subtype throws NoWhenBranchMatchedException.
    if (headerResult is Result.Success) {
        item(
            key = "header",
            span = StaggeredGridItemSpan.FullLine,
        ) {
            headerItem(headerResult = headerResult, state = state)
        }
    } else if (headerResult !is Result.Loading && headerResult !is Result.Error) throw NoWhenBranchMatchedException()

    // Item keys get a prefix so they stay distinct from the literal "header" and "footer" keys in
    // the same grid.
    items(
        count = state.items.size,
        key = { index -> itemKey(state, index) },
        contentType = { index -> itemContentType(index) },
        span = { index -> itemSpanType(state, index) },
    ) { index ->
        gridItem(state = state, showFab = showFab, index = index)
    }

    // The footer row is always added; tipFooter decides whether it shows any text.
    item(
        key = "footer",
        span = StaggeredGridItemSpan.FullLine,
    ) {
        tipFooter(state = state)
    }
}

@androidx.compose.runtime.Composable
private fun headerItem(headerResult: Result.Success<VisitDetails.ParkHeader>, state: VisitDetails) {
    // The header card is given a fixed 375dp height and is placed inside the grid's horizontal
    // content padding, which measureHeader widens past.
    ParkHeaderEffect()
    val offset = (-16).dp
    // Widens the header by 16dp on each side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(375.dp)
            .layout { measurable, constraints -> measureHeader(offset, this, measurable, constraints) },
    ) {
        ParkHeaderCard(Modifier.fillMaxSize(), headerResult.data)
        // A transparent layer drawn over the card, so while a photo is selected, header taps go to
        // onOverlayClick.
        Box(modifier = Modifier.fillMaxSize().clickableWhen(state.selectedItem != null, state.onOverlayClick))
    }
}

private fun measureHeader(
    offset: Dp,
    layoutScope: MeasureScope,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult = with(layoutScope) {
    // offset is negative, so the negated, doubled value grows the width constraints. For example,
    // at density 2.625, -16dp is -42px, and a 1000px cell lets the child measure 1084px.
    val placeable = measurable.measure(constraints.offset(horizontal = -offset.roundToPx() * 2))
    // Reports the original width (1084 - 84 = 1000) so the grid's layout is undisturbed, then
    // places the child at x = -42 so it spills 42px past each edge.
    layout(placeable.width + offset.roundToPx() * 2, placeable.height) {
        placeable.place(offset.roundToPx(), 0)
    }
}

private fun itemKey(state: VisitDetails, index: Int): Any = "visits-details-${state.items[index].key}"

/**
 * Every item shares one content type, so the grid may reuse any item's composition for any other.
 */
private fun itemContentType(index: Int): Any = Int::class

/**
 * Section headers and the empty message span both columns; photos and placeholders take one lane.
 */
private fun itemSpanType(state: VisitDetails, index: Int): StaggeredGridItemSpan = when (state.items[index]) {
    is VisitDetails.ListItem.Header, is VisitDetails.ListItem.Empty -> StaggeredGridItemSpan.FullLine
    else -> StaggeredGridItemSpan.SingleLane
}

@Composable
private fun gridItem(state: VisitDetails, showFab: Boolean, index: Int) {
    when (val item = state.items[index]) {
        is VisitDetails.ListItem.Header -> VisitSectionHeader(
            Modifier.padding(top = 40.dp, bottom = 8.dp),
            item.visit,
        )

        is VisitDetails.ListItem.Image -> {
            // aspectRatio is width over height, so the ratio picked by sizeFraction sets each
            // tile's height from its lane width.
            val img = item.image
            // A tap opens the photo; a long press selects it and reports where it lies, so the
            // photo menu opens beside it.
            GalleryPhoto(
                Modifier.fillMaxWidth().aspectRatio(sizeFraction(item.index)),
                img.media.referenceUri,
                img.cover,
                img.video,
                img.favorite,
                img.onClick,
                { bounds -> bounds?.let(img.onExpand) },
            )
        }

        is VisitDetails.ListItem.Placeholder -> PhotoPlaceholder(Modifier.aspectRatio(sizeFraction(item.index)))
        is VisitDetails.ListItem.Empty -> Box(modifier = Modifier.fillMaxWidth().height(150.dp)) {
            Text(
                text = "No photos found",
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = AppTypography.caption,
            )
        }
    }
}

/**
 * For a 160dp lane, index 0 gives 0.68 (about 235dp tall), index 1 gives 1.62 (about 99dp tall),
 * and index 5 falls back to 0.68.
 */
private fun sizeFraction(i: Int) = if (i < fractionSteps.size) fractionSteps[i] else fractionSteps.last()

private fun onItemClick(showFab: Boolean, state: VisitDetails) {
    if (showFab) state.onFavoriteClick()
}

@androidx.compose.runtime.Composable
private fun tipFooter(state: VisitDetails) {
    // Falls back to 0 when the header is not loaded or its media size is unavailable, which hides
    // the tip.
    val count = state.header.getOrNull()?.mediaSize?.getOrNull() ?: 0
    if (count > 0) {
        Text(
            text = "Tip: long-press photos for more options",
            modifier = Modifier.fillMaxWidth().padding(vertical = 56.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = AppTypography.caption,
        )
    }
}
