package app.park.map2

/**
 * A part of the park map state that an action's policy may reset before the action applies.
 */
enum class MapMode {
    GtfsMode,
    Events,
    Search,
    SelectedContent,
    Roads,
}
