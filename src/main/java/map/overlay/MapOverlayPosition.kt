package map.overlay

/**
 * Where a custom item sits in the map overlay.
 */
enum class MapOverlayPosition {
  Top,
}
