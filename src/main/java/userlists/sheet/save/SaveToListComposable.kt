/*
 * Renders a bottom sheet where the user ticks which of their lists an item belongs to and opens a
 * note for each ticked list. SaveListBottomSheet observes the view model's LiveData result and
 * hands it to SaveToListContent. SaveToListContent draws a drag handle, a header, a lazy list of
 * SaveToListItem rows inside a result wrapper, and a done button. Row taps flow back up through
 * onItemSelected to viewModel.toggleEntry. The one exception is a ticked park in a list holding
 * more than one item: that tap first stores the entry in local state and shows a confirmation
 * dialog, and only confirming forwards it. The header and done buttons call onExit and onNewList
 * directly.
 */
package userlists.sheet.save

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.TextActionButton
import app.userlists.DeleteDialogConfirmation as DeleteDialog
import app.visits.compose3.ExploreVisitsSuggestion
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import ui.userlists.UserListUIModel
import gov.fendabex.mobileapp.R
import app.resources2.Result
import app.ui.compose.StateBox as ResultContent
import compose.bridge.AppColors
import app.theme3.AppFonts
import compose.bridge.AppSpacing
import app.theme3.SheetShape
import compose.bridge.contentPadding
import compose.bridge.neutral

/**
 * Every parameter has a default, so calling it with no arguments shows the loading result for a
 * park, with callbacks that do nothing.
 */
@Composable
internal fun SaveToListContent(
    modifier: Modifier = Modifier,
    type: UserListItemType? = UserListItemType.PARK,
    result: Result<SaveListViewModel.SavedListState> = Result.Loading(),
    onItemSelected: (UserListUIModel) -> Unit = {},
    onNoteClicked: (Int) -> Unit = {},
    onNewList: () -> Unit = {},
    onExit: () -> Unit = {}
) {
    // Holds the entry awaiting confirmation; it is set together with showDialog only in the row
    // click handler. Both use plain remember, so a pending choice lasts only as long as this
    // composition.
    val selectedItem = remember { mutableStateOf<UserListUIModel?>(null) }
    val showDialog = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, SheetShape)
            .fillMaxWidth()
    ) {
        // Drag handle of the sheet
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(AppColors.neutral.copy(alpha = 0.33f), RoundedCornerShape(8.dp))
                .width(40.dp)
                .height(3.dp)
                .align(Alignment.CenterHorizontally),
            color = Color.Unspecified
        )
        SaveToListHeader(
            title = stringResource(id = R.string.userlists_title),
            onExit = onExit,
            onNewList = onNewList,
        )

        // The Box lets the done button overlay the bottom of the list, and the LazyColumn's 72.dp
        // bottom content padding lets the last row scroll clear of it.
        Box {
            // Entries are read only from the state this lambda receives; how other results are
            // drawn is left to ResultContent.
            ResultContent(result = result) { state ->
                val list = state.entries
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    contentPadding = PaddingValues(bottom = 72.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The suggestion has its own leading item, so entry index 0 below is still the
                    // first list entry and the divider logic is unaffected.
                    item {
                        // Qualifying the call with its package makes it resolve to the top-level
                        // overload instead of the ColumnScope extension that the outer Column's
                        // implicit receiver would otherwise select.
                        androidx.compose.animation.AnimatedVisibility(visible = state.isExploreVisitsVisible) {
                            ExploreVisitsSuggestion(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = AppSpacing.contentPadding),
                                state = state.exploreVisitsState
                            )
                        }
                    }
                    // Keys are built from userList.id, so ids must be unique across entries;
                    // LazyColumn rejects duplicate keys.
                    items(
                        count = list.size,
                        key = { index -> "user-lists-save-${list[index].userList.id}" }
                    ) { index ->
                        val item = list[index]
                        // Draws dividers only between entries: with three entries, indices 1 and 2
                        // each get one above them, giving two dividers.
                        if (index != 0) {
                            HorizontalDivider(
                                modifier = Modifier.padding(bottom = 32.dp),
                                color = MaterialTheme.colorScheme.outlineVariant
                            )
                        }
                        SaveToListItem(
                            item = item,
                            onItemClicked = {
                                // A checked park in a list with more than one item asks for confirmation first
                                if (list[index].checked) {
                                    // Traced cases: a ticked park in a list whose countOfItems is
                                    // 3 opens the dialog. With a countOfItems of 1, the entry is
                                    // forwarded at once. A ticked entry of any other type, or any
                                    // unticked entry, is also forwarded at once.
                                    if (type == UserListItemType.PARK && list[index].userList.countOfItems > 1) {
                                        selectedItem.value = list[index]
                                        showDialog.value = true
                                    } else {
                                        onItemSelected(list[index])
                                    }
                                } else {
                                    onItemSelected(list[index])
                                }
                            },
                            onNoteClicked = onNoteClicked
                        )
                    }
                }
            }
            // Calls the same onExit as the header's icon button.
            TextActionButton(
                modifier = Modifier
                    .padding(AppSpacing.contentPadding)
                    .align(Alignment.BottomCenter),
                text = AnnotatedString(stringResource(id = R.string.userlists_done_button)),
                onClick = onExit
            )
        }
    }

    // Drawn outside the Column and gated on all three conditions. If type stops being PARK while
    // the dialog is pending, the dialog disappears even though showDialog stays true.
    if (showDialog.value && type == UserListItemType.PARK && selectedItem.value != null) {
        // The first lambda only closes the dialog. The second closes it and forwards the stored
        // entry through the same onItemSelected used for direct taps.
        DeleteDialog(
            selectedItem.value?.userList?.name,
            null,
            { showDialog.value = false },
            {
                showDialog.value = false
                // selectedItem is not cleared here; the next tap that needs confirmation
                // overwrites it before the dialog is shown again.
                selectedItem.value?.let { onItemSelected(it) }
            }
        )
    }
}

