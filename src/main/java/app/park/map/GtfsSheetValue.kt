package app.park.map

/**
 * Where the park map's transit sheet rests for a sheet model (sheetValueFor).
 */
internal enum class GtfsSheetValue { Hidden, Collapsed, PartiallyExpanded }
