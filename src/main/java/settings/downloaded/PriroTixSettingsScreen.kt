/*
 * Renders the downloaded-parks settings screen from a single state object published by a view
 * model. The outer composable observes the view model's LiveData and passes each non-null PriroTix
 * snapshot to the content composable. The content composable draws a collapsing top bar, a lazy
 * list and any dialogs from that snapshot alone. User actions go back through callbacks and dialog
 * states carried in the snapshot, such as onBackClick. The list body switches on priroTixResult,
 * while the header rows and the empty message switch on hasNoParks.
 */
package settings.downloaded

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import components.DownloadRequest
import app.ui.downloaded.PriroTixTopBar
import components.ParkDownloadPlaceholder
import prirotix.dialog.PriroTixDeleteDialog as DeleteDownloadedParkDialog
import prirotix.dialog.PriroTixRefreshDialog as RetryLoadDownloadParksError
import app.settings2.PriroTix
import app.resources2.Result
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import app.theme3.applyNpsTheme as AppTheme
import theme.Dimens

/**
 * Entry point for the screen. It recomposes whenever the view model's state LiveData emits, and it
 * draws nothing until a value exists, because observeAsState starts from the LiveData's current
 * value, which is null before anything has been set.
 */
@Composable
fun PriroTixSettingsScreen(
    viewModel: PriroTixSettingsViewModel,
) {
    val state by viewModel.state.observeAsState()
    // Copying the delegated property into a local lets the when smart-cast it to a non-null
    // PriroTix, because a property read through a delegate cannot be smart-cast directly.
    val model = state
    when (model) {
        null -> {
            // Nothing is shown until the first state arrives
        }

        else -> PriroTixSettingsContent(model)
    }
}

/**
 * Draws one PriroTix snapshot. The opt-in is required because the Material 3 top-app-bar scroll
 * behaviour used here is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PriroTixSettingsContent(stateModel: PriroTix) {
    // The same scroll behaviour is handed to the top bar and connected to list scrolling through
    // nestedScroll on the Scaffold. Scrolling the list up collapses the bar completely, and the
    // bar expands again only once the list is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    AppTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Box stacks its children, so the dialogs composed after the Scaffold share the full
            // screen area instead of being laid out next to it.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(scrollBehavior.nestedScrollConnection),
                    topBar = {
                        PriroTixTopBar(
                            scrollBehavior = scrollBehavior,
                            onBackClick = stateModel.onBackClick,
                        )
                    },
                    containerColor = MaterialTheme.colorScheme.background,
                    contentColor = MaterialTheme.colorScheme.onBackground,
                ) { inner ->
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = MaterialTheme.colorScheme.background)
                            .padding(inner),
                        contentPadding = PaddingValues(bottom = 16.dp)
                    ) {
                        // Add description summary section
                        if (!stateModel.hasNoParks) {
                            // The header rows appear only when there are parks. Their fixed string
                            // keys keep them stable while park rows below are added or removed.
                            item(key = "data") {
                                Text(
                                    text = stringResource(id = R.string.downloaded_park_data),
                                    style = AppTextStyles.DESCRIPTION_TITLE_STYLE
                                )
                            }

                            item(key = "total_data") {
                                Row(
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            color = if (isSystemInDarkTheme()) {
                                                // The section background follows the system
                                                // dark-mode setting rather than the colour scheme of
                                                // the surrounding theme.
                                                AppColors.SectionBackgroundDark
                                            } else {
                                                AppColors.SectionBackgroundLight
                                            }
                                        )
                                        .padding(horizontal = 16.dp)
                                        .height(36.dp),
                                ) {
                                    Text(
                                        modifier = Modifier
                                            .weight(1f),
                                        text = stringResource(id = R.string.downloaded_park_total),
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = AppTextStyles.HEADLINE_STYLE,
                                    )

                                    // Show spinner or storage size based on availability
                                    if (!stateModel.loading) {
                                        // While loading is true, a 15 dp spinner replaces the size
                                        // text. The row's fixed 36 dp height keeps the layout from
                                        // jumping when the two swap.
                                        Text(
                                            text = stateModel.downloadSize,
                                            color = MaterialTheme.colorScheme.onSurface,
                                            style = AppTextStyles.HEADLINE_STYLE,
                                        )
                                    } else {
                                        CircularProgressIndicator(
                                            color = MaterialTheme.colorScheme.onSurface,
                                            modifier = Modifier
                                                .size(15.dp),
                                            strokeWidth = 2.dp
                                        )
                                    }
                                }
                            }
                        }

                        // Main content based on state
                        when (val browseState = stateModel.priroTixResult) {
                            is Result.Error -> {
                                // Nothing is shown on error
                            }

                            is Result.Loading -> {
                                // While the result is loading, four placeholder rows are shown,
                                // keyed park_placeholder0 through park_placeholder3.
                                items(count = 4, key = { index -> "park_placeholder${index}" }) {
                                    ParkDownloadPlaceholder()
                                }
                            }

                            is Result.Success -> {
                                val parks = browseState.data
                                // Each row is keyed by "park" plus its parkCode, so parkCode
                                // values must be distinct, because LazyColumn rejects duplicate
                                // keys. These stable keys also let animateItem animate rows that
                                // move, appear or leave when the data changes.
                                items(
                                    count = parks.size,
                                    key = { index -> "park${parks[index].parkCode}" }
                                ) { index ->
                                    Column(
                                        modifier = Modifier
                                            .fillParentMaxWidth()
                                            .animateItem()
                                    ) {
                                        DownloadRequest(data = parks[index])
                                        // A divider follows every row except the last. For
                                        // example, with three parks lastIndex is 2, so dividers
                                        // are drawn after rows 0 and 1 only.
                                        if (parks.lastIndex != index) {
                                            HorizontalDivider(
                                                color = MaterialTheme.colorScheme.outlineVariant
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Message shown when no park has been downloaded
                    if (stateModel.hasNoParks) {
                        // The empty message is composed inside the Scaffold content after the
                        // list, so it is drawn over the list area. Applying padding(inner) keeps
                        // it below the top bar, and the extra Dimens.Standard padding keeps
                        // centred text away from the edges.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(inner)
                                .padding(Dimens.Standard),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.downloaded_parks_empty),
                                color = MaterialTheme.colorScheme.onBackground,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                }

                // Dialogs
                stateModel.deleteDialog?.let {
                    // Each dialog is composed only while its state in the snapshot is non-null. A
                    // dialog disappears as soon as a snapshot arrives with that field set to null.
                    DeleteDownloadedParkDialog(state = it)
                }

                stateModel.refreshDialog?.let {
                    // This dialog is independent of the list's Result.Error branch, which draws no
                    // rows. Whether an error shows anything depends solely on refreshDialog being
                    // set in the same snapshot.
                    RetryLoadDownloadParksError(state = it)
                }
            }
        }
    }
}
