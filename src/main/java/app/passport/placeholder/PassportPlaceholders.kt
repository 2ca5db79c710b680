@file:JvmName("PassportPlaceholders")

package app.passport.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing

/**
 * Source form of the decompiled PassportListPlaceholderKt / PassportItemPlaceholderKt: [count] grey
 * rows (a 72dp square beside a 14dp bar whose width cycles 0.5, 0.7, 1.0, 0.5) with dividers between.
 */
@Composable
fun PassportListPlaceholder(modifier: Modifier = Modifier, count: Int) {
    Column(modifier = modifier) {
        for (index in 0 until count) {
            val alpha = when (index % 4) {
                1 -> 0.7f
                2 -> 1.0f
                else -> 0.5f
            }
            PassportItemPlaceholder(Modifier.padding(bottom = 8.dp), alpha)
            if (index != count - 1) {
                HorizontalDivider()
            }
        }
    }
}

@Composable
fun PassportItemPlaceholder(modifier: Modifier = Modifier, alpha: Float = 1.0f) {
    val color = MaterialTheme.colorScheme.surfaceVariant
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(72.dp).background(color, RoundedCornerShape(16.dp)))
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(alpha)
                .height(14.dp)
                .background(color, RoundedCornerShape(8.dp))
        )
    }
}
