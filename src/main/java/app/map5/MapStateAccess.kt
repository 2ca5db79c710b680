package app.map5

import androidx.compose.runtime.MutableState
import com.mapbox.common.Cancelable

// Reads and writes of the map's remembered states, shared by the map's effect helpers.

internal fun getActiveCancelable(state: MutableState<Cancelable?>): Cancelable? = state.value

internal fun setActiveCancelable(state: MutableState<Cancelable?>, cancelable: Cancelable?) {
    state.value = cancelable
}

internal fun isFlagEnabled(state: MutableState<Boolean>): Boolean = state.value

internal fun setFlagEnabled(state: MutableState<Boolean>, enabled: Boolean) {
    state.value = enabled
}
