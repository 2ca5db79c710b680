/*
 * Draws a placeholder shaped like a downloaded-park row while the list loads. It uses the same
 * 16dp by 14dp padding as the real row, then a 16dp-high bar at 70% width and a 12dp-high bar at
 * 28% width, separated by an 8dp gap.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Loading stand-in for one downloaded-park row: a title bar and a shorter size bar in faded
 * onSurface on the surface colour.
 */
@Composable
fun ParkDownloadPlaceholder(modifier: Modifier = Modifier) {
    // Both bars derive from onSurface with alpha 0.5 and 0.4, so they follow the theme's contrast.
    val barColor = MaterialTheme.colorScheme.onSurface
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 14.dp),
    ) {
        // The width fractions apply to the width left after padding: on a 360dp row that is 328dp,
        // which gives bars of 229.6dp and 91.84dp.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(16.dp)
                .background(barColor.copy(alpha = 0.5f), RoundedCornerShape(8.dp)),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.28f)
                .height(12.dp)
                .background(barColor.copy(alpha = 0.4f), RoundedCornerShape(8.dp)),
        )
    }
}
