package app.theme3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable

/**
 * The ripple of a visit collage's small counter button (Collage provides it through
 * LocalRippleConfiguration): the theme's primary colour.
 */
@Composable
fun counterButtonProvidedValue(): RippleConfiguration = RippleConfiguration(color = MaterialTheme.colorScheme.primary)
