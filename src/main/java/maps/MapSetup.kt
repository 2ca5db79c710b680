package maps

import analytics2.MapboxInitializer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Makes sure the Mapbox token and download base URL are applied before a map is composed (the place
 * details screen calls it ahead of its map). Applied once per process; later calls do nothing.
 */
@Composable
fun MapSetup() {
    val context = LocalContext.current
    remember { MapboxInitializer.initialize(context.applicationContext) }
}
