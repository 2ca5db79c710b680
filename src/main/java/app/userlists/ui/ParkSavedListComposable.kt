/*
 * Renders a park's saved-list screen: a header bar with back and edit controls, a tappable row
 * above the sections, the saved sections as a scrolling list, an optional map button and a delete
 * confirmation dialog. ParkSavedListScreen turns the view model's LiveData into Compose state,
 * shows error events in a snackbar and lets back press leave edit mode.
 * ParkSavedListScaffoldContent routes most of the content's callbacks to view model calls.
 * ParkSavedListContent remembers two pieces of state, the menu flag and the selected entry, and
 * passes them as MutableState down to every entry row. A row writes this state and the dialog at
 * the end of that function reads it, so an entry's menu request travels through shared state
 * rather than through a callback.
 */
package app.userlists.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.StateContainer
import components.StatusBarColor
import app.userlists.DeleteDialogConfirmation as DeleteConfirmationDialog
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListViewModel
import userlists.compose.details.UserEntryPlaceItem as SavedListEntryItem
import mapui.MapButton
import gov.fendabex.mobileapp.R
import ui.userlists.UserListSavedUIModel as SavedListSection
import app.resources2.Result as ViewState
import compose.bridge.headerBackground
import compose.bridge.headerContent
import compose.bridge.horizontalPadding
import compose.bridge.sectionHeaderDark
import compose.bridge.sectionHeaderLight
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * Lays the sections out in one LazyColumn filling the available space; the shared menu state is
 * only passed through to the rows built by addListSections.
 */
@Composable
private fun SavedListItems(
    onListDetailsClick: (UserList) -> Unit,
    editMode: Boolean,
    onEntryClicked: (UserList.Entry) -> Unit,
    onEntryLongClicked: (UserList.Entry) -> Unit,
    onEditNoteClicked: (UserList.Entry) -> Unit,
    showMenu: MutableState<Boolean>,
    selectedEntry: MutableState<UserList.Entry?>,
    items: List<SavedListSection>
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        addListSections(
            list = items,
            onListDetailsClick = onListDetailsClick,
            editMode = editMode,
            onEntryClicked = onEntryClicked,
            onEntryLongClicked = onEntryLongClicked,
            onEditNoteClicked = onEditNoteClicked,
            showMenu = showMenu,
            selectedEntry = selectedEntry
        )
    }
}

/**
 * Builds the lazy items section by section, in list order: a header item, then one item per entry
 * index, and finally one trailing spacer. Example: sections with 3, 0 and 2 entries give header, 3
 * rows, header, 2 rows and the spacer, eight items in all; the empty section adds nothing.
 */
private fun LazyListScope.addListSections(
    list: List<SavedListSection>,
    onListDetailsClick: (UserList) -> Unit,
    editMode: Boolean,
    onEntryClicked: (UserList.Entry) -> Unit,
    onEntryLongClicked: (UserList.Entry) -> Unit,
    onEditNoteClicked: (UserList.Entry) -> Unit,
    showMenu: MutableState<Boolean>,
    selectedEntry: MutableState<UserList.Entry?>
) {
    list.forEach { listSection ->
        // Display section only if we have records for it
        if (listSection.entries.isNotEmpty()) {
            item {
                ListSectionHeader(listSection, onListDetailsClick)
            }
            // Rows are addressed by index into listSection.entries and no keys are given, so the
            // lazy list ties each row to its position, not to the entry's identity.
            items(listSection.entries.size) { index ->
                EntryItem(
                    listSection = listSection,
                    editMode = editMode,
                    onEntryClicked = onEntryClicked,
                    onEntryLongClicked = onEntryLongClicked,
                    onEditNoteClicked = onEditNoteClicked,
                    showMenu = showMenu,
                    selectedEntry = selectedEntry,
                    index = index
                )
            }
        }
    }
    // Trailing item after the last section
    item {
        // The 120dp of empty space after the last row lets it scroll above the MapButton that
        // ParkSavedListScaffoldContent overlays at the bottom centre.
        Spacer(modifier = Modifier.height(120.dp))
    }
}

/**
 * Draws a full-width header with the list name and a details icon pushed to the end; a tap
 * anywhere on it calls onListDetailsClick with this section's userList through EntryClickAction.
 */
