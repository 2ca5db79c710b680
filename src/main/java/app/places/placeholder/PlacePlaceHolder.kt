/*
 * Draws a centred, top-aligned column of five placeholderText bars, each 14 dp tall and separated
 * by spacers; the first three have no width given and the last two are 250 dp wide.
 */
package app.places.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PlacePlaceHolder(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spacers add 16 + 8 + 8 + 16 + 8 = 56 dp in total, and the larger 16 dp gap separates
        // the two 250 dp bars from the first three.
        Spacer(modifier = Modifier.height(16.dp))
        placeholderText(height = 14.dp)
        Spacer(modifier = Modifier.height(8.dp))
        placeholderText(height = 14.dp)
        Spacer(modifier = Modifier.height(8.dp))
        placeholderText(height = 14.dp)
        Spacer(modifier = Modifier.height(16.dp))
        placeholderText(width = 250.dp, height = 14.dp)
        Spacer(modifier = Modifier.height(8.dp))
        placeholderText(width = 250.dp, height = 14.dp)
    }
}
