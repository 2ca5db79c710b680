/*
 * Defines fixed dark and light Material 3 color schemes from the shared AppColors palette. It also
 * provides a composable wrapper that chooses one of them and applies it to its content through
 * MaterialTheme.
 */
package app.theme3

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import compose.bridge.AppColors

/**
 * Top-level values, so each scheme is built once and reused on every composition. Roles not named
 * here keep the Material 3 dark defaults, and several roles share one color, such as onSurface,
 * onSurfaceVariant and inverseOnSurface.
 */
private val darkColors = darkColorScheme(
    primary = AppColors.darkPrimary,
    inversePrimary = AppColors.darkInversePrimary,
    secondary = AppColors.darkSecondary,
    secondaryContainer = AppColors.darkSecondaryContainer,
    tertiary = AppColors.darkTertiary,
    tertiaryContainer = AppColors.darkTertiaryContainer,
    onTertiaryContainer = AppColors.darkOnTertiaryContainer,
    background = AppColors.darkBackground,
    onBackground = AppColors.darkTertiary,
    onSurface = AppColors.darkOnSurface,
    surfaceVariant = AppColors.darkSurfaceContainerLow,
    onSurfaceVariant = AppColors.darkOnSurface,
    inverseSurface = AppColors.darkInverseSurface,
    inverseOnSurface = AppColors.darkOnSurface,
    outline = AppColors.darkOutline,
    surfaceContainerLow = AppColors.darkSurfaceContainerLow,
    surfaceContainerLowest = AppColors.darkSurfaceContainerLowest,
)

/**
 * The light scheme sets no onSurfaceVariant, so that role keeps the Material 3 light default. Some
 * roles reuse another role's color: tertiary uses lightSecondary, and inverseOnSurface uses
 * lightPrimary.
 */
private val lightColors = lightColorScheme(
    primary = AppColors.lightPrimary,
    inversePrimary = AppColors.lightOnBackground,
    secondary = AppColors.lightSecondary,
    secondaryContainer = AppColors.lightSecondaryContainer,
    tertiary = AppColors.lightSecondary,
    tertiaryContainer = AppColors.lightTertiaryContainer,
    onTertiaryContainer = AppColors.lightOnBackground,
    background = AppColors.lightBackground,
    onBackground = AppColors.lightOnBackground,
    onSurface = AppColors.lightOnBackground,
    surfaceVariant = AppColors.lightSurfaceContainerLow,
    inverseSurface = AppColors.lightInverseSurface,
    inverseOnSurface = AppColors.lightPrimary,
    outline = AppColors.lightOutline,
    surfaceContainerLow = AppColors.lightSurfaceContainerLow,
    surfaceContainerLowest = AppColors.lightSurfaceContainerLowest,
)

/**
 * darkTheme defaults to the system setting, which is read each time this composes. A caller can
 * pass true or false to force one scheme regardless of the device setting.
 */
@Composable
fun applyNpsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colorScheme = if (darkTheme) darkColors else lightColors

    // Overscroll effects are turned off for everything inside the theme.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        // Content gets the chosen scheme through MaterialTheme.colorScheme. It also sees the null
        // overscroll factory provided just above.
        MaterialTheme(
            colorScheme = colorScheme,
            content = content,
        )
    }
}
