/*
 * Renders the global settings list in Jetpack Compose from a Settings state held by a
 * SettingsViewModel. GlobalSettingsScreen gets the view model, gives it an AppNavigator and the
 * permission provider once a FragmentActivity is available, and forwards each ON_RESUME to
 * viewModel.onResume. It passes every non-null state to GlobalSettingsScreenContent, which lays
 * out the list and reacts to the state through LaunchedEffects. Those effects reset scrolling,
 * publish or clear the app-wide alert in AppNavigationState, and show a short snackbar whose end
 * is reported back through its onDismiss callback.
 */
package app.settings.global

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import utils.findActivity
import app.error.AppNavigationState
import gov.fendabex.mobileapp.R
import app.settings.message.GlobalMessageCard
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import feedback2.FeedbackDialog
import app.permission.PermissionFlow
import park.navigation.AppNavigator
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType
import settings.ui.component.ConfigurationModeRow
import settings.ui.component.RescanConfirmationDialog
import settings.ui.component.SettingItem
import settings.ui.component.SettingsHeader
import app.settings2.Settings
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The view model comes from the given store owner and factory, so recompositions with the same
 * owner receive the same SettingsViewModel instance.
 */
@Composable
fun GlobalSettingsScreen(
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
    permissionProvider: PermissionFlow
) {
    val viewModel = viewModel<SettingsViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelFactory
    )
    // findActivity can yield null, and then the setup effect below returns without giving the view
    // model a router or permission provider.
    val activityContext = LocalContext.current.findActivity()
    val lifecycleOwner = LocalLifecycleOwner.current


    // Keyed on the activity's hashCode, or 0 without one, so a new activity instance reruns this
    // block. Each run builds a fresh AppNavigator and registers it on that activity's lifecycle.
    // permissionProvider is not part of the key, so a different provider is only applied when the
    // activity changes.
    LaunchedEffect(activityContext?.hashCode() ?: 0) {
        val activity = activityContext as? FragmentActivity ?: return@LaunchedEffect
        val router = AppNavigator(activity)
        activity.lifecycle.addObserver(router)
        viewModel.setRouter(router)
        viewModel.setPermissionProvider(permissionProvider)
    }

    // Keyed on lifecycleOwner, so a new owner removes the observer from the old lifecycle and adds
    // it to the new one. A lifecycle that is already resumed replays ON_RESUME to a newly added
    // observer, so onResume also runs on first display.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onResume()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // observeAsState without an initial value is null until the LiveData emits, and nothing is
    // drawn before then.
    val state by viewModel.state.observeAsState()

    state?.let {
        GlobalSettingsScreenContent(
            settings = it,
        )
    }
}

