@file:JvmName("WindowSize")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * True when the screen's width class is the compact one (narrower than 600 dp), the rule of
 * WindowSizeKt.isPhone, whose window-size-class library the build doesn't have.
 */
@Composable
fun isPhone(): Boolean = LocalConfiguration.current.screenWidthDp < 600
