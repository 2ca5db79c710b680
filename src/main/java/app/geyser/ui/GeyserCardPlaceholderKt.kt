/*
 * Draws a shimmering placeholder card with the same full width, 164dp height and 6dp corners as
 * GeyserCardItem. It uses plain rounded bars instead of real content. GeyserCardPlaceholder builds
 * the card and takes both its colours from the theme's surfaceVariant. PlaceholderContent places
 * one bar at the top and two stacked bars near the bottom.
 */
package app.geyser.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer

@Composable
fun GeyserCardPlaceholder(modifier: Modifier = Modifier) {
    // The bars use surfaceVariant at 0.5 alpha and the container uses it at 0.15, so the bars stay
    // visible against the card.
    val placeholderColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)

    // shimmer is applied to the card's own modifier, so the whole card animates, bars included,
    // and needs no per-bar shimmer.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(164.dp)
            .shimmer(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(
                alpha = 0.15f
            )
        ),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        PlaceholderContent(placeholderColor)
    }
}

@Composable
private fun ColumnScope.PlaceholderContent(color: Color) {
    // Padding comes after the clip, so the 6dp rounded clip covers the full card and the 13dp
    // inset matches the text padding of the real card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(6.dp))
            .padding(13.dp)
    ) {
        // Title placeholder
        Column(modifier = Modifier.fillMaxWidth(0.8f)) {
            // The bar fills its parent Column, which is limited to 0.8 of the padded width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .background(color, RoundedCornerShape(4.dp))
            )
        }

        // Top padding pushes the bottom content down
        Column(
            modifier = Modifier.padding(top = 96.dp)
        ) {
            // Worked height: the card's 164dp minus 13dp padding top and bottom leaves 138dp. The
            // 96dp offset plus 12dp, 6dp and 22dp for the bars uses 136dp, so about 2dp is left
            // below the last bar.
            Box(
                modifier = Modifier
                    .width(70.dp)
                    .height(12.dp)
                    .background(color, RoundedCornerShape(4.dp))
            )
            Spacer(modifier = Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .width(104.dp)
                    .height(22.dp)
                    .background(color, RoundedCornerShape(4.dp))
            )
        }
    }
}
