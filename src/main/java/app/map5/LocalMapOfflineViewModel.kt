package app.map5

import androidx.compose.runtime.compositionLocalOf

/**
 * The screen's map offline view model, provided by the hosting activity or sheet to the map
 * composables below it.
 */
val LocalMapOfflineViewModel = compositionLocalOf<MapOfflineViewModel> { error("No MapOfflineViewModel provided") }
