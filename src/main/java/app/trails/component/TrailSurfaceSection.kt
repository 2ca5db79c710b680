/*
 * Shows a surface description as themed HTML text under a divider, or nothing when the description
 * is blank. The HTML view comes from the provider in the composition, and its factory lambda
 * applies the theme's text and link colors to the TextView.
 */
package app.trails.component

import gov.fendabex.mobileapp.R

import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.html.LocalTextHtmlProvider
import compose.bridge.AppSpacing

@Composable
fun TrailSurfaceSection(surfaceDescription: String, modifier: Modifier = Modifier) {
    // Returning early also skips the divider, so no stray line is drawn for an empty section.
    if (surfaceDescription.isBlank()) return

    // Colors are read here in composable scope and captured by the factory lambda. Text color
    // becomes an ARGB int now, while link color is converted inside applyTextColors.
    val textColorValue = MaterialTheme.colorScheme.onSurface.toArgb()
    val linkColorValue = MaterialTheme.colorScheme.primary

    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(top = 16.dp)
    ) {
        LocalTextHtmlProvider.current.TextHtmlWrapper(
            modifier = Modifier.fillMaxWidth(),
            html = surfaceDescription,
            styleRes = R.style.TextAppearance_Trails_Html,
            factory = {
                applyTextColors(textColorValue, linkColorValue, view = this)
            }
        )
    }
}

/**
 * Sets both the plain text color and the link color on the given TextView.
 */
private fun applyTextColors(
    textColorValue: Int, linkColorValue: Color, view: TextView) {
    view.setTextColor(textColorValue)
    view.setLinkTextColor(linkColorValue.toArgb())
}