@Composable
private fun LazyItemScope.ListSectionHeader(
    listSection: SavedListSection,
    onListDetailsClick: (UserList) -> Unit
) {
    // The background follows the system dark setting directly, not the MaterialTheme colour
    // scheme.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isSystemInDarkTheme()) AppColors.sectionHeaderDark else AppColors.sectionHeaderLight
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = EntryClickAction(onListDetailsClick, listSection)
            )
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name uses a fixed grey that stays the same in light and dark theme, unlike the
        // theme-tinted icon beside it.
        Text(
            text = listSection.userList.name,
            color = Color(0xFFB8B8B8),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_list_details),
            contentDescription = stringResource(R.string.icon_content_description),
            modifier = Modifier
                .size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Renders the entry at index within its section and forwards each row gesture as a callback
 * carrying that entry.
 */
@Composable
private fun LazyItemScope.EntryItem(
    listSection: SavedListSection,
    editMode: Boolean,
    onEntryClicked: (UserList.Entry) -> Unit,
    onEntryLongClicked: (UserList.Entry) -> Unit,
    onEditNoteClicked: (UserList.Entry) -> Unit,
    showMenu: MutableState<Boolean>,
    selectedEntry: MutableState<UserList.Entry?>,
    index: Int
) {
    // The cast throws ClassCastException if an element of entries is not a UserList.Entry.
    val entry = listSection.entries[index] as UserList.Entry
    // The four lambdas are matched to the item's parameters by position only, so swapping two of
    // them would swap which action a gesture runs.
    SavedListEntryItem(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                start = 8.dp,
                end = 16.dp
            ),
        entry,
        editMode,
        {
            onEntryClicked(entry)
        },
        {
            onEntryLongClicked(entry)
        },
        {
            onEditNoteClicked(entry)
        },
        {
            // This callback calls no view model method; it writes the shared state that makes
            // ParkSavedListContent show the delete dialog for this entry.
            showEntryMenu(
                entry = entry,
                showMenu = showMenu,
                selectedEntry = selectedEntry
            )
        }
    )
    // No divider after the last entry of a section
    if (index != listSection.entries.lastIndex) {
        // Example: a section of three entries draws dividers under indices 0 and 1 but not under
        // index 2.
        HorizontalDivider(color = MaterialTheme.colorScheme.outline)
    }
}

/**
 * Requests the delete confirmation for entry by storing it in selectedEntry and then raising
 * showMenu; the dialog condition in ParkSavedListContent needs both, so the entry is in place
 * before the flag turns on.
 */
private fun showEntryMenu(
    entry: UserList.Entry,
    showMenu: MutableState<Boolean>,
    selectedEntry: MutableState<UserList.Entry?>
) {
    setSelectedEntry(selectedEntry, entry)
    showMenu.value = true
}

/**
 * Closes the dialog by clearing only the flag; selectedEntry keeps the last entry until
 * showEntryMenu overwrites it.
 */
private fun hideEntryMenu(
    showMenu: MutableState<Boolean>
) {
    showMenu.value = false
}

/**
 * Runs when the dialog is confirmed: it hides the dialog first, then hands the stored entry to
 * onDeleteClicked. With no selected entry nothing is deleted, and selectedEntry stays set
 * afterwards.
 */
private fun confirmEntryDelete(
    showMenu: MutableState<Boolean>,
    selectedEntry: MutableState<UserList.Entry?>,
    onDeleteClicked: (UserList.Entry) -> Unit
) {
    showMenu.value = false
    getSelectedEntry(selectedEntry)?.let {
        onDeleteClicked(it)
    }
}

/**
 * Subscribes to the view model, builds the title, hosts the snackbar and handles back in edit
 * mode, leaving the layout to ParkSavedListScaffoldContent.
 */
