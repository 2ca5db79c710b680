/*
 * Renders the global home screen as a scrolling list of sections, fed by a HomeState snapshot
 * observed from the view model, with one copy of the search bar inside the list and a second copy
 * pinned over it. A derived flag, computed from the list's scroll position and the status-bar
 * inset, decides which search-bar copy is visible. The same flag drives the header and status-bar
 * colors and turns on a haze blur behind the pinned copy. Effects keyed on state fields scroll the
 * list, show announcements through the activity, and publish or clear a global message in
 * AppNavigationState. Dialogs, the announcements pager and a toast host are layered over the
 * content in one outer Box, and back presses go to the state's callback.
 */
package global.home2

import app.activities2.activities as Activities
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import announcements.AnnouncementsPager
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild
import dialog.ConfirmationDialog
import dialog.ConfirmationDialogState
import app.events4.Events as EventsScreen
import app.ui.message.MessageHeader as GlobalMessageHeader
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType
import app.ui.header.Header
import app.home3.HomeState
import infodialog.InfoDialog
import kotlinx.coroutines.delay
import app.error.AppNavigationState
import app.error.ScreenListener
import app.nearby.NearbyParks
import app.recents.RecentParks
import app.resources2.Result
import app.search.compose.SearchBar
import app.search.compose.getParkTypeLabels
import compose.service.Services
import app.ui.compose.StatusBarIconsColor
import compose.bridge.AppColors
import app.theme3.applyNpsTheme as NpsTheme
import app.toast.AppSnackbarHost as AppToastHost
import app.context.utils.findAppCompatActivity
import app.home2.GlobalHomeViewModel
import app.home2.showAnnouncements
import ui.visits.components.DeleteVisitDialog
import app.visits2.VisitsGallery

/**
 * Stateful entry point that observes the view model's LiveData and forwards each snapshot to the
 * stateless overload inside the app theme.
 */
@Composable
fun GlobalHomeScreen(
    globalHomeViewModel: GlobalHomeViewModel,
) {
    // Until the LiveData emits, a default HomeState is used so the first frame can render without
    // a value.
    val state by globalHomeViewModel.state.observeAsState(HomeState())

    NpsTheme {
        // Only dismissing announcements is wired straight to the view model; every other callback
        // travels inside HomeState itself.
        GlobalHomeScreen(
            state = state,
            onAnnouncementsCloseClick = globalHomeViewModel::onAnnouncementsDismissed
        )
    }
}


/**
 * Stateless overload that reads everything from state, so it can be driven by a fixed HomeState;
 * its one extra callback is handed to showAnnouncements.
 */
