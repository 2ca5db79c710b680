/*
 * Holds one brochure map's state, any connection restriction reason, and its action callbacks.
 */
package app.layers.brochure

import app.network2.ConnectivityMonitor
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState

public data class ZenveVioModel(
    val brochureState: ZenveVioState?,
    val reducedReason: ConnectivityMonitor.ConnectionState.RestrictionReason?,
    val onDownload: () -> Unit,
    val onClose: () -> Unit,
    val onImageClick: () -> Unit
) {
    /**
     * True only when a restriction reason exists and the map state is NONE.
     */
    val isNone: Boolean get() = reducedReason != null && brochureState?.state == ZenveVioState.State.NONE
}
