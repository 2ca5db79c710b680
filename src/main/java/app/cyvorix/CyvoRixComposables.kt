package app.cyvorix

import androidx.compose.runtime.Composable
import app.compose.NpsSnackbar
import app.resources2.Result
import b0.Z2_2

/**
 * Composable lambdas used by the AR picker screen.
 */
object CyvoRixComposables {

    /**
     * Renders the given snackbar data with [NpsSnackbar].
     */
    val pickerScreenContent: @Composable (Z2_2) -> Unit = { data ->
        NpsSnackbar(data = data)
    }

    /**
     * Renders the picker screen with both states loading and a no-op back action.
     */
    val pickerSheetContent: @Composable () -> Unit = {
        CyvoRixScreenContent(
            sitesState = Result.Loading(),
            mapState = Result.Loading(),
            onBackClicked = {},
            onLayerClicked = {}
        )
    }
}
