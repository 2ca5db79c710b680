/*
 * Shows a tours listing screen from the view model's LiveData result, with a back icon drawn over
 * the content that calls navigateBack. The content function builds a Scaffold whose upper box
 * holds a lazy list of header, filters, tours or a placeholder, and a feedback item. A weighted
 * box below shows the nested tour list's state when it is not Success. The outer Result carries
 * header, filters, page id and permission data, and its list field is a second Result that loads
 * on its own. A LaunchedEffect keyed on the snackbar flag shows a permission or location snackbar
 * and reports it as viewed four seconds later.
 */
package app.tours4

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.compose.ModalSheets
import app.compose.backButtonPadding
import app.resources2.Result
import app.tours.listing.telteTraFilter
import app.tours.listing.telteTraHeader
import app.tours.listing.TelteTraItem as telteTraItem
import app.ui.compose.ScreenEffects
import app.ui.compose.StateContainer
import feedback2.FeedbackDialog as showFeedbackDialog
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingViewModel
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import app.location3.LocationStatus2 as LocationUtils
import theme.Dimens
import teltetra.TelteTraPlaceHolder

@Composable
fun ToursListingScreen(viewModel: ToursListingViewModel) {
    // The initial value is Loading, so the content renders a loading state until the LiveData
    // emits its first value.
    val currentState by viewModel.tourState.observeAsState(Result.Loading())

    ScreenEffects()

    ToursListingScreenContent(state = currentState)

    // The icon is emitted after the content, so it is drawn on top of the Scaffold; its ripple is
    // unbounded, so it is not clipped to the icon.
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
        contentDescription = stringResource(id = R.string.content_description_back),
        tint = Color.Unspecified,
        modifier = Modifier
            .backButtonPadding()
            .then(
                Modifier.clickable(
                    indication = ripple(bounded = false),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = { viewModel.navigateBack() }
                )
            )
    )
}

@Composable
fun ToursListingScreenContent(
    state: Result<TelteTra>,
) {
    val snackbarHostState = remember { SnackbarHostState() }

    val coroutineScope = rememberCoroutineScope()
    val listingContext = LocalContext.current
    val density = LocalDensity.current
    // This value is in raw pixels; the list converts it to dp before adding it to its bottom
    // padding.
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(density)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .padding(bottom = Dimens.Standard, start = Dimens.Standard, end = Dimens.Standard)
                    .fillMaxWidth(),
                snackbar = { snackbarData -> Snackbar(snackbarData) }
            )
        },
        contentWindowInsets = WindowInsets(0.dp),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Outside Success the box fills the column, so the outer state's non-success content
            // gets the whole area. In Success it only wraps the list, which leaves room for the
            // weighted box below.
            BoxWithConstraints(
                modifier = Modifier
                    .then(if (state !is Result.Success) Modifier.fillMaxSize() else Modifier)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // The available width is captured here so the filter row can be capped at it
                // inside the lazy list.
                val screenWidth = maxWidth

                // The empty loadingContent means nothing is drawn in this box while the outer
                // state is loading.
                StateContainer(state = state, loadingContent = {}) { listing ->
                    // The navigation bar height is added to the list's bottom padding as a dp value
                    LazyColumn(
                        contentPadding = PaddingValues(bottom = with(density) { navigationBarHeight.toDp() } + 32.dp)
                    ) {
                        // Fixed keys let the lazy list keep track of the header and filters across
                        // recompositions.
                        item(key = "header") {
                            telteTraHeader(modifier = Modifier.fillParentMaxWidth(), listing.header)
                        }
                        item(key = "filters") {
                            telteTraFilter(
                                modifier = Modifier.widthIn(max = screenWidth),
                                filterList = listing.filterList
                            )
                        }

                        val list = listing.list
                        // While the nested list loads, the placeholder shows as many rows as
                        // header.toursCount. A nested error adds nothing here, because the lower
                        // box shows it.
                        if (list is Result.Loading) {
                            item {
                                TelteTraPlaceHolder(
                                    modifier = Modifier.fillParentMaxWidth(),
                                    count = listing.header.toursCount
                                )
                            }
                        } else if (list is Result.Success) {
                            // The cast repeats the Success check made on the local list one line
                            // above.
                            tourItems(tours = (listing.list as Result.Success<TelteTra.ToursList>).data.items)
                        }

                        // The feedback item appears only after the tours have loaded, and only
                        // when pageId is non-null.
                        if (listing.list is Result.Success) {
                            val pageId = listing.pageId

                            if (pageId != null) {
                                item(key = "feedback") {
                                    // Its top padding is 20dp when the loaded list is empty and
                                    // 18dp when it has tours.
                                    showFeedbackDialog(
                                        modifier = Modifier
                                            .fillParentMaxWidth()
                                            .padding(
                                                top = if ((listing.list as Result.Success<TelteTra.ToursList>).data.items.isEmpty()) 20.dp else 18.dp
                                            ),
                                        title = stringResource(id = R.string.live_tracking_feedback_title),
                                        page = pageId
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // weight(1f) gives this box the column height left over after the upper box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Nothing is drawn here unless the outer state yields data and its nested list is
                // Loading or another non-Success result.
                state.getOrNull()?.list?.let { list ->
                    if (list !is Result.Success) {
                        StateContainer(state = list) {}
                    }
                }
            }
        }
    }

    // Shows the permission or location settings snackbar, then reports it as viewed
    LaunchedEffect(state.getOrNull()?.permission?.showSnackbar) {
        // Waits for the next frame before the flag is read and a snackbar is shown.
        awaitFrame()

        val permissionGranted = state.getOrNull()?.permission?.permissionGranted

        // A change of the key to false or null ends the effect here, without showing or reporting
        // anything.
        if (state.getOrNull()?.permission?.showSnackbar != true) return@LaunchedEffect

        // If permissionGranted is false, the permission snackbar is shown. If it is true or null,
        // the snackbar is shown only when location services are off.
        if (permissionGranted == false) {
            ModalSheets.showActionSnackbar(snackbarHostState, listingContext, coroutineScope) {
                state.getOrNull()?.permission?.onPermissionSnackbarAction?.invoke()
            }
        } else if (!LocationUtils.isLocationEnabled(listingContext)) {
            ModalSheets.showActionSnackbar(snackbarHostState, listingContext, coroutineScope) {
                // The intent action opens the system screen for location settings.
                listingContext.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
        }

        // After four seconds the flag is read again from the state this effect started with. The
        // viewed callback runs only if that flag is still true.
        delay(4000L)

        if (state.getOrNull()?.permission?.showSnackbar == true) {
            state.getOrNull()?.permission?.onViewedPermissionSnackbar?.invoke()
        }
    }
}

/**
 * Each key is "tour-list-" plus the tour id. Compose lazy lists need unique keys, so two tours
 * with the same id cannot share one list.
 */
private fun LazyListScope.tourItems(tours: List<TelteTra.Tour>) {
    items(
        count = tours.size,
        key = { index -> "tour-list-" + tours[index].id },
    ) { index ->
        telteTraItem(
            modifier = Modifier.fillParentMaxWidth(),
            tour = tours[index]
        )

        // The divider goes between items only. With three tours, dividers follow indexes 0 and 1
        // but not index 2.
        if (index != tours.lastIndex) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}
