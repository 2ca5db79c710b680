/*
 * Keeps Compose content lambdas as single shared values. One draws a snackbar from the data passed
 * in. The other renders ParkEntriesMapBottomSheet with a fixed sample that has no entries, no
 * selection and do-nothing callbacks.
 */
package app.map.parkentries

import androidx.compose.runtime.Composable
import app.compose.NpsSnackbar
import app.map5.MapState
import androidx.compose.material.SnackbarData
import gov.fendabex.mobileapp.feature.layer.model.LayerType

object ParkEntriesMapComposableSingletons {

    /**
     * Because the lambda lives in an object, every caller gets the same instance, and it simply
     * forwards the SnackbarData to NpsSnackbar.
     */
    val parkEntriesMapContent: @Composable (SnackbarData) -> Unit = { data ->
        NpsSnackbar(data = data)
    }

    private val parkEntriesMapPreview: @Composable () -> Unit = {
        ParkEntriesMapBottomSheet(
            parkEntriesMap = ParkEntriesMap(
                isLoading = false,
                parkName = "Test",
                entries = listOf(),
                selectedItem = null,
                mapState = MapState(),
                layerType = LayerType.DEFAULT,
                onPointClick = {},
                onLayerClick = {},
                onCardClick = {},
                onCloseCardClick = {}
            ),
            onExit = {}
        )
    }
}
