package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

/**
 * Kotlin form of the decompiled RouterIndicatorKt.java: the text (null shows as empty) centred on
 * a 24 dp circle of the route's color, 6 dp before what follows.
 */
@Composable
fun RouterIndicator(modifier: Modifier = Modifier, color: Color, text: String?) {
    Box(
        modifier = modifier
            .padding(end = 6.dp)
            .background(color, CircleShape)
            .size(24.dp)
    ) {
        Text(
            text = text ?: "",
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.color09,
            style = AppTextStyles.bodyLarge
        )
    }
}