@Composable
fun GlobalHomeScreen(
    state: HomeState,
    onAnnouncementsCloseClick: () -> Unit
) {
    val context = LocalContext.current
    // The result is nullable, and the announcements effect below does nothing when it is null.
    val activity = context.findAppCompatActivity()

    // Selects between the two rules in isSearchOffscreen, and on older releases also turns off the
    // collapsible message header and the full-screen header.
    val isBelowAndroid15 = Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM

    val scrollState = rememberLazyListState()
    // Index and offset are remembered so the position captured when the search bar gains focus is
    // still there when it loses focus.
    val savedScrollIndex = remember { mutableIntStateOf(0) }
    val savedScrollOffset = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Top status-bar inset in pixels, used as the threshold by the newer offscreen rule.
    val statusBarHeight = WindowInsets.statusBars.getTop(density)
    // Keyed on statusBarHeight so the derived state is rebuilt when the inset changes;
    // derivedStateOf recomputes on scroll reads but notifies readers only when the Boolean flips.
    val showTopBackground by remember(statusBarHeight) {
        derivedStateOf {
            isSearchOffscreen(isBelowAndroid15, scrollState, statusBarHeight)
        }
    }

    // Same condition as the global_message item below; it also keeps Header out of full-screen
    // mode while the shutdown banner sits above it.
    val shouldShowShutdownMessage = state.globalMessage is Result.Success &&
            (state.globalMessage as Result.Success).data.messageType == GlobalMessageType.SHUTDOWN &&
            !state.searchBar.isFocused &&
            (state.globalMessage as Result.Success).getOrNull() != null

    // Shared by the LazyColumn, which is the haze source, and the pinned search box, which is the
    // hazeChild, so the pinned box blurs the list content scrolling under it.
    val hazeState = remember { HazeState() }

    // The header color is used while the list search bar is in view and unfocused; otherwise the
    // screen background is used, made 80% opaque in the light theme.
    val headerBackground by animateColorAsState(
        targetValue = if (!showTopBackground && !state.searchBar.isFocused) {
            AppColors.HeaderBackground
        } else if (isSystemInDarkTheme()) {
            MaterialTheme.colorScheme.background
        } else {
            MaterialTheme.colorScheme.background.copy(alpha = 0.8f)
        },
        label = "headerBackground"
    )

    // Dark theme uses the same fixed color in both branches, so only the light theme changes color
    // when the search bar scrolls away.
    val searchBackground by animateColorAsState(
        targetValue = if (showTopBackground) {
            if (isSystemInDarkTheme()) Color(0xFF181A17) else AppColors.ScreenBackground
        } else {
            if (isSystemInDarkTheme()) Color(0xFF181A17) else Color(0xFFB3B2B3)
        },
        label = "searchBackground"
    )

    // Passes true while the in-list search bar is visible; once it scrolls away, the value follows
    // the system dark theme.
    StatusBarIconsColor(
        if (!showTopBackground) true else isSystemInDarkTheme()
    )

    val rotatingHint = rememberRotatingSearchHint()

    // Each successful global message result scrolls the list to index 0, where the message item
    // lives.
    LaunchedEffect(state.globalMessage) {
        if (state.globalMessage is Result.Success) {
            scrollState.scrollToItem(0)
        }
    }

    // Collects for the life of the composition; each emission from homeRequestsFlow animates the
    // list back to the first item.
    LaunchedEffect(Unit) {
        AppNavigationState.homeRequestsFlow.collect {
            scrollState.animateScrollToItem(0)
        }
    }

    // Re-runs whenever the alerts list changes; an empty list or a missing activity shows nothing.
    LaunchedEffect(state.alerts) {
        if (state.alerts.isNotEmpty()) {
            if (activity != null) {
                activity.showAnnouncements(state.alerts, onAnnouncementsCloseClick::invoke)
            }
        }
    }

    // Remember the scroll position while the search bar is focused and restore it afterwards.
    LaunchedEffect(state.searchBar.isFocused) {
        // On the first run with an unfocused bar, the else branch scrolls to the saved defaults,
        // item 0 at offset 0.
        if (state.searchBar.isFocused) {
            savedScrollIndex.intValue = scrollState.firstVisibleItemIndex
            savedScrollOffset.intValue = scrollState.firstVisibleItemScrollOffset
        } else {
            scrollState.scrollToItem(savedScrollIndex.intValue, savedScrollOffset.intValue)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.ScreenBackground)
    ) {
        // Only this inner box is blurred by 10 dp while an announcement is current; overlays added
        // to the outer box stay sharp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.ScreenBackground)
                .then(if (state.announcements.current != null) Modifier.blur(10.dp) else Modifier)
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Item order matters: global_message, header and search are items 0, 1 and 2, and
                // isSearchOffscreen relies on that index on older releases and on the "search" key
                // on newer ones.
                LazyColumn(
                    modifier = Modifier
                        .haze(hazeState)
                        .fillMaxSize(),
                    state = scrollState,
                ) {
                    // The item is always emitted even when it draws nothing, so header and search
                    // keep indices 1 and 2.
                    item(key = "global_message") {
                        if (state.globalMessage is Result.Success &&
                            (state.globalMessage as Result.Success).data.messageType == GlobalMessageType.SHUTDOWN &&
                            !state.searchBar.isFocused
                        ) {
                            (state.globalMessage as Result.Success).getOrNull()?.let { message ->
                                GlobalMessageHeader(
                                    message = message,
                                    collapsible = !isBelowAndroid15,
                                )
                            }
                        }
                    }

                    item(key = "header") {
                        // The header appears without animation and, when the search bar gains
                        // focus, shrinks upward while fading.
                        AnimatedVisibility(
                            visible = !state.searchBar.isFocused,
                            modifier = Modifier.background(AppColors.HeaderBackground),
                            enter = EnterTransition.None,
                            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
                        ) {
                            Header(isFullScreen = !shouldShowShutdownMessage && !isBelowAndroid15)
                        }
                    }

                    item(key = "search") {
                        // The in-list copy is hidden with alpha 0 rather than removed, so the item
                        // keeps its height in the layout; quick search is offered only by
                        // whichever copy is visible.
                        RotatingHintSearchBar(
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .background(AppColors.HeaderBackground)
                                .alpha(
                                    when {
                                        showTopBackground -> 0f
                                        else -> 1f
                                    }
                                ),
                            hintText = rotatingHint,
                            searchBarState = state.searchBar,
                            showSearchQuick = !showTopBackground,
                            showGoToCurrentPark = false,
                            topBackgroundColor = searchBackground,
                            // The list copy sits on the black header in either theme.
                            cancelColor = Color.White,
                        )
                    }

                    item(key = "nearby") {
                        NearbyParks(
                            modifier = Modifier.fillParentMaxWidth(),
                            state = state.nearbyParks,
                        )
                    }

                    item(key = "recents") {
                        RecentParks(
                            modifier = Modifier.fillParentMaxWidth(),
                            state = state.recentlyViewedParks,
                        )
                        // The spacer appears only when recents holds a non-empty list; a missing
                        // or failed result counts as empty.
                        if ((state.recentlyViewedParks.getOrNull() ?: emptyList()).isNotEmpty()) {
                            Spacer(
                                modifier = Modifier
                                    .height(8.dp)
                                    .fillParentMaxWidth()
                                    .background(MaterialTheme.colorScheme.background)
                            )
                        }
                    }

                    item(key = "activities") {
                        Activities(
                            modifier = Modifier.fillParentMaxWidth(),
                            state = state.activities,
                        )
                    }

                    item(key = "services") {
                        Services(
                            modifier = Modifier.fillParentMaxWidth(),
                            servicesState = state.services,
                            featuredParksState = state.featuredParks,
                        )
                    }

                    item(key = "visits") {
                        VisitsGallery(
                            modifier = Modifier.fillParentMaxWidth(),
                            state = state.gallery,
                        )
                    }

                    item(key = "events") {
                        EventsScreen(
                            modifier = Modifier.fillParentMaxWidth(),
                            state = state.events,
                        )
                    }

                    item(key = "footer") {}
                }
            }

            // Pinned copy of the search bar shown over the blurred content once the list one scrolls away.
            Box(
                modifier = Modifier
                    .then(
                        if (showTopBackground) {
                            // While the list copy is offscreen, this box spans the top, blurs the
                            // list behind it tinted with headerBackground, and on newer releases
                            // pads for the status bar.
                            Modifier
                                .align(Alignment.TopCenter)
                                .hazeChild(
                                    state = hazeState,
                                    style = HazeDefaults.style(backgroundColor = headerBackground),
                                )
                                .then(if (showTopBackground && !isBelowAndroid15) Modifier.statusBarsPadding() else Modifier)
                                .fillMaxWidth()
                        } else {
                            // Otherwise the box collapses to zero size and takes no space over the
                            // list.
                            Modifier.size(0.dp)
                        }
                    )
                    .align(Alignment.TopCenter)
            ) {
                // Alpha and showSearchQuick are the inverse of the list copy's values, so exactly
                // one copy is visible at a time, and both share searchBarState.
                RotatingHintSearchBar(
                    modifier = Modifier.alpha(if (showTopBackground) 1f else 0f),
                    hintText = rotatingHint,
                    searchBarState = state.searchBar,
                    showSearchQuick = showTopBackground,
                    showGoToCurrentPark = false,
                    topBackgroundColor = searchBackground,
                )
            }

            // Publishes only OTHER-type messages the user has not been notified of; SHUTDOWN
            // messages go to the list header instead, and every other case, including a failed
            // result, clears the message.
            LaunchedEffect(state.globalMessage.getOrNull()) {
                val isUnnotifiedOtherMessage = state.globalMessage is Result.Success &&
                        !(state.globalMessage as Result.Success).data.isUserNotified &&
                        (state.globalMessage as Result.Success).data.messageType == GlobalMessageType.OTHER
                val message = state.globalMessage.getOrNull()
                if (isUnnotifiedOtherMessage && message != null) {
                    AppNavigationState.setMessage(
                        AppNavigationState.GlobalMessage(
                            message.title,
                            message.message,
                            message.isOpenLinkButtonExpected,
                            message.onPositiveClick,
                            message.onNegativeClick,
                        )
                    )
                } else {
                    AppNavigationState.setMessage(null)
                }
            }
        }

        // The announcements overlay sits outside the blurred box on an 80% opaque scrim; tapping
        // the scrim calls onDismiss and shows no ripple.
        AnimatedVisibility(
            visible = state.announcements.current != null,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background.copy(alpha = 0.8f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = state.announcements.onDismiss,
                    )
            ) {
                // Checked again because AnimatedVisibility keeps drawing its content during the
                // fade-out, when current may already be null.
                if (state.announcements.current != null) {
                    // A missing or failed item result shows as an empty pager, and the unread flag
                    // is true for any unreadCount above 0.
                    AnnouncementsPager(
                        Modifier.align(Alignment.Center),
                        state.announcements.current.items.getOrNull() ?: emptyList(),
                        state.announcements.current.unreadCount > 0,
                        state.announcements.current.selectedIndex,
                        state.announcements.onPageChange,
                        state.announcements.onActionClick,
                        state.announcements.onClose,
                    )
                }
            }
        }

        // zIndex 10 draws this dialog above the siblings declared after it in the Box.
        state.announcements.deleteVisitDialog?.let { dialog ->
            DeleteVisitDialog(
                Modifier
                    .align(Alignment.Center)
                    .zIndex(10f),
                dialog.title,
                dialog.description,
                dialog.onConfirm,
            )
        }

        // Both gallery dialogs are driven only by flags in state.gallery, with their accept and
        // dismiss callbacks taken from the same place.
        if (state.gallery.showConfirmationDialog) {
            ConfirmationDialog(
                ConfirmationDialogState(
                    onConfirm = state.gallery.onConfirmationAccept,
                    onDismiss = state.gallery.onConfirmationDismiss,
                )
            )
        }

        if (state.gallery.showInfoDialog) {
            InfoDialog(
                state.gallery.onInfoAccept,
                state.gallery.onInfoDismiss,
            )
        }

        // Padded 96 dp from the bottom; the predicate passed here matches
        // ScreenListener.Screen.GlobalScreen.
        AppToastHost(
            Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 96.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            { it is ScreenListener.Screen.GlobalScreen },
            false,
            false,
        )
    }

    // The handler is always enabled, so every back press on this screen goes to state.onBackClick.
    BackHandler(onBack = state.onBackClick)
}

