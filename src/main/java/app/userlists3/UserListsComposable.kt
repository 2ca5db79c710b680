/*
 * Renders the user-lists screen: a header bar with back, edit and delete actions, a lazy list of
 * the user's lists with a saved-events row under the favorite list, a floating new-list button and
 * a delete confirmation dialog. UserListsScreen gets the view model, observes its state LiveData,
 * refreshes the lists on each resume and gives the view model a navigator built from the hosting
 * activity. UserListsContent takes only that state and plain callbacks. It copies the items into a
 * snapshot list and derives the checked subset, which drives the header icons and the dialog text.
 * UserListItem turns raw press interactions into either a click or a long-press selection, and
 * flips its icon while pressed or checked.
 */
package app.userlists3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose.StateContainer
import components.StatusBarColor
import events.ScrollToTopEvents
import gov.fendabex.mobileapp.userlists.data.model.UserList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import ui.userlists.UserListUIModel
import app.userlists2.UserListsNavigator
import gov.fendabex.mobileapp.R
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.accent
import compose.bridge.border
import compose.bridge.header
import compose.bridge.horizontal
import compose.bridge.iconBackground
import compose.bridge.iconTint
import compose.bridge.listCount
import compose.bridge.listTitle
import app.resources2.Result as UiState
import utils.findActivity
import app.visits.compose3.ExploreVisitsSuggestion

/**
 * Binds the view model to the stateless content. Every user action is forwarded to a view model
 * method by reference, and the state it renders comes only from the view model's LiveData.
 */
@Composable
fun UserListsScreen(
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
    onBack: (() -> Unit)? = null,
) {
    // The view model is scoped to the given store owner rather than to this composable, so it
    // survives recomposition. It is created by the given factory only when that owner has no
    // instance of this type yet.
    val viewModel: UserListViewModel =
        viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = viewModelFactory,
        )
    // The initial Loading value is what the first frames show until the LiveData holds a value;
    // after that, every new value recomposes the content.
    val itemsState by viewModel.state.observeAsState(UiState.Loading())
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // May be null when the context wraps no activity, which the navigator effect below handles.
    val activity = context.findActivity()

    UserListsContent(
        itemsState = itemsState,
        onBack = onBack,
        onNewListClicked = viewModel::onNewListClicked,
        onEditListClicked = viewModel::onEditListClicked,
        onDeleteListsClicked = viewModel::onDeleteListsClicked,
        onItemClicked = viewModel::onItemClicked,
        onItemSelected = viewModel::onItemSelected,
        onSavedEventsClicked = viewModel::onSavedEventsClicked,
    )

    // Keyed on the lifecycle owner, so a new owner gets a fresh observer. onDispose removes the
    // old one, so a stale owner never keeps triggering refreshes.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Adding an observer to an already resumed lifecycle replays ON_RESUME, so
                    // this refresh also runs once on first composition, not only on later returns
                    // to the screen.
                    viewModel.refreshListsAfterAdd()
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The key is the activity's hash, or 0 when there is none, so the navigator is rebuilt only
    // when a different activity instance appears.
    LaunchedEffect(activity?.hashCode() ?: 0) {
        // With no activity, or one that is not a FragmentActivity, the effect ends here and the
        // view model is given no router.
        val fragmentActivity = activity as? FragmentActivity ?: return@LaunchedEffect
        val navigator =
            UserListsNavigator(fragmentActivity).also {
                // The navigator is registered on the activity's lifecycle, not the composable's,
                // so it receives the activity's lifecycle events for as long as it stays added.
                fragmentActivity.lifecycle.addObserver(it)
            }

        // Each time this effect reruns, the view model receives the navigator built for the
        // current activity.
        viewModel.setRouter(navigator)
    }
}

/**
 * Holds only UI-local state: whether the delete dialog is open and a mirror of the current items.
 * Selection itself comes from each item's isChecked flag in the state passed in, and is changed
 * only through the callbacks.
 */