@Composable
private fun GlobalSettingsScreenContent(settings: Settings) {
        val snackBarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        val lazyListState = rememberLazyListState()
        // The navigation bar inset is added to the list's 96dp bottom padding, so with a 48dp bar
        // the last rows can scroll 144dp clear of the bottom. That space also keeps them clear of
        // the snackbar area.
        val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

        // Jump back to the top of the list whenever a scroll-to-top event is emitted
        LaunchedEffect(Unit) {
            // This collect runs for as long as the composable stays in composition. Each emission
            // jumps to index 0 without animation, and index 0 is always the global_message item.
            AppNavigationState.homeRequestsFlow.collect {
                lazyListState.scrollToItem(0)
            }
        }

        // Scroll to the top when a global message appears
        LaunchedEffect(settings.globalMessage.message != null) {
            if (settings.globalMessage.message != null) {
                lazyListState.animateScrollToItem(0)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                SettingsHeader(modifier = Modifier.fillMaxWidth())

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(bottom = 96.dp + navigationBarPadding)
                ) {
                    // This item exists even when there is no message, in which case it draws
                    // nothing. That keeps the global message at index 0 under a stable key.
                    item(key = "global_message") {
                        settings.globalMessage.message?.let { message ->
                            GlobalMessageCard(
                                message = message
                            )
                        }
                    }
                    // Keys come from title.toString(), so titles must be distinct within
                    // settings.items, because LazyColumn needs unique keys.
                    items(settings.items.size, key = { index -> settings.items[index].title.toString() }) { index ->
                        val item = settings.items[index]
                        SettingItem(
                            modifier = Modifier.fillParentMaxWidth(),
                            item = item,
                            onClick = item.onClick
                        )
                        // Dividers go only between rows. With three items, dividers follow indices
                        // 0 and 1 but not index 2.
                        if (index != settings.items.lastIndex) {
                            Divider(
                                modifier = Modifier.fillParentMaxWidth(),
                                thickness = 1.dp,
                                color = MaterialTheme.colorScheme.outline
                            )
                        }
                    }
                    item(key = "configuration") {
                        ConfigurationModeRow(configurationMode = settings.configurationMode)
                    }
                    item(key = "feedback") {
                        // The top gap is 16dp only when configuration mode is off and at least one
                        // setting row exists. Otherwise it is 36dp.
                        FeedbackDialog(
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .padding(
                                    top = if (!settings.configurationMode.enabled && settings.items.isNotEmpty()) 16.dp else 36.dp
                                ),
                            page = "/more"
                        )
                    }
                    item(key = "app_version") {
                        // A null appVersion shows as empty text, but the row stays long-clickable.
                        // combinedClickable needs an onClick, so an empty one is passed alongside
                        // onLongClick.
                        Text(
                            text = settings.appVersion ?: "",
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .padding(horizontal = AppSpacing.defaultSpacing)
                                .then(
                                    if (settings.configurationMode.enabled) Modifier.padding(top = 36.dp)
                                    else Modifier.padding(top = 20.dp)
                                )
                                .padding(bottom = 24.dp)
                                .combinedClickable(
                                    onLongClick = settings.configurationMode.onLongClick,
                                    onClick = {}
                                ),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.bodyLarge
                        )
                    }
                    // Safety notifications debug log, listed only when the configuration mode enables it
                    if (settings.configurationMode.showSafetyNotificationsDebug) {
                        // SelectionContainer makes the log text selectable, and an empty log is
                        // replaced with a placeholder string resource.
                        item(key = "safety_notifications_debug") {
                            SelectionContainer {
                                Text(
                                    text = settings.safetyNotificationsDebugLog.ifEmpty {
                                        stringResource(R.string.safety_notifications_debug_empty)
                                    },
                                    modifier = Modifier
                                        .fillParentMaxWidth()
                                        .padding(horizontal = AppSpacing.defaultSpacing)
                                        .padding(bottom = 24.dp),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = AppTextStyles.bodyMedium
                                )
                            }
                        }
                    }
                }
            }

            // The dialog is drawn inside the Box after the Column, so it sits above the list.
            if (settings.rescanPhotos.confirmationDialogVisible) {
                RescanConfirmationDialog(state = settings.rescanPhotos)
            }

            // Publish a shown global message of type OTHER as the app-wide alert, otherwise clear it
            LaunchedEffect(settings.globalMessage.dialogVisible) {
                // The message is read when the effect starts, but the effect restarts only when
                // dialogVisible changes. A new message arriving while dialogVisible stays the same
                // is not republished.
                val message = settings.globalMessage.message
                // Only a visible message of type OTHER is published. Any other type, a hidden
                // dialog or a missing message clears the shared message.
                if (message != null && settings.globalMessage.dialogVisible && message.messageType == GlobalMessageType.OTHER) {
                    AppNavigationState.setMessage(
                        AppNavigationState.GlobalMessage(
                            message.title,
                            message.message,
                            message.isOpenLinkButtonExpected,
                            message.onPositiveClick,
                            message.onNegativeClick
                        )
                    )
                } else {
                    AppNavigationState.setMessage(null)
                }
            }

            // The host is lifted 96dp plus the navigation bar, matching the space reserved at the
            // bottom of the list.
            SnackbarHost(
                hostState = snackBarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 96.dp)
                    .navigationBarsPadding(),
                snackbar = { data -> Snackbar(snackbarData = data) }
            )
        }

        // Show snackbar from settings state for at most one second, then report it dismissed
        LaunchedEffect(settings.snackBar) {
            // With Indefinite duration, showSnackbar returns only when the snackbar is dismissed,
            // so the one-second timeout is what ends it. If a new snackBar restarts the effect
            // first, cancellation skips onDismiss for the old one.
            settings.snackBar?.let { snackBar ->
                withTimeoutOrNull(1000L) {
                    snackBarHostState.showSnackbar(
                        message = snackBar.message.asUIString(context),
                        duration = SnackbarDuration.Indefinite
                    )
                }
                snackBar.onDismiss()
            }
        }
    }

/**
 * A Resource is looked up by its id through the given context, while Simple returns its text
 * unchanged.
 */
private fun StringResource.asUIString(context: Context): String = when (this) {
    is StringResource.Resource -> context.getString(id)
    is StringResource.Simple -> text
}
