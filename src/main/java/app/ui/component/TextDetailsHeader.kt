/*
 * Renders a section header label: the text is upper-cased and drawn start-aligned in the
 * labelMediumAlt style with the theme's onSurfaceVariant color.
 */
package app.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import compose.bridge.AppTextStyles

@Composable
fun TextDetailsHeader(text: String, modifier: Modifier = Modifier) {
    // Kotlin's uppercase() does not depend on the device locale.
    Text(
        text = text.uppercase(),
        modifier = modifier,
        style = AppTextStyles.labelMediumAlt,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Start,
    )
}
