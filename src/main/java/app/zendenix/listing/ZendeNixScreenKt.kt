/*
 * Shows a passport stamp map with a bottom sheet of stamps below it, both driven by one view
 * model. The screen observes the view model's stamp result and map layer type, and passes them
 * into a bottom sheet scaffold. The map and progress overlay form the scaffold body, and the stamp
 * modal forms the sheet. The sheet's peek height lives in a shared Dp state: it starts at 0dp, and
 * the modal updates it through computeSheetPeek once it reports a height. Each update re-runs the
 * scaffold with the new peek.
 */
package app.zendenix.listing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.ui.backbutton.BackButton
import app.ui.compose.StateContainer
import app.ui.compose.DarkStatusBarTint as darkStatusBarTint
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.PassportStamp
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixViewModel
import kotlin.math.min
import app.map5.Map
import app.map5.MapOverlaySettings
import app.map5.MapParams
import app.map5.MapPin
import app.map5.MapState
import app.resources2.Result
import app.compose.BottomSheetScaffoldSafeArea
import app.compose.ModalContentWrapper
import compose.bridge.AppSpacing
import app.theme3.BottomSheetShape

/**
 * Passport stamps screen: the map and stamps sheet, with a back button drawn on top.
 */
@Composable
fun ZendeNixScreen(viewModel: ZendeNixViewModel) {

    // Starts as Loading until the LiveData emits, so the content below always receives a Result.
    val result by viewModel.state.observeAsState(Result.Loading())
    val layerType by viewModel.getLayerState().observeAsState(LayerType.DEFAULT)

    // The back button is emitted after the content so it is laid out on top of the map and sheet.
    ZendeNixContent(result, layerType)

    BackButton(
        modifier = Modifier
            .padding(horizontal = AppSpacing.defaultSpacing)
            .statusBarsPadding(),
        viewModel::navigateBack
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Suppress("FunctionNaming")
@Composable
private fun ZendeNixContent(
    result: Result<PassportStamp>,
    layerType: LayerType = LayerType.DEFAULT
) {
    val newResult = result
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // The sheet begins collapsed, showing only its peek height until dragged.
    val sheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = BottomSheetState(
            initialValue = BottomSheetValue.Collapsed,
            density = LocalDensity.current
        )
    )

    // Holds 0dp until the modal reports its height, so the first frames show a 4dp peek.
    val sheetPeek = remember { mutableStateOf(0.dp) }
    // Shared between the snackbar host and the map overlay settings, so messages from the map
    // appear in this screen's host.
    val searchState = remember { SnackbarHostState() }
    darkStatusBarTint()

    BottomSheetScaffoldSafeArea {
        bottomSheetSafeAreaContent(
            sheetPeek = sheetPeek,
            sheetState = sheetState,
            screenHeight = screenHeight,
            newResult = newResult,
            searchState = searchState,
            layerType = layerType
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun bottomSheetSafeAreaContent(
    sheetPeek: MutableState<Dp>,
    sheetState: BottomSheetScaffoldState,
    screenHeight: Dp,
    newResult: Result<PassportStamp>,
    searchState: SnackbarHostState,
    layerType: LayerType
) {
    // The 4dp added here sits on top of the value computeSheetPeek writes; reading sheetPeek.value
    // here makes this scaffold recompose on every peek change.
    val sheetPeekValue = sheetPeek.value + 4.dp
    BottomSheetScaffold(
        sheetContent = { bottomSheetScaffoldContent(screenHeight, newResult, sheetPeek) },
        scaffoldState = sheetState,
        sheetShape = BottomSheetShape,
        sheetElevation = 16.dp,
        sheetPeekHeight = sheetPeekValue
    ) { paddingValues ->
        stampMapContent(
            newResult = newResult,
            searchState = searchState,
            layerType = layerType,
            paddingValues = paddingValues
        )
    }
}

@Composable
private fun stampMapContent(
    newResult: Result<PassportStamp>,
    searchState: SnackbarHostState,
    layerType: LayerType,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
    ) {
        // The content lambda gets the unwrapped PassportStamp, so the map is built only for a
        // loaded result.
        StateContainer(state = newResult) {
            stampPinsSheet(paddingValues, this, searchState, layerType, it)
        }
        // A non-Success screen result gives null here, and null is not a Success, so the spinner
        // shows while the whole result loads and again while only the pin icons load.
        val showProgress = newResult.getOrNull()?.pinsIcons !is Result.Success
        // The bottom padding leaves the scaffold's padding minus 16dp, clamped at zero; a 100dp
        // padding gives 84dp, a 10dp padding gives 0dp.
        AnimatedVisibility(
            visible = showProgress,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = (paddingValues.calculateBottomPadding() - 16.dp).coerceAtLeast(0.dp)
                )
        ) {
            CircularProgressIndicator()
        }
        SnackbarHost(
            hostState = searchState,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        ) {
            Snackbar(it)
        }
    }
}

/**
 * `boxScope` is passed in so this function, called outside a Box lambda, can still use `align` for
 * the map overlay.
 */
@Composable
private fun stampPinsSheet(
    paddingValues: PaddingValues,
    boxScope: BoxScope,
    searchState: SnackbarHostState,
    layerType: LayerType,
    state: PassportStamp
) {
    // Pins are rebuilt only when the icon result changes
    val still = remember(state.pinsIcons) {
        // Each (point, icon) pair becomes one pin; if the icons are not loaded yet the list is
        // empty rather than null.
        val pins = state.pinsIcons.getOrNull()?.map { (point, icon) ->
            MapPin(
                point = point,
                markerIcon = icon
            )
        }.orEmpty()
        MapState(pins = pins)
    }
    // Pin data and pin icons are separate results, so the map can appear with no pins while the
    // icons still load and the spinner is still shown.
    if (state.pins is Result.Success) {
        Map(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = (paddingValues.calculateBottomPadding() - 16.dp).coerceAtLeast(0.dp)
                ),
            settings = MapOverlaySettings(
                modifier = boxScope.run {
                    // `run` on the box scope makes `align` available, placing the overlay controls
                    // at the bottom end of the map box.
                    Modifier
                        .align(Alignment.BottomEnd)
                        .statusBarsPadding()
                        .padding(horizontal = AppSpacing.defaultSpacing)
                },
                false,
                snackState = searchState,
                customItem = null,
                onFullScreenClick = { },
                onLayerClick = state.onLayerClicked
            ),
            mapState = still,
            mapParams = MapParams.Builder.build {
                markerAnimationEnabled = true
                scaleBar = MapParams.ScaleBar(
                    enabled = false
                )
                // Empty bounds and clustering off leave every pin drawn on its own.
                pinCameraBounds = emptyMap()
                clusterEnabled = false
                compassPadding = 22.dp
            },
            layerType = layerType,
            onPointClick = state.onPinClicked
        )
    }
}

@Composable
private fun bottomSheetScaffoldContent(
    screenHeight: Dp,
    newResult: Result<PassportStamp>,
    sheetPeek: MutableState<Dp>
) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background, BottomSheetShape)
            .fillMaxWidth()
            .heightIn(max = (screenHeight.value * 0.8).dp)
    ) {
        ModalContentWrapper {
            bottomSheetContent(newResult = newResult, sheetPeek = sheetPeek)
        }
    }
}

