/*
 * Holds composable lambdas filled with fixed sample data. One draws nothing. The other builds an
 * ElleRoModel and passes it to renderContent. That model has the satellite layer selected, no
 * "none" layer, two trail brochure entries wrapped in Result.Success, and callbacks that do
 * nothing. The two entries differ in file size and in state, one NONE and one SELECTED, so both
 * item states appear side by side.
 */
package app.brochure.toggle

import androidx.compose.runtime.Composable
import app.resources2.Result
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import app.layers.brochure.ElleRoModel

object ElleRoSingletons {
    /**
     * The lambda body is empty, so invoking it emits no UI at all.
     */
    val emptyPreview = @Composable {

    }

    /**
     * Both entries share a 2048 by 3072 pixel size and the transform list 1, 0, 0, 1, and each
     * one's download and cover URLs are empty. Each of the four callbacks ignores its argument, so
     * interacting with this content changes nothing.
     */
    private val elleRoPreview = @Composable {
        renderContent(
            model =
                ElleRoModel(
                    selectedLayerType = LayerType.SATELLITE,
                    isNoneLayerAvailable = false,
                    onLayerType = {

                    },
                    layerState =
                        Result.Success(
                            listOf(
                                ZenveVioState(
                                    map =
                                        ZenveVio(
                                            id = "brochure_map_1",
                                            parkCode = "grca",
                                            title = "South Kaibab Trail",
                                            fileSize = 303,
                                            downloadURL = "",
                                            size = listOf(2048.0, 3072.0),
                                            transform = listOf(1.0, 0.0, 0.0, 1.0),
                                            coverURL = "",
                                        ),
                                    state = ZenveVioState.State.NONE,
                                ),
                                ZenveVioState(
                                    map =
                                        ZenveVio(
                                            id = "brochure_map_2",
                                            parkCode = "grca",
                                            title = "Bright Angel Trail",
                                            fileSize = 512,
                                            downloadURL = "",
                                            size = listOf(2048.0, 3072.0),
                                            transform = listOf(1.0, 0.0, 0.0, 1.0),
                                            coverURL = "",
                                        ),
                                    state = ZenveVioState.State.SELECTED(""),
                                ),
                            ),
                        ),
                    onDownload = {
                    },
                    onZenveVioSelected = {
                    },
                    onClose = {
                    },
                ),
        )
    }
}
