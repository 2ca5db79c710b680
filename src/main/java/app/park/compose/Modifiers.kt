@file:JvmName("ModifiersKt")

package app.park.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

/**
 * A loading placeholder block (the park home's address, header and weather placeholders): the
 * modifier's area filled with the theme's surface variant, with rounded corners.
 */
fun Modifier.placeholder(): Modifier = composed {
    background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp))
}