@Composable
fun UserListsContent(
    itemsState: UiState<UserListViewModel.ScreenData>,
    onBack: (() -> Unit)? = null,
    onNewListClicked: () -> Unit,
    onItemClicked: (UserListUIModel) -> Unit,
    onEditListClicked: () -> Unit,
    onDeleteListsClicked: () -> Unit,
    onItemSelected: (UserListUIModel) -> Unit,
    onSavedEventsClicked: () -> Unit,
) {
    // Opened only by the delete icon; closed by confirm, cancel or dismissal.
    var isDeleteDialogOpen by remember { mutableStateOf(false) }

    // A snapshot-state list, so derivedStateOf below can observe it and recompute when its
    // contents change.
    val userLists = remember { mutableStateListOf<UserListUIModel>() }

    // Reruns on each new state value and replaces the whole mirror. A state with no data
    // (getOrNull null) empties it, which also hides the edit and delete icons.
    LaunchedEffect(itemsState) {
        userLists.clear()
        userLists.addAll(itemsState.getOrNull()?.items ?: emptyList())
    }

    // Recomputed only when userLists changes. For example, three items with one checked give a
    // size of 1, which shows both the edit and the delete icons.
    val selectedLists by remember { derivedStateOf { userLists.filter { it.isChecked } } }

    // Shared by the LazyColumn and the scroll-to-top collector below, so both act on the same
    // scroll position.
    val listState = rememberLazyListState()

    // Scrolls the list back to the top whenever a scroll-to-top event is emitted.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so one collector lives for the whole time this content is composed. Index
        // 0 is the explore-visits item, the first row of the list.
        ScrollToTopEvents.events.collect {
            listState.animateScrollToItem(0)
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
    ) {
        // Tints the system status bar with the same color as the header bar beneath it.
        StatusBarColor(AppColors.header)

        // Fixed-height header. The title, back button and action icons are all placed inside it by
        // alignment, so they overlap rather than flow.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(AppColors.header),
        ) {
            Text(
                text = stringResource(R.string.user_lists),
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.accent,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
            )

            // The back button exists only when a handler is supplied. The title is centered on its
            // own, so it never shifts.
            if (onBack != null) {
                IconButton(
                    onClick = onBack,
                    modifier =
                        Modifier
                            .width(56.dp)
                            .height(45.dp)
                            .align(Alignment.CenterStart),
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_back),
                        contentDescription = stringResource(R.string.content_description),
                        modifier =
                            Modifier
                                .padding(start = AppSpacing.horizontal)
                                .size(24.dp)
                                .align(Alignment.CenterStart),
                        tint = AppColors.accent,
                    )
                }
            }

            // The edit icon appears only for exactly one selection. Its 56 dp end padding places
            // it just left of the delete icon at 16 dp; with two lists selected, only delete
            // shows. The package-qualified call uses the top-level AnimatedVisibility rather than
            // the enclosing Column's scoped variant, so only the given fades apply.
            androidx.compose.animation.AnimatedVisibility(
                visible = selectedLists.size == 1,
                modifier =
                    Modifier
                        .padding(end = 56.dp)
                        .align(Alignment.CenterEnd),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The clickable sits on the icon itself, with an unbounded ripple so the feedback
                // can spread past the 24 dp bounds.
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = stringResource(R.string.content_description),
                    modifier =
                        Modifier
                            .size(24.dp)
                            .clickable(
                                indication = ripple(bounded = false),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = { onEditListClicked() },
                            ),
                    tint = AppColors.accent,
                )
            }

            // Shown for one or more selected lists. A tap only opens the confirmation dialog;
            // nothing is deleted until the user confirms.
            androidx.compose.animation.AnimatedVisibility(
                visible = selectedLists.isNotEmpty(),
                modifier =
                    Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterEnd),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.content_description),
                    modifier =
                        Modifier
                            .size(24.dp)
                            .clickable(
                                indication = ripple(bounded = false),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = { isDeleteDialogOpen = true },
                            ),
                    tint = AppColors.accent,
                )
            }
        }

        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface),
        ) {
            // The lambda receives the screen data that the list, the suggestion and the
            // saved-events count are built from.
            StateContainer(itemsState) { state ->
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surface),
                ) {
                    // The 156 dp bottom padding lets the last rows scroll clear of the new-list
                    // button, which floats 96 dp above the bottom plus the navigation bar.
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(bottom = 156.dp),
                    ) {
                        // The suggestion is always emitted as the first lazy item, even while
                        // hidden, so scrolling to index 0 always has a target.
                        item {
                            // The Column-scoped variant is called explicitly; its default
                            // transition also expands and shrinks vertically, so the rows below
                            // slide instead of jumping.
                            this@Column.AnimatedVisibility(visible = state.isExploreVisitsVisible) {
                                ExploreVisitsSuggestion(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(AppSpacing.horizontal),
                                    state.exploreVisitsState,
                                )
                            }
                        }

                        // Keys are built from the list id, so animateItem and the scroll position
                        // follow a list when the order changes. LazyColumn rejects two items with
                        // the same key, so ids must be unique.
                        items(
                            count = state.items.size,
                            key = { index -> "user-lists-${state.items[index].userList.id}" },
                        ) { index ->
                            val item = state.items[index]

                            // For example, with nothing selected a tap opens the list. With any
                            // selection, a tap on a selectable list toggles it, while a tap on a
                            // non-selectable list still opens it.
                            UserListItem(
                                modifier = Modifier.animateItem(),
                                item = item,
                                onItemClicked = {
                                    // While a selection is active, a click toggles the item instead of opening it.
                                    if (selectedLists.isNotEmpty() && item.isSelectable) {
                                        onItemSelected(item)
                                    } else {
                                        onItemClicked(item)
                                    }
                                },
                                onItemSelected = {
                                    if (item.isSelectable) {
                                        onItemSelected(item)
                                    }
                                },
                            )

                            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

                            // The saved-events row is emitted inside the favorite list's own lazy
                            // item, so it has no key of its own and moves with that list. It
                            // appears once per favorite list and not at all when none exists.
                            if (item.userList.type == UserList.Type.FAVORITE) {
                                SavedEventsMenuItem(state.savedEventsCount, onSavedEventsClicked)

                                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                            }
                        }
                    }

                    // Drawn after the LazyColumn in the same Box, so it floats over the list's
                    // bottom edge. Its outline, surface fill and zero elevation make it look like
                    // an outlined button.
                    Button(
                        onClick = onNewListClicked,
                        modifier =
                            Modifier
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = AppSpacing.horizontal)
                                .padding(bottom = 96.dp)
                                .navigationBarsPadding()
                                .fillMaxWidth()
                                .defaultMinSize(minWidth = 50.dp, minHeight = 1.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors =
                            ButtonDefaults.buttonColors(
                                contentColor = MaterialTheme.colorScheme.primary,
                                containerColor = MaterialTheme.colorScheme.surface,
                            ),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                        border =
                            ButtonDefaults.outlinedButtonBorder.copy(
                                width = 1.dp,
                                brush = SolidColor(AppColors.border),
                            ),
                        contentPadding = PaddingValues(vertical = 14.dp),
                    ) {
                        Text(text = stringResource(R.string.new_list))
                    }
                }
            }
        }
    }

    // The dialog is declared outside the Column and appears in its own window only while the flag
    // is set.
    if (isDeleteDialogOpen) {
        // Confirming closes the dialog before calling delete; cancel and dismissal only close it
        // and keep the selection. The title's plural quantity and the quoted, comma-joined names
        // come from selectedLists: two lists A and B give quantity 2 and "A", "B".
        AlertDialog(
            onDismissRequest = { isDeleteDialogOpen = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        isDeleteDialogOpen = false
                        onDeleteListsClicked()
                    },
                ) {
                    Text(text = stringResource(R.string.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { isDeleteDialogOpen = false }) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = {
                Text(
                    text = pluralStringResource(R.plurals.selected_lists, selectedLists.size),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.ExtraLight,
                    fontFamily = AppTextStyles.fontFamily,
                )
            },
            text = {
                Text(
                    text =
                        stringResource(
                            R.string.delete_lists_message,
                            selectedLists.joinToString(separator = ", ") { "\"${it.userList.name}\"" },
                        ),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppTextStyles.fontFamily,
                )
            },
            containerColor = MaterialTheme.colorScheme.surface,
        )
    }
}

