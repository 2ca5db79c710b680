/*
 * Holds the layer picker's state: the chosen LayerType, whether satellite is disabled, the
 * brochure map load result, and the click callbacks.
 */
package app.layers.brochure

import app.resources2.Result
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.LayerType

data class ElleRoModel(
    val layerType: LayerType?,
    val isSatelliteDisabled: Boolean,
    val onSetLayer: (LayerType) -> Unit,
    val brochureMaps: Result<List<ZenveVioState>>,
    val onZenveVioSelected: (ZenveVioState) -> Unit,
    val onZenveVioDetails: (ZenveVio) -> Unit,
    val onClose: () -> Unit
) {
    /**
     * False when brochureMaps holds no value, because getOrNull gives null, and false when no map
     * state is SELECTED.
     */
    val hasSelectedMap get() =
        brochureMaps.getOrNull()?.any { it.state is ZenveVioState.State.SELECTED } ?: false
}