@Composable
private fun bottomSheetContent(newResult: Result<PassportStamp>, sheetPeek: MutableState<Dp>) {
    // Keyed on the result so the callback is rebuilt with the current result each time it changes;
    // an old callback would compute the peek from a stale stamp count.
    val heightUpdater = remember(newResult) {
        fun(it: Dp) {
            computeSheetPeek(newResult, sheetPeek, it)
        }
    }
    ZendeNixModal(newResult, heightUpdater)
}

// Peek height: header height plus up to two 72dp rows, with 36dp extra for short lists
private fun computeSheetPeek(
    newResult: Result<PassportStamp>,
    sheetPeek: MutableState<Dp>,
    it: Dp
) {
    // Falls back to 1 when the result is not loaded, so the peek is sized for a single row.
    val size = newResult.getOrNull()?.size ?: 1
    // With a reported height of 40dp and 5 stamps: 56dp plus 72*2 = 144dp, giving 200dp. With 1
    // stamp: 56dp plus 72dp, giving 128dp.
    val sizeToPeek = (it + 16.dp) + (72 * min(2, size)).dp
    // Lists of two or fewer get the extra 36dp: the 1-stamp case becomes 164dp, and 0 stamps gives
    // 56dp plus 36dp, which is 92dp. The scaffold then adds its own 4dp.
    sheetPeek.value = sizeToPeek + (if (size <= 2) 36.dp else 0.dp)
}
