/*
 * Builds the details screen for one user list: a header bar with back, title and an edit/done
 * toggle, a filter and sort header, and a draggable column of entries topped by an optional
 * explore-visits card and an add button, with a map button and snackbar layered over it.
 * ListDetailsScreen turns the view model's LiveData into Compose state, each with a starting
 * value, and hands plain values plus lambdas to ListDetailsContent. User actions come back through
 * those lambdas, and ListDetailsScreen routes them either to view model methods or to the caller's
 * navigation callbacks. Edit mode lives in the view model. The content only reads isEditMode and
 * reports clicks, and it keeps just local UI state such as the delete dialog.
 */
package gov.fendabex.mobileapp.userlists.presentation.view.details

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import userlists.compose.details.AddListButton as AddEntryButton
import userlists.compose.details.DetailsHeader
import userlists.compose.details.UserEntryItem as ListEntryItem
import app.userlists.DeleteDialogConfirmation as deleteDialogConfirmation
import app.design.dnd.DragDropColumn
import app.visits.compose3.ExploreVisitsSuggestion as ExploreVisitsCard
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting
import ui.userlists.UserEntryUIModel
import mapui.MapButton as MapViewButton
import gov.fendabex.mobileapp.R
import app.resources2.Result
import compose.bridge.AppColors
import compose.bridge.AppTextStyles as AppTypography
import compose.bridge.headerBackground
import compose.bridge.headerContent
import theme.Dimens
import app.ui.compose.StateBox as ResultContent
import components.StatusBarColor as SetStatusBarColor

@Composable
fun ListDetailsScreen(
    viewModel: ListDetailsViewModel,
    onBackClick: () -> Unit,
    onAddEntryClick: () -> Unit,
    onEntryClick: (UserList.Entry, UserList.Entry?) -> Unit,
    onEditNoteClicked: (UserList.Entry) -> Unit,
    onMapClick: () -> Unit,
) {
    // Each Result stream starts as Loading, so the first composition draws the loading state
    // before any LiveData value arrives.
    val itemsState by viewModel.entries.observeAsState(Result.Loading())
    val exploreVisits by viewModel.exploreVisits.observeAsState(Result.Loading())
    // remember keeps the LiveData returned by getEntriesCount across recompositions. Without it
    // the getter runs on every recomposition, and if it returns a new LiveData, observation would
    // restart at Loading each time.
    val parksCount by remember { viewModel.getEntriesCount() }.observeAsState(Result.Loading())
    val placesCount by remember { viewModel.getNonTrailEntriesCount() }.observeAsState(Result.Loading())
    val trailsCount by remember { viewModel.getTrailEntriesCount() }.observeAsState(Result.Loading())
    val filterType by viewModel.filterType.observeAsState(ListDetailsViewModel.FilterType.ALL)
    val sortType by viewModel.sortType.observeAsState(UserListSorting.A_Z)
    // There is no initial value here, so userList is null until the first emission, and the title
    // passed down stays null meanwhile.
    val userList by viewModel.userList.observeAsState()
    val showMapButton by viewModel.isMapAvailable.observeAsState(false)
    val isEditMode by viewModel.editModeEnabled.observeAsState(false)
    // This holds the latest error event. The LaunchedEffect below calls take() on it and only
    // shows a snackbar for a non-null result.
    val snackbarMessage by viewModel.errorEvent.observeAsState()
    // The host state is remembered so a snackbar that is showing or queued survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .padding(start = Dimens.Standard, end = Dimens.Standard, bottom = 96.dp)
                    .fillMaxWidth()
            ) { snackbarData ->
                Snackbar(snackbarData)
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The content is drawn first inside the Box, so anything declared after it, such as
            // the map button, is painted on top of the list.
            ListDetailsContent(
                title = userList?.name,
                itemsState = itemsState,
                exploreVisits = exploreVisits,
                parksCount = parksCount,
                placesCount = placesCount,
                trailsCount = trailsCount,
                filterType = filterType,
                sortType = sortType,
                isEditMode = isEditMode,
                onBackClick = onBackClick,
                onAddEntryClick = onAddEntryClick,
                onFilterTypeChanged = { viewModel.setFilterType(it) },
                onSortTypeChanged = { viewModel.setSorting(it) },
                onEntryClick = onEntryClick,
                onEntryLongClicked = { _, _ ->
                    // A long click switches into edit mode
                    if (!isEditMode) {
                        // The guard stops a long click made while already editing from toggling
                        // edit mode back off.
                        viewModel.toggleEditMode()
                    }
                },
                onDeleteEntry = { viewModel.deleteEntry(it) },
                onSwap = { park, from, to -> viewModel.moveEntryInPark(park, from, to) },
                onParkSwap = { from, to -> viewModel.moveEntry(from, to) },
                onEditClick = {
                    // Save custom order when leaving edit mode and sort type is CUSTOM
                    if (isEditMode && sortType == UserListSorting.CUSTOM) {
                        // This check runs before toggleEditMode, so isEditMode is still true and
                        // the click means "Done". Swapping the two calls would skip the save.
                        viewModel.saveCustomOrder()
                    }
                    viewModel.toggleEditMode()
                },
                onEditNoteClicked = { onEditNoteClicked(it) },
            )
            // The map button is added to the Box only when the view model reports a map is
            // available. It is pinned bottom-centre above the navigation bar.
            if (showMapButton) {
                MapViewButton(
                    modifier = Modifier
                        .padding(bottom = 36.dp)
                        .navigationBarsPadding()
                        .align(Alignment.BottomCenter),
                    onClick = onMapClick
                )
            }
        }
    }

    // Back leaves edit mode instead of the screen
    BackHandler(enabled = isEditMode) {
        // The handler is enabled only in edit mode, so outside edit mode the system back press
        // reaches the usual handling.
        viewModel.toggleEditMode()
    }

    // The effect is keyed on the event object. A new event cancels any snackbar still suspended in
    // showSnackbar and starts over with the new one.
    LaunchedEffect(snackbarMessage) {
        // If take() yields null, nothing is shown.
        snackbarMessage?.take()?.let { message ->
            snackbarHostState.showSnackbar(message)
        }
    }
}

