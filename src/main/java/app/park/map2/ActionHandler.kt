package app.park.map2

/**
 * A part of the park map view model; clear() ends its subscriptions when the view model is
 * cleared.
 */
interface ActionHandler {
    fun clear()
}