/**
 * Laid out like a UserListItem row, with a fixed icon and a count badge. It uses a plain clickable
 * with a bounded ripple, so it has no long-press or flip behavior.
 */
@Composable private fun SavedEventsMenuItem(
    savedEventsCount: Int,
    onClicked: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClicked() },
            ).padding(horizontal = AppSpacing.horizontal, vertical = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 48 dp circle behind a 21 dp icon, matching the size of the list icons in UserListItem.
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .background(AppColors.iconBackground, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_saved_events),
                contentDescription = stringResource(R.string.saved_events),
                modifier = Modifier.size(21.dp),
                tint = AppColors.iconTint,
            )
        }

        Text(
            text = stringResource(R.string.saved_events),
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
            style = AppTextStyles.listTitle,
        )

        // The count badge is a fixed 32 dp circle, the same size as the item-count badge in
        // UserListItem.
        Box(
            modifier =
                Modifier
                    .size(32.dp)
                    .background(MaterialTheme.colorScheme.outlineVariant, CircleShape),
        ) {
            Text(
                text = savedEventsCount.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = AppTextStyles.listCount,
            )
        }
    }
}

/**
 * The gestures are decoded from the interaction source rather than from clickable's onClick, which
 * is left empty. The same source also drives the icon flip and the ripple.
 */
