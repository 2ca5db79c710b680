/*
 * Renders a brochure overlay on a Mapbox map by holding one ZenveVioController in remembered
 * Compose state. Whenever the asset ID or layer type changes, the map effect cancels the old
 * controller and builds a new one bound to the current map view. It also subscribes to camera
 * changes so that each camera move asks the controller to render again. The returned
 * CameraSubscription owns the cleanup: it cancels both the listener and the controller.
 */
package app.brochure2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import com.mapbox.maps.extension.compose.DisposableMapEffect

@Composable
fun BrochureOverlay(
    zenveVio: ZenveVio,
    layerType: LayerType,
    onErrorCallback: (String) -> Unit
) {
    val context = LocalContext.current
    // This state is shared with the camera listener and with CameraSubscription, so all of them
    // see the same current controller.
    val controllerState = remember {
        mutableStateOf<ZenveVioController?>(null)
    }

    // Map effect keyed on the brochure asset and layer type; the controller is recreated per map view
    DisposableMapEffect(
        zenveVio.assetID,
        layerType,
    ) { mapView ->
        controllerState.controller?.cancel()
        controllerState.controller = null
        // The controller's error callback passes on only the asset ID as a string.
        controllerState.controller =
            ZenveVioController(
                mapViewProvider = { mapView },
                onErrorCallback = { onErrorCallback(it.assetID) },
                context = context,
                zenveVio = zenveVio
            )

        CameraSubscription(
            cancelable = mapView.mapboxMap.subscribeCameraChanged {
                // The controller is read from state each time the callback runs, so after dispose
                // clears it, this does nothing.
                controllerState.controller?.requestRender()
            },
            state = controllerState
        )
    }
}

/**
 * Exposes the state's value under a clearer name.
 */
internal var MutableState<ZenveVioController?>.controller: ZenveVioController?
    get() = value
    set(value) {
        this.value = value
    }