/**
 * Pure UI content function — no ViewModel dependency.
 */
@Composable
fun ListDetailsContent(
    title: String?,
    itemsState: Result<List<UserEntryUIModel>>,
    exploreVisits: Result<ListDetailsViewModel.ExploreVisits>,
    parksCount: Result<Int>,
    placesCount: Result<Int>,
    trailsCount: Result<Int>,
    filterType: ListDetailsViewModel.FilterType,
    sortType: UserListSorting,
    isEditMode: Boolean,
    onBackClick: () -> Unit,
    onAddEntryClick: () -> Unit,
    onFilterTypeChanged: (ListDetailsViewModel.FilterType) -> Unit = {},
    onSortTypeChanged: (UserListSorting) -> Unit = {},
    onEntryClick: (UserList.Entry, UserList.Entry?) -> Unit,
    onEntryLongClicked: (UserList.Entry, UserList.Entry?) -> Unit,
    onDeleteEntry: (UserList.Entry) -> Unit = {},
    onSwap: (UserList.Entry, Int, Int) -> Unit,
    onParkSwap: (Int, Int) -> Unit,
    onEditClick: () -> Unit,
    onEditNoteClicked: (UserList.Entry) -> Unit = {},
) {
    val listState = rememberLazyListState()
    // State for Delete Dialog
    var showDeleteDialog by remember { mutableStateOf(false) }
    // The entry waiting for delete confirmation is stored apart from the flag, and the dialog at
    // the end requires both to be set.
    var selectedEntry by remember { mutableStateOf<UserList.Entry?>(null) }

    // Jump back to the top when the sorting or the items change
    LaunchedEffect(sortType, itemsState) {
        listState.scrollToItem(0)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The status bar is tinted with the same colour as the 45dp header bar below it.
        SetStatusBarColor(AppColors.headerBackground)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .background(AppColors.headerBackground)
        ) {
            // The back button has a 56 by 45dp touch area, and its 24dp icon is inset 16dp from
            // the start edge.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .width(56.dp)
                    .height(45.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart),
                    tint = AppColors.headerContent
                )
            }

            // The title is omitted while it is null, for example before the list has loaded.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 72.dp)
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    color = AppColors.headerContent,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The label shows Done while editing and Edit otherwise. Either way, a tap calls
            // onEditClick.
            val editLabel = if (isEditMode) {
                stringResource(R.string.done)
            } else {
                stringResource(R.string.edit)
            }
            Text(
                text = editLabel,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
                    .then(
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = { onEditClick() }
                        )
                    ),
                color = AppColors.headerContent,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // The sort control is passed as visible only in edit mode. The filter and counts are
            // always given.
            DetailsHeader(
                modifier = Modifier.padding(top = 8.dp),
                filterType = filterType,
                parksCount = parksCount,
                placesCount = placesCount,
                trailsCount = trailsCount,
                showSortControl = isEditMode,
                sortType = sortType,
                onFilterChange = onFilterTypeChanged,
                onSortChange = onSortTypeChanged
            )

            // BoxWithConstraints exposes maxHeight, which each entry receives below as
            // maxListHeight.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // itemsState is handed to ResultContent. Its lambda gets the entry list that feeds
                // the draggable column.
                ResultContent(itemsState) { list ->
                    DragDropColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(bottom = 117.dp),
                        items = list,
                        dragEnabled = isEditMode,
                        onSwap = onParkSwap,
                        header = {
                            androidx.compose.animation.AnimatedVisibility(visible = exploreVisits.getOrNull()?.isVisible == true) {
                                val visits = exploreVisits.getOrNull()?.exploreVisitsState
                                // Even when the area is visible, the card is drawn only if the
                                // visits state is non-null.
                                if (visits != null) {
                                    ExploreVisitsCard(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(Dimens.Standard),
                                        state = visits
                                    )
                                }
                            }
                            androidx.compose.animation.AnimatedVisibility(
                                visible = filterType == ListDetailsViewModel.FilterType.ALL ||
                                    filterType == ListDetailsViewModel.FilterType.PARKS
                            ) {
                                AddEntryButton(onClick = onAddEntryClick)
                            }
                        }
                    ) { item ->
                        key(item.park.id) {
                            ListEntryItem(
                                filterType = filterType,
                                maxListHeight = maxHeight,
                                entry = item,
                                isEditMode = isEditMode,
                                onEntryClicked = onEntryClick,
                                onEntryLongClicked = onEntryLongClicked,
                                onEditNoteClicked = onEditNoteClicked,
                                onDeleteClicked = { entry ->
                                    selectedEntry = entry
                                    showDeleteDialog = true
                                },
                                onSwap = { from, to ->
                                    onSwap(item.park, from, to)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    // The dialog sits outside the layout Column so it overlays the whole screen. It needs both the
    // flag and a selected entry.
    if (showDeleteDialog && selectedEntry != null) {
        deleteDialogConfirmation(
            title = title,
            userListItemType = selectedEntry?.itemType,
            onDismiss = {
                showDeleteDialog = false
            },
            onConfirm = {
                showDeleteDialog = false
                val entry = selectedEntry
                if (entry != null) {
                    // selectedEntry is copied to a local val first because a delegated var cannot
                    // be smart-cast. The dialog is hidden before the delete callback runs.
                    onDeleteEntry(entry)
                }
            }
        )
    }
}
