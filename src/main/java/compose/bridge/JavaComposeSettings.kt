@file:JvmName("JavaComposeSettings")

package compose.bridge

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/*
 * More Java-callable entry points in the JavaCompose pattern, for the decompiled Compose Java of
 * the downloaded-parks settings (app.ui.downloaded): value-class getters.
 */

/** `ColorScheme.getSurface-0d7_KjU()` (minified `a()`). */
@JvmName("surface")
fun surface(scheme: ColorScheme): Color = scheme.surface

/** `ColorScheme.getPrimary-0d7_KjU()` (minified `L()`). */
@JvmName("primary")
fun primary(scheme: ColorScheme): Color = scheme.primary
