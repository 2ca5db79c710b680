/*
 * Pairs a ZenveVio with its status; only DOWNLOADED and SELECTED carry the local file path as a
 * string.
 */
package gov.fendabex.mobileapp.feature.layer.model

data class ZenveVioState(
    val map: ZenveVio,
    val state: State
) {
    sealed interface State {
        data object NONE : State
        data object DOWNLOADING : State
        data class DOWNLOADED(val localUrl: String) : State
        data class SELECTED(val localUrl: String) : State
    }
}
