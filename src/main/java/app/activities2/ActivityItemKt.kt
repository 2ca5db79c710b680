/*
 * Draws one activity tile: a clickable rounded card that forwards taps to the activity's own
 * onClick. Inside the card, a centred column shows the activity's icon above its single-line
 * title. The card's fill colour depends on the system dark-theme setting. The inner layout is an
 * extension on the card's ColumnScope, so it can be passed directly as the Card content.
 */
package app.activities2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.activity.ActivityModelWrapper
import compose.bridge.AppTextStyles

@Composable
fun activityItem(
    modifier: Modifier = Modifier,
    activity: ActivityModelWrapper,
) {
    val shape = RoundedCornerShape(12.dp)
    // This value is used as the card's container fill. In dark theme it is the theme's
    // surfaceVariant; in light theme it is a fixed light grey.
    val cardShadowColor = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.surfaceVariant else Color(0xFFEFEFEF)
    Card(
        onClick = activity.onClick,
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = cardShadowColor
        ),
        content = { activityItemCard(activity = activity) },
    )
}

@Composable
private fun ColumnScope.activityItemCard(
    activity: ActivityModelWrapper,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )  {
        // The icon's height is fixed at 32dp, and it is tinted with onSurface so it matches the
        // title colour in either theme.
        Icon(painter = painterResource(activity.image), null, modifier = Modifier.height(32.dp), tint = MaterialTheme.colorScheme.onSurface)
        // Long titles are cut to one line with an ellipsis, so every tile's label takes exactly
        // one line.
        Text(
            text = activity.title,
            modifier = Modifier.padding(top = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.labelMediumAlt
        )
    }
}
