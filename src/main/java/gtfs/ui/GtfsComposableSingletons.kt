/*
 * Holds the composable lambdas used as previews for the transit screen and its snackbar. Two
 * public lambdas draw nothing, and one renders the app's snackbar for the data it is given. A
 * private pair wraps a sample transit screen inside PreviewMapProvider.renderPreview. The sample
 * builds a screen state with five bus routes, loading stops, no bottom sheet and no-op callbacks,
 * so the screen content can be drawn from fixed values.
 */
package gtfs.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.SnackbarData as ComposeDataState
import app.compose.NpsSnackbar
import app.resources2.Result
import compose.bridge.AppColors
import app.transit.GtfsScreenState
import app.transit.GtfsState
import map.view.PreviewMapProvider

object GtfsComposableSingletons {
    val emptyLambdaA: @Composable () -> Unit = @Composable {
        emptyPreviewA()
    }
    val emptyLambdaB: @Composable () -> Unit = @Composable {
        emptyPreviewB()
    }
    val dataLambda: @Composable (ComposeDataState) -> Unit = @Composable {
        dataPreview(it)
    }
    /**
     * Kept as its own lambda so transitLambda can pass it as the content argument of
     * renderPreview.
     */
    private val emptyLambdaC: @Composable () -> Unit = @Composable {
        acadiaTransitPreview()
    }
    private val transitLambda: @Composable () -> Unit = @Composable {
        PreviewMapProvider.renderPreview(emptyLambdaC)
    }

    @Composable
    private fun emptyPreviewA() {
    }

    @Composable
    private fun emptyPreviewB() {
    }

    @Composable
    private fun dataPreview(data: ComposeDataState) {
        NpsSnackbar(data = data)
    }

    @Composable
    private fun acadiaTransitPreview() {
        // Routes are already a success while stops stay loading, so one state holds both a filled
        // result and a pending one.
        GtfsScreenContent(
            GtfsScreenState(
                gtfs = GtfsState(
                    parkCode = "",
                    parkName = "Acadia",
                    routes = Result.Success(
                        (0..4).map {
                            // Indexes 0..4 give route ids "0" to "4" and titles "title 0" to
                            // "title 4". All five routes share one color, a 3:30 PM time and empty
                            // details.
                            GtfsState.Router(
                                it.toString(),
                                "",
                                "title $it",
                                AppColors.color15,
                                GtfsState.Router.Details(
                                    emptyList(),
                                    emptyList(),
                                ),
                                { },
                                type = GtfsState.Router.TransportType.BUS,
                                time = GtfsState.Time("3:30 PM", true),
                                shouldShowDirection = false,
                            )
                        }
                    ),
                    stops = Result.Loading(),
                    bottomSheet = GtfsState.BottomSheetState.None,
                    null,
                    null,
                    info = GtfsState.Info("Transit info", url = "https://www.fendabex.gov")
                ),
                parkBounds = null,
                onElleRoClick = {},
                onRoutesClick = {},
                onTransitInfoClick = {},
                onBackClick = {}
            )
        )
    }
}