@Composable
fun ParkSavedListScreen(
    viewModel: ParkSavedListViewModel,
    onEditNoteClicked: (UserList.Entry) -> Unit,
    onBackClick: () -> Unit,
    onMapClick: () -> Unit
) {
    // Initial values hold until the LiveData emits: the list is in the Loading state, edit mode is
    // off, the map button is hidden and errorEvent is null.
    val listState = viewModel.listState.observeAsState(ViewState.Loading())
    val editMode = viewModel.editModeEnabled.observeAsState(false)
    val showMapButton = viewModel.isMapAvailable.observeAsState(false)
    val snackbarMessage = viewModel.errorEvent.observeAsState()
    val parkName = viewModel.parkName
    // Example: a parkName that is null, empty or only spaces falls back to saved_list_title; any
    // other text is inserted into saved_list_title_with_park.
    val title = if (!parkName.isNullOrBlank()) {
        stringResource(R.string.saved_list_title_with_park, parkName)
    } else {
        stringResource(R.string.saved_list_title)
    }
    // Remembered so the same host survives recomposition; the LaunchedEffect below posts messages
    // to it.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth()
            ) { data ->
                Snackbar(snackbarData = data)
            }
        }
    ) { innerPadding ->
        ParkSavedListScaffoldContent(
            listState = listState,
            editMode = editMode,
            title = title,
            viewModel = viewModel,
            onEditNoteClicked = onEditNoteClicked,
            onBackClick = onBackClick,
            showMapButton = showMapButton,
            onMapClick = onMapClick,
            innerPadding = innerPadding
        )
    }
    // Back press leaves edit mode
    BackHandler(enabled = editMode.value) {
        // When edit mode is off the handler is disabled, so this composable does not consume the
        // back press.
        viewModel.toggleEditMode()
    }
    // Keyed on the event object, so the effect restarts for each new value and cancels a snackbar
    // still being awaited; take() returning null shows nothing, and showSnackbar suspends until
    // the snackbar is dismissed.
    LaunchedEffect(snackbarMessage.value) {
        snackbarMessage.value?.take()?.let { message ->
            snackbarHostState.showSnackbar(message.toString())
        }
    }
}

/**
 * Takes State objects rather than plain values so click lambdas read edit mode when they run, and
 * overlays the map button on the list inside the scaffold's padding.
 */
@Composable
private fun ParkSavedListScaffoldContent(
    listState: State<ViewState<List<SavedListSection>>>,
    editMode: State<Boolean>,
    title: String,
    viewModel: ParkSavedListViewModel,
    onEditNoteClicked: (UserList.Entry) -> Unit,
    onBackClick: () -> Unit,
    showMapButton: State<Boolean>,
    onMapClick: () -> Unit,
    innerPadding: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
    ) {
        // Each view model action goes through a small private function that calls one view model
        // method; onEditNoteClicked and onBackClick pass straight through from the caller.
        ParkSavedListContent(
            title = title,
            listState = listState.value,
            editMode = editMode.value,
            onEntryClicked = { entry ->
                selectEntry(viewModel, entry)
            },
            onEntryLongClicked = { entry ->
                onLongEntryClick(editMode, viewModel, entry)
            },
            onEditNoteClicked = onEditNoteClicked,
            onDeleteClicked = { entry ->
                onDeleteEntry(viewModel, entry)
            },
            onUserListClick = { onAddUserList(viewModel) },
            onListDetailsClick = { list -> openUserList(viewModel, list) },
            onEditClick = {
                toggleEditModeAction(viewModel)
            },
            onBackClick = onBackClick
        )
        // The map button appears only after isMapAvailable emits true, because the observed
        // initial value is false.
        if (showMapButton.value) {
            // Aligned to the bottom centre of the Box and lifted above the navigation bar, plus
            // 36dp.
            MapButton(
                modifier = Modifier
                    .padding(bottom = 36.dp)
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter),
                onClick = onMapClick
            )
        }
    }
}

private fun openUserList(viewModel: ParkSavedListViewModel, userList: UserList) {
    viewModel.openUserList(userList)
}

private fun selectEntry(viewModel: ParkSavedListViewModel, entry: UserList.Entry) {
    viewModel.openEntry(entry)
}

/**
 * Reads the State when the long press happens, so it sees edit mode as it is now, not as it was at
 * composition.
 */
private fun onLongEntryClick(editMode: State<Boolean>, viewModel: ParkSavedListViewModel, entry: UserList.Entry) {
    // A long click only switches edit mode on, never off
    if (!editMode.value) {
        viewModel.toggleEditMode()
    }
}

private fun onDeleteEntry(viewModel: ParkSavedListViewModel, entry: UserList.Entry) {
    viewModel.deleteEntry(entry)
}

/**
 * Wired through onUserListClick to the row above the sections in ParkSavedListContent; it calls
 * openMap on the view model.
 */
private fun onAddUserList(viewModel: ParkSavedListViewModel) {
    viewModel.openMap()
}

/**
 * Called from the Edit/Done label; BackHandler and onLongEntryClick call toggleEditMode on the
 * view model directly.
 */
private fun toggleEditModeAction(viewModel: ParkSavedListViewModel) {
    viewModel.toggleEditMode()
}

