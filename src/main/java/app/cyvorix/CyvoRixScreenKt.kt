/*
 * Shows a map of sites with a draggable bottom sheet listing the same sites, wired to a view model
 * that supplies both through LiveData. CyvoRixScreen only collects that LiveData and forwards it,
 * with view-model method references as callbacks, to CyvoRixScreenContent, which holds all layout
 * and local UI state. The sheet's peek height follows the measured height of the site list, so
 * list measurement feeds back into the scaffold layout. MapHeader draws a circular back button
 * over the map's top-start corner.
 */
package app.cyvorix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose.BottomSheetScaffoldSafeArea
import app.compose.ModalContentWrapper
import app.compose.safeTopPadding
import app.map5.Map
import app.map5.MapOverlaySettings
import app.map5.MapParams
import app.map5.MapState
import app.sitelist.SiteList
import app.sitelist.SiteListSpacing
import app.resources2.Result as UiState
import app.theme3.BottomSheetShape
import app.ui.compose.StateContainer
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.park.data.response.ar.Site
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenViewModel

/**
 * Until each LiveData emits, the content gets Loading for both sites and map and LayerType.DEFAULT
 * for layers, so the first frame never waits on the view model.
 */
@Composable
fun CyvoRixScreen(viewModel: CyvoRixScreenViewModel) {
    val sitesState by viewModel.siteState.observeAsState(UiState.Loading())
    // The map state is read from siteList, while the sheet's list is read from siteState.
    val mapState by viewModel.siteList.observeAsState(UiState.Loading())
    val layerType by viewModel.layers.observeAsState(LayerType.DEFAULT)
    CyvoRixScreenContent(
        sitesState,
        mapState,
        layerType,
        viewModel::onMapPointSelected,
        viewModel::openSite,
        viewModel::navigateBack,
        viewModel::openParkDetails,
    )
}

/**
 * This composable keeps no view-model reference, so it can be driven directly with fixed states.
 * Only onLayerClicked has no default and must always be supplied.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CyvoRixScreenContent(
    sitesState: UiState<List<Site>>,
    mapState: UiState<MapState>,
    layerType: LayerType = LayerType.DEFAULT,
    onArPinSelected: (Point?) -> Unit = {},
    onSiteSelected: (Site) -> Unit = {},
    onBackClicked: () -> Unit = {},
    onLayerClicked: () -> Unit,
) {
    // Used only to cap the sheet at 80% of screen height. For example, an 800dp screen caps the
    // sheet at 640dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // The sheet starts collapsed, showing only the peek height computed below.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = BottomSheetState(BottomSheetValue.Collapsed, LocalDensity.current),
    )
    // Measured height of the site list, used to size the sheet's peek height
    var sheetHeight by remember { mutableStateOf(0.dp) }
    // One remembered host is shared by the map overlay, which can post to it, and the SnackbarHost
    // below, which displays it.
    val snackbarHostState = remember { SnackbarHostState() }
    BottomSheetScaffoldSafeArea {
        // Peek height is sheetHeight plus five SiteListSpacing units, so it is just that spacing
        // until SiteList reports a height.
        BottomSheetScaffold(
            sheetContent = {
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background, BottomSheetShape)
                        .fillMaxWidth()
                        .heightIn(max = (screenHeight.value * 0.8).dp),
                ) {
                    ModalContentWrapper {
                        StateContainer(sitesState) {
                            // Each height SiteList reports is written to sheetHeight. That
                            // triggers recomposition and a new peek height.
                            SiteList(it, { height -> sheetHeight = height }, onSiteSelected)
                        }
                    }
                }
            },
            scaffoldState = scaffoldState,
            sheetShape = BottomSheetShape,
            sheetPeekHeight = sheetHeight + SiteListSpacing * 5,
        ) {
            // Start and end padding are resolved as left-to-right whatever the locale. The bottom
            // inset is 4dp less than the scaffold reports, so the map extends slightly under the
            // sheet's top edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = it.calculateStartPadding(LayoutDirection.Ltr),
                        top = it.calculateTopPadding(),
                        end = it.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = it.calculateBottomPadding() - 4.dp,
                    ),
            ) {
                // The lambda's mapState is the loaded MapState and shadows the UiState parameter
                // of the same name.
                StateContainer(mapState) { mapState ->
                    Box(modifier = Modifier.fillMaxSize().background(Color.LightGray)) {
                        // The overlay sits at the top end below the safe area. Its full-screen
                        // action is a no-op, and its layer button calls onLayerClicked.
                        Map(
                            Modifier.fillMaxSize(),
                            MapOverlaySettings(
                                Modifier.align(Alignment.TopEnd).safeTopPadding(),
                                false,
                                snackbarHostState,
                                customItem = null,
                                onFullScreenClick = {},
                                onLayerClick = onLayerClicked,
                            ),
                            mapState,
                            MapParams.Builder.build {
                                // The initial camera bounds cover every pin's point. With no pins,
                                // the list is empty.
                                defaultBounds = mapState.pins.map { it.point }
                                mapEnabled = true
                                compass = MapParams.Compass(true, true)
                                scaleBar = MapParams.ScaleBar(true)
                                contiguousUS = false
                            },
                            layerType,
                            onPointClick = onArPinSelected,
                        )
                    }
                    // MapHeader is drawn after the map in the same scope, so it sits on top of it.
                    // Because it is inside StateContainer, it is only placed where the map content
                    // is.
                    MapHeader(onBackClicked)
                }
                // The snackbar host is declared last in the padded Box, so snackbars draw above
                // the map, centred at the bottom with 24dp clearance.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    snackbar = { Snackbar(it) },
                )
            }
        }
    }
}

/**
 * The BoxScope receiver is what allows align(Alignment.TopStart). Callers must invoke it inside a
 * Box.
 */
@Composable
fun BoxScope.MapHeader(onBackClicked: () -> Unit = {}) {
    // The clip comes before clickable, so both the touch area and the bounded ripple are circular.
    // The interaction source is remembered so it survives recomposition.
    Image(
        painter = painterResource(R.drawable.cyvo_rix_screen_painter),
        contentDescription = stringResource(R.string.close),
        modifier = Modifier
            .align(Alignment.TopStart)
            .safeTopPadding()
            .clip(CircleShape)
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onBackClicked() },
                ),
            ),
    )
}
