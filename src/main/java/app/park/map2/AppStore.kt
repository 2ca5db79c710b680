package app.park.map2

import app.dalvobex.DalvoBexState

/**
 * Holds the park map's visible state and the internal state behind it; actions go through the
 * reducer.
 */
interface AppStore {
    val state: DalvoBexState?
    var internalState: DalvoBexInternalState

    fun addListener(listener: StateListener)

    fun removeListener(listener: StateListener)

    fun dispatch(action: MapAction)

    fun dispatchFunction(action: (DalvoBexState) -> DalvoBexState)

    fun updateState(block: DalvoBexState.() -> DalvoBexState) = dispatchFunction(block)
}

/**
 * Told of each action after the store has applied it.
 */
fun interface StateListener {
    fun onAction(action: MapAction)
}