/**
 * Takes all data as listState and editMode and sends all actions out through callbacks; the only
 * state it keeps itself is the delete dialog's. The Column stacks the header bar, the tappable row
 * and then the sections.
 */
@Composable
fun ParkSavedListContent(
    title: String?,
    listState: ViewState<List<SavedListSection>>,
    editMode: Boolean = false,
    onEntryClicked: (UserList.Entry) -> Unit,
    onEntryLongClicked: (UserList.Entry) -> Unit,
    onEditNoteClicked: (UserList.Entry) -> Unit,
    onDeleteClicked: (UserList.Entry) -> Unit,
    onUserListClick: () -> Unit,
    onListDetailsClick: (UserList) -> Unit,
    onEditClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // showMenu and selectedEntry are remembered here, above every row, so a row's menu callback
    // and the dialog at the end of this function share one copy.
    val showMenu = remember { mutableStateOf(false) }

    val selectedEntry = remember { mutableStateOf<UserList.Entry?>(null) }
    // Dark theme uses the plain background for the bar; the same colour goes to StatusBarColor so
    // the status bar matches the header.
    val headerColor = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.background
    } else {
        AppColors.headerBackground
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        StatusBarColor(headerColor)
        // Top bar: back button, title and edit toggle
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .background(headerColor)
        ) {
            // The 56dp-wide button covers the left of the 45dp bar, and the icon inside is padded
            // 16dp from the start.
            IconButton(
                onClick = { onBackClick() },
                modifier = Modifier
                    .width(56.dp)
                    .height(45.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.icon_content_description),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(24.dp)
                        .align(Alignment.CenterStart),
                    tint = AppColors.headerContent
                )
            }
            // The title is drawn only when non-null; its 72dp side padding keeps it clear of the
            // 56dp back button and the Edit/Done label, and a long title is cut to one line with
            // an ellipsis.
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
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The label reads done in edit mode and edit otherwise; a tap calls onEditClick either
            // way, so the caller decides what toggling means.
            val editLabel = if (editMode) {
                stringResource(R.string.done)
            } else {
                stringResource(R.string.edit)
            }
            Text(
                text = editLabel,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false)
                    ) {
                        onEditClick()
                    },
                color = AppColors.headerContent,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
            ) {
                // clickable comes before padding in the modifier chain, so the whole padded row is
                // the touch target; its contents are pushed to the end.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true)
                        ) {
                            onUserListClick()
                        }
                        .padding(horizontal = AppSpacing.horizontalPadding, vertical = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.view_user_lists),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = AppTextStyles.fontFamily,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.size(5.dp))
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_user_lists),
                        contentDescription = stringResource(R.string.icon_content_description),
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                HorizontalDivider(color = MaterialTheme.colorScheme.outline)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // StateContainer receives the whole ViewState; its content lambda gets the section
            // list and hands it to SavedListItems along with the shared menu state.
            StateContainer(listState) { lists ->
                SavedListItems(
                    onListDetailsClick = onListDetailsClick,
                    editMode = editMode,
                    onEntryClicked = onEntryClicked,
                    onEntryLongClicked = onEntryLongClicked,
                    onEditNoteClicked = onEditNoteClicked,
                    showMenu = showMenu,
                    selectedEntry = selectedEntry,
                    items = lists
                )
            }
        }
    }

    // Delete confirmation for the entry whose menu was opened
    if (showMenu.value && getSelectedEntry(selectedEntry) != null) {
        // The entry is read again here so the dialog gets the same entry the condition just
        // checked, together with the screen title.
        val entry = getSelectedEntry(selectedEntry)
        // The callbacks are positional: the first only hides the dialog, and the second hides it
        // and deletes the selected entry.
        DeleteConfirmationDialog(
            title,
            entry?.itemType,
            { hideEntryMenu(showMenu) },
            { confirmEntryDelete(showMenu, selectedEntry, onDeleteClicked) }
        )
    }
}

/**
 * These accessors route every read and write of the selected entry through one place; a null value
 * means no entry is selected.
 */
private fun getSelectedEntry(state: MutableState<UserList.Entry?>): UserList.Entry? = state.value

/**
 * Only showEntryMenu calls this, so nothing here ever sets the selection back to null.
 */
private fun setSelectedEntry(state: MutableState<UserList.Entry?>, entry: UserList.Entry?) {
    state.value = entry
}