/**
 * Because hintText.value is read inside this wrapper, each hint change recomposes this function
 * rather than the whole screen.
 */
@Composable
private fun RotatingHintSearchBar(
    modifier: Modifier = Modifier,
    hintText: State<String>,
    searchBarState: HomeState.SearchBar,
    showSearchQuick: Boolean,
    showGoToCurrentPark: Boolean,
    topBackgroundColor: Color,
    cancelColor: Color = MaterialTheme.colorScheme.onBackground,
) {
    SearchBar(
        modifier,
        searchBarState,
        hintText.value,
        showSearchQuick,
        showGoToCurrentPark,
        topBackgroundColor,
        cancelColor = cancelColor,
    )
}

// Cycles through the search hints every two seconds.
@Composable
private fun rememberRotatingSearchHint(): State<String> {
    val hintIndex = remember { mutableIntStateOf(0) }
    // The first change comes after 2000 ms so the initial label stays visible. The index then
    // wraps by modulo: with four labels it runs 0, 1, 2, 3, 0. Keying on the label count restarts
    // the loop if the count changes.
    LaunchedEffect(getParkTypeLabels().size) {
        delay(2000L)
        while (true) {
            hintIndex.intValue = (hintIndex.intValue + 1) % getParkTypeLabels().size
            delay(2000L)
        }
    }
    // derivedStateOf reads hintIndex, so the returned State updates each time the index changes.
    return remember {
        derivedStateOf { getParkTypeLabels()[hintIndex.intValue] }
    }
}

// True once the in-list search bar has scrolled under the status bar.
private fun isSearchOffscreen(
    isBelowAndroid15: Boolean,
    scrollState: androidx.compose.foundation.lazy.LazyListState,
    statusBarHeight: Int
): Boolean {
    // Older rule: true once the first visible item is past the header at index 1. For example,
    // when index 2, the search item, reaches the top, 2 > 1 is true.
    return if (isBelowAndroid15) {
        scrollState.firstVisibleItemIndex > 1
    } else {
        // Offset of the search item from the viewport start, in pixels; when the item is not among
        // the visible items, it defaults to 0.
        val searchTop = scrollState.layoutInfo.visibleItemsInfo
            .firstOrNull { it.key == "search" }?.offset ?: 0
        // A zero inset always yields false, so the pinned copy never shows when no status-bar
        // inset is reported.
        if (statusBarHeight == 0) {
            false
        } else {
            // With a 63 px inset, a search top of 40 gives 40 - 63 = -23, which is offscreen; a
            // top of 100 gives 37, which is still in view.
            searchTop - statusBarHeight <= 0
        }
    }
}
