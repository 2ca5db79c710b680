/*
 * Draws a loading skeleton inside a card. It has a 32dp rounded square over a text bar that spans
 * 80% of the width, centred in a column padded by 16dp. Both shapes use loadingPlaceholder.
 */
package app.presentation.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.presentation.modifiers.loadingPlaceholder

@Composable
fun ActivityItemPlaceholder() {
    Card {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clipping comes before loadingPlaceholder, so its effect is drawn inside the 8dp
            // rounded corners.
            Box(
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .loadingPlaceholder()
            )
            // The top padding comes before the size modifiers, so the 12dp gap sits outside the
            // bar. The 0.8 fraction applies to the column width after its 16dp padding.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(0.8f)
                    .height(14.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .loadingPlaceholder()
            )
        }
    }
}
