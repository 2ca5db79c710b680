/*
 * Builds a bottom sheet for choosing the map's base layer and, when any exist, a brochure map.
 * ElleRoScreen observes the view model's LiveData and draws ElleRoContent only once a non-null
 * ElleRoModel has arrived. ElleRoContent reads every flag from that model and sends user actions
 * back through the model's callbacks: onClose, onSetLayer, onZenveVioSelected and
 * onZenveVioDetails. A layer tile is highlighted only while no brochure map is selected, so
 * picking a map drops the highlight from both tiles.
 */
package app.brochure.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import zenvevio.ZenveVioItem
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import maptoggle.MapToggleBottomSheetHeader
import app.ui.layer.LayerItem
import resourceui.ResourceContent
import app.theme3.AppFonts
import app.theme3.BottomSheetShape
import theme.AppDimens as Dimensions
import app.layers.brochure.ElleRoModel
import app.ellero.ElleRoViewModel

/**
 * Observes the layer toggle state of [viewModel] and shows [ElleRoContent]
 * once a state is available.
 */
@Composable
fun ElleRoScreen(
    modifier: Modifier = Modifier,
    viewModel: ElleRoViewModel,
) {
    // Without an initial value, observeAsState yields null until the LiveData has emitted a value.
    val state = viewModel.state.observeAsState().value
    // While the state is null nothing is drawn, not even the header, so the sheet stays empty
    // until the first state arrives.
    if (state != null) {
        ElleRoContent(modifier, state)
    }
}

/**
 * Bottom sheet content that lets the user pick the base map layer and,
 * when brochure maps exist, one of the brochure maps.
 */
@Composable
fun ElleRoContent(
    modifier: Modifier = Modifier,
    state: ElleRoModel,
) {
    // The list state is remembered at this level rather than inside the ResourceContent lambda, so
    // ElleRoContent holds the scroll position.
    val listState = rememberLazyListState()
    // This connection lets scroll events from the lazy list reach a nested-scrolling View parent
    // that hosts this Compose content.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, BottomSheetShape)
                .navigationBarsPadding(),
    ) {
        MapToggleBottomSheetHeader(
            title = stringResource(R.string.elle_ro_content_title),
            onClose = state.onClose,
        )
        Row(
            modifier =
                Modifier
                    .padding(horizontal = Dimensions.horizontalPadding)
                    .padding(top = 20.dp)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The default tile is selected when layerType is DEFAULT and hasSelectedMap is false;
            // with a brochure map selected it is shown unselected.
            LayerItem(
                Modifier.weight(1f),
                // Dark and light variants of the default layer icon
                if (isSystemInDarkTheme()) R.drawable.elle_ro_content else R.drawable.elle_ro_content_0379,
                stringResource(R.string.elle_ro_content_string_resource),
                state.layerType == LayerType.DEFAULT && !state.hasSelectedMap,
                onClick = { state.onSetLayer(LayerType.DEFAULT) },
            )
            // isSatelliteDisabled appears twice here: it blocks the selected look and also feeds
            // the fifth argument. For example, with layerType SATELLITE and satellite disabled, no
            // tile at all appears selected.
            LayerItem(
                Modifier.weight(1f),
                R.drawable.elle_ro_content_layer_item,
                stringResource(R.string.elle_ro_content_string_resource_02bc),
                !state.isSatelliteDisabled && state.layerType == LayerType.SATELLITE && !state.hasSelectedMap,
                !state.isSatelliteDisabled,
                { state.onSetLayer(LayerType.SATELLITE) },
            )
            // The third weighted spacer keeps each tile at one third of the row width.
            Spacer(Modifier.weight(1f))
        }
        // getOrNull().orEmpty() turns a resource without a value into an empty list. The heading
        // and the list therefore appear only once at least one brochure map is available.
        if (state.brochureMaps.getOrNull().orEmpty().isNotEmpty()) {
            Text(
                text = "Select brochure map",
                modifier =
                    Modifier
                        .padding(horizontal = Dimensions.horizontalPadding)
                        .padding(top = 2.dp)
                        .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.heading,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(8.dp))
            // Nothing is rendered while the resource is loading; the lambda receives the loaded
            // list of map states.
            ResourceContent(
                resource = state.brochureMaps,
                loading = {},
            ) { maps: List<ZenveVioState> ->
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().nestedScroll(nestedScrollConnection),
                    state = listState,
                ) {
                    // Items are keyed by assetID so each row keeps its identity when the list
                    // changes; LazyColumn requires these keys to be unique. A row shows as
                    // selected only when its state is SELECTED.
                    itemsIndexed(maps, key = { _, item -> item.map.assetID }) { _, mapState ->
                        ZenveVioItem(
                            Modifier.fillParentMaxWidth(),
                            mapState.map,
                            mapState.state is ZenveVioState.State.SELECTED,
                            { state.onZenveVioSelected(mapState) },
                            { state.onZenveVioDetails(mapState.map) },
                        )
                        // The gap follows every item, the last one included.
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
        // A fixed bottom gap sits above the navigation-bar padding whether or not the brochure
        // list is shown.
        Spacer(Modifier.height(16.dp))
    }
}
