/*
 * Maps each MapAction to the DalvoBexActionPolicy that DalvoBexReducer.reduce applies before the
 * action's own branch. A policy names the modes whose state is cleared and may carry a map state
 * that restores the camera. Actions that open or reframe content get the widest resets, selection
 * actions get narrow ones, and purely data-setting actions get an empty policy.
 */
package app.park.map2

import app.dalvobex.DalvoBexState

/**
 * These four modes clear trail filters, amenities, the active item and road closures, but not the
 * search query; only ApplyMapState uses them without adding GtfsMode.
 */
private val defaultResets = setOf(
    MapMode.Events,
    MapMode.Search,
    MapMode.SelectedContent,
    MapMode.Roads,
)

internal fun MapAction.policyFor(): DalvoBexActionPolicy =
    when (val action = this) {
        is SetSegmentedIndex -> {
            // All five modes are reset here, and the camera too, though only when sourceMapState
            // is non-null.
            DalvoBexActionPolicy(
                mapResetSource = action.sourceMapState,
                resets = defaultResets + MapMode.GtfsMode,
            )
        }

        is OpenSearch -> {
            DalvoBexActionPolicy(
                mapResetSource = action.mapState,
                resets = defaultResets + MapMode.GtfsMode,
            )
        }

        is OpenTrailsMap -> {
            DalvoBexActionPolicy(
                mapResetSource = action.mapState,
                resets = defaultResets + MapMode.GtfsMode,
            )
        }

        is ReplaceState -> {
            // Only the search query and trail filters are cleared before the replacement state is
            // merged.
            DalvoBexActionPolicy(
                resets = setOf(
                    MapMode.GtfsMode,
                    MapMode.Events,
                ),
            )
        }

        is ApplyMapState -> {
            DalvoBexActionPolicy(
                mapResetSource = action.mapState,
                resets = defaultResets,
            )
        }

        is FocusResult -> {
            DalvoBexActionPolicy(
                resets = setOf(
                    MapMode.GtfsMode,
                    MapMode.Events,
                ),
            )
        }

        is SetMode -> {
            DalvoBexActionPolicy(
                resets = setOf(
                    MapMode.GtfsMode,
                    MapMode.Search,
                    MapMode.SelectedContent,
                    MapMode.Roads,
                ),
            )
        }

        is FocusMarker -> {
            // Keeps the search query, filters and amenities; only the active item and road
            // closures are cleared.
            DalvoBexActionPolicy(
                resets = setOf(
                    MapMode.SelectedContent,
                    MapMode.Roads,
                ),
            )
        }

        is OpenOnMap -> {
            DalvoBexActionPolicy(
                resets = setOf(
                    MapMode.GtfsMode,
                    MapMode.Search,
                    MapMode.SelectedContent,
                    MapMode.Roads,
                ),
            )
        }

        is SelectPlace,
        is SetRoadCondition,
             -> {
            // Both actions clear only the search query, since their reducer branches handle the
            // details place and road condition themselves.
            DalvoBexActionPolicy(
                resets = setOf(MapMode.GtfsMode),
            )
        }

        is SetResults -> {
            // Clears amenities and road closures; the search query and filters survive new
            // results.
            DalvoBexActionPolicy(
                resets = setOf(
                    MapMode.Search,
                    MapMode.Roads,
                ),
            )
        }

        is ToggleCategory -> {
            // Same full reset as SetSegmentedIndex; the camera comes from sourceMapState before
            // the category is toggled.
            DalvoBexActionPolicy(
                mapResetSource = action.sourceMapState,
                resets = defaultResets + MapMode.GtfsMode,
            )
        }

        is ClearFilters,
        is Reset,
        is Transform<*>,
        is SetSearchOpen,
        is SetType,
        is SetZenveVio,
        is Update,
        is SetMapState,
        is ClearMarker,
        is UpdateSelected,
             -> DalvoBexActionPolicy()
    }
