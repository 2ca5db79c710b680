/*
 * Draws a 48dp circular floating action button with a back arrow and passes taps straight to
 * onClick.
 */
package app.ui.backbutton

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.bridge.buttonBackground
import compose.bridge.AppColors

@Composable
fun BackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // size is chained after the caller's modifier, so the 48dp size applies on top of whatever
    // placement the caller gives. AutoMirrored means the arrow flips in right-to-left layouts.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(48.dp),
        shape = CircleShape,
        containerColor = AppColors.buttonBackground,
    ) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