/**
 * Lays out three children in one Box: an icon button at the start that calls onExit, a centred
 * title, and a text action at the end that calls onNewList.
 */
@Composable
fun SaveToListHeader(modifier: Modifier = Modifier, title: String, onExit: () -> Unit, onNewList: () -> Unit) {
    Box(
        modifier = modifier.fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        IconButton(
            onClick = onExit,
            modifier = Modifier
                .width(51.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_header),
                contentDescription = stringResource(id = R.string.userlists_icon),
                modifier = Modifier
                    .padding(start = 18.dp)
                    .align(Alignment.CenterStart),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.main,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
        // The end padding is applied before clickable, so the 18.dp gap lies outside the touch
        // target. The unbounded ripple can spread past the text's bounds.
        Text(
            text = stringResource(id = R.string.userlists_new_list_button),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 18.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { onNewList() }
                ),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.main,
            letterSpacing = 0.sp
        )
    }
}

/**
 * Both a row tap and a checkbox change call onItemClicked, and the checkbox's new value is
 * ignored. The box shows only item.checked, so it changes only when the caller supplies a new
 * model.
 */
@Composable
fun SaveToListItem(
    modifier: Modifier = Modifier,
    item: UserListUIModel,
    onItemClicked: () -> Unit,
    onNoteClicked: (Int) -> Unit = {}
) {
    Column {
        // The caller's modifier goes on this Row, not the outer Column. clickable comes before
        // padding, so the padded area still responds to taps.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onItemClicked() }
                )
                .padding(start = AppSpacing.contentPadding, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = item.icon),
                contentDescription = stringResource(id = R.string.userlists_icon),
                modifier = Modifier.size(48.dp),
                tint = Color.Unspecified
            )

            // weight(1f) makes the name take the remaining width, which pushes the checkbox to the
            // end of the row.
            Text(
                text = item.userList.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.main,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start
            )

            Checkbox(
                checked = item.checked,
                onCheckedChange = { onItemClicked() },
                modifier = Modifier.align(Alignment.CenterVertically),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.primary,
                    uncheckedColor = MaterialTheme.colorScheme.primary,
                    checkmarkColor = MaterialTheme.colorScheme.surface
                )
            )
        }

        // The note button appears only for ticked entries and reports the list's id, not the
        // entry's position.
        if (item.checked) {
            OutlinedButton(
                onClick = { onNoteClicked(item.userList.id) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppSpacing.contentPadding, end = AppSpacing.contentPadding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = { onNoteClicked(item.userList.id) }
                    ),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null or blank note shows the placeholder string in the muted colour; for
                    // example, a note of two spaces shows the placeholder rather than empty text.
                    if (item.note?.isNotBlank() == true) {
                        Text(
                            text = item.note,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.main,
                            letterSpacing = 0.sp,
                            textAlign = TextAlign.Start
                        )
                    } else {
                        Text(
                            text = stringResource(id = R.string.userlists_note_empty),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.main,
                            letterSpacing = 0.sp,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }
}

/**
 * Connects the view model to SaveToListContent, passing the item type that decides whether
 * confirmation is needed.
 */
@Composable
internal fun SaveListBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: SaveListViewModel,
    onNoteClicked: (Int) -> Unit,
    onExit: () -> Unit,
    onNewList: () -> Unit
) {
    // observeAsState is given no initial value, so the state is null until the LiveData emits, and
    // nothing is drawn until then.
    val state = viewModel.userList.observeAsState()

    state.value?.let {
        val itemType = viewModel.selectedItemType

        SaveToListContent(
            modifier = modifier,
            type = itemType,
            result = it,
            onItemSelected = { item -> viewModel.toggleEntry(item = item) },
            onNoteClicked = onNoteClicked,
            onNewList = onNewList,
            onExit = onExit
        )
    }
}