@Composable fun UserListItem(
    modifier: Modifier = Modifier,
    item: UserListUIModel,
    onItemClicked: () -> Unit,
    onItemSelected: () -> Unit,
) {
    // Shared by the clickable, which emits press events into it, and by the collector and press
    // state that read them.
    val interactionSource = remember { MutableInteractionSource() }

    val isPressed by interactionSource.collectIsPressedAsState()
    // The collector's effect is keyed only on the interaction source and never restarts. These
    // wrappers let it call the latest callbacks instead of those captured on first composition.
    val currentOnItemClicked by rememberUpdatedState(onItemClicked)
    val currentOnItemSelected by rememberUpdatedState(onItemSelected)

    // Targets 180 degrees while pressed or checked, and only for selectable items, so
    // non-selectable items never flip. Releasing an unchecked item animates it back to 0.
    val rotation by
        animateFloatAsState(
            targetValue = if ((isPressed || item.isChecked) && item.isSelectable) 180f else 0f,
        )

    // The icon is swapped once the flip passes its halfway point.
    val iconRes by remember { derivedStateOf { if (rotation < 90f) item.icon else R.drawable.ic_selected } }

    // A press held for 300 ms selects the item; a shorter press is treated as a click.
    LaunchedEffect(interactionSource) {
        // Lives for the whole collector, so a Release can see whether the Press before it reached
        // the long-press threshold.
        var isLongPress = false
        // collectLatest cancels the pending delay when the next interaction arrives. Pressing and
        // releasing at 120 ms cancels the delay and leaves isLongPress false, so the release
        // clicks. Holding for 400 ms selects at 300 ms, and the release then does nothing. A
        // PressInteraction.Cancel also stops the delay but triggers neither action.
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    isLongPress = false
                    delay(300L)
                    isLongPress = true
                    currentOnItemSelected()
                }

                is PressInteraction.Release -> {
                    // Suppresses the click after a long press, so one gesture never both selects
                    // and opens.
                    if (!isLongPress) {
                        currentOnItemClicked()
                    }
                }
            }
        }
    }

    // The empty onClick is still needed: clickable is what emits press interactions into the
    // shared source and draws the tinted ripple.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)),
                    onClick = {},
                ),
    ) {
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = AppSpacing.horizontal, vertical = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The resource switches from the item's own icon to the selected icon as the rotation
            // passes 90 degrees. An unspecified tint keeps the drawable's own colors.
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = stringResource(R.string.content_description),
                modifier =
                    Modifier
                        .size(48.dp)
                        .graphicsLayer {
                            // Rotation is about the vertical axis, applied in the graphics layer,
                            // so the flip animates without relayout.
                            rotationY = rotation
                        },
                tint = Color.Unspecified,
            )

            Text(
                text = item.userList.name,
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
            )

            Box(
                modifier =
                    Modifier
                        .size(32.dp)
                        .background(MaterialTheme.colorScheme.outlineVariant, CircleShape),
            ) {
                // Shows the list's item count from the model as given, inside the fixed 32 dp
                // circle.
                Text(
                    text = item.userList.countOfItems.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraLight,
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
