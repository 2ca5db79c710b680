package app.park.map2

/**
 * An action the park map's reducer applies to the map state. Sealed, so the reducer and the
 * action policy list every action.
 */
sealed interface MapAction
