package app.featured.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.modifiers.baseStyle

/**
 * The featured park card's loading stand-in (FeaturedScreenContentListPlaceholder): the card's
 * 200dp height and 12dp corners in the placeholder block colour, pulsing while the list loads.
 */
@Composable
internal fun DesignSystemParkCard(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = modifier
            .height(200.dp)
            .clip(shape)
            .baseStyle()
            .background(MaterialTheme.colorScheme.surfaceVariant, shape),
        content = content,
    )
}
