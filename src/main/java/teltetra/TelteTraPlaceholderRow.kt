@file:JvmName("TelteTraPlaceholderRow")

package teltetra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import compose.bridge.horizontalPadding

/**
 * Source form of the decompiled [TelteTraPlaceholder] (TelteTraPlaceholder.java) for Kotlin
 * callers: one placeholder row, a 58 dp image box and two bars of the given width fraction.
 */
@Composable
fun TelteTraPlaceholder(modifier: Modifier = Modifier, fraction: Float = 1.0f) {
    val placeholderColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .padding(horizontal = AppSpacing.horizontalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 18.dp)
                .size(58.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(placeholderColor)
        )
        Column(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 18.dp)
                .padding(horizontal = 16.dp)
                .weight(1f)
        ) {
            Box(Modifier.fillMaxWidth(fraction).height(16.dp).clip(RoundedCornerShape(4.dp)).background(placeholderColor))
            Spacer(Modifier.size(8.dp))
            Box(Modifier.fillMaxWidth(fraction / 1.2f).height(16.dp).clip(RoundedCornerShape(4.dp)).background(placeholderColor))
        }
    }
}
