package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * The loading placeholders' base look (SafeAreaModifiers.withSafeTop/withSafeBottom and
 * ScreenModifiers.screenPadding put the grey block colour on it): drawn at reduced opacity, so the
 * blocks read as stand-ins for content still loading.
 */
fun Modifier.baseStyle(): Modifier = alpha(0.6f)
