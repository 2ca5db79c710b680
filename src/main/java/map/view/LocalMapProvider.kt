package map.view

import androidx.compose.runtime.staticCompositionLocalOf

// The map provider the screens draw their maps with; activities provide the injected one.
val LocalMapProvider = staticCompositionLocalOf<MapProvider> { error("No MapProvider provided") }
