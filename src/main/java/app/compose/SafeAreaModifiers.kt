/*
 * Gives modifiers and a padding value that keep content clear of the top of the screen. Below API
 * 35 they use fixed spacing, and from API 35 on they read the status bar inset instead.
 * withSafeTop and withSafeBottom apply the base style with the same background color, and the
 * bottom one draws it with 4dp rounded corners.
 */
@file:JvmName("SafeAreaModifiers")

package app.compose

import android.os.Build

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.modifiers.baseStyle
import compose.bridge.AppColors
import compose.bridge.AppSpacing

fun Modifier.withSafeTop(): Modifier = baseStyle().background(AppColors.color08)
fun Modifier.withSafeBottom(): Modifier = baseStyle().background(AppColors.color08, RoundedCornerShape(4.dp))

fun Modifier.safeTopPadding(): Modifier {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        this
            .padding(top = AppSpacing.defaultSpacingAlt)
            .padding(horizontal = AppSpacing.defaultSpacing)
    } else {
        // API 35 and up: pad by the status bar inset
        this
            .statusBarsPadding()
            .padding(horizontal = AppSpacing.defaultSpacing)
    }
}

@Composable
fun safeToolBarTopPadding(): Dp {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        0.dp
    } else {
        // Takes 16dp off the status bar height, so a 24dp inset gives 8dp and an inset under 16dp
        // gives a negative value.
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding() - 16.dp
    }
}
