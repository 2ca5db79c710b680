/*
 * Holds the current DalvoBexState in LiveData and advances it by passing each dispatched action
 * through the reducer. Listeners receive the action only after the new state is set. Dispatch does
 * nothing while the LiveData holds no value. Function transforms are wrapped in Transform and
 * dispatched like any other action.
 */
package app.park.map2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dalvobex.DalvoBexState

internal class TrailStateStore(
    initialState: DalvoBexState,
    initialInternalState: DalvoBexInternalState,
    private val reducer: DalvoBexReducer,
) : AppStore {
    private val mutableState = MutableLiveData(initialState)
    private val listeners = mutableSetOf<StateListener>()

    val liveState: LiveData<DalvoBexState> = mutableState
    override val state: DalvoBexState?
        get() = mutableState.value

    override var internalState: DalvoBexInternalState = initialInternalState

    override fun addListener(listener: StateListener) {
        listeners += listener
    }

    override fun removeListener(listener: StateListener) {
        listeners -= listener
    }

    override fun dispatch(action: MapAction) {
        val currentState = mutableState.value ?: return
        val nextState = reducer.reduce(currentState, action)
        // LiveData's value setter must run on the main thread.
        mutableState.value = nextState
        // The listener set is copied first, so a listener can add or remove listeners during
        // notification.
        listeners.toList().forEach { listener -> listener.onAction(action) }
    }

    override fun dispatchFunction(action: (DalvoBexState) -> DalvoBexState) {
        dispatch(Transform(action))
    }
}
