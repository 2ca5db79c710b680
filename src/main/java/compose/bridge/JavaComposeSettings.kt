@file:JvmName("JavaComposeSettings")

package compose.bridge

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * More Java-callable entry points in the JavaCompose pattern, for the decompiled Compose Java of
 * the downloaded-parks settings (app.ui.downloaded): value-class getters and Kotlin-only overloads.
 */

/** `ColorScheme.getSurface-0d7_KjU()` (minified `a()`). */
@JvmName("surface")
fun surface(scheme: ColorScheme): Color = scheme.surface

/** `ColorScheme.getOnSurface-0d7_KjU()` (minified `s()`). */
@JvmName("onSurface")
fun onSurface(scheme: ColorScheme): Color = scheme.onSurface

/** `SizeKt.fillMaxWidth(modifier, fraction)`. */
fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
