/*
 * Draws one entry of an explore category as a rounded tile, with content vertically centred. The
 * entry title sits on the left, followed by an optional small category image and an optional count
 * on the right. The tile fill depends on whether the system is in dark theme. When clickable is
 * true, a bounded ripple and a tap handler that passes entry.item to entry.onClick are attached;
 * otherwise the tile does not react to taps. When entry.item.image or entry.item.count is null,
 * that part is omitted and the title takes the freed width.
 */
package search.ui.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search2.SearchParkState
import compose.bridge.AppTextStyles
import searchimage.CategoryImage

@Composable
fun ExploreItem(
    modifier: Modifier = Modifier, entry: SearchParkState.ExploreState.Category.CategoryItem.Entry, clickable: Boolean
) {
    // Dark theme uses the scheme's secondaryContainer. Light theme uses a light grey with alpha
    // 0x99 out of 0xFF, so it is partly transparent over what lies beneath.
    val localBackgroundColor = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.secondaryContainer
    } else {
        Color(0x99EFEFEF)
    }
    val clickableModifier = if (clickable) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true)
        ) { entry.onClick(entry.item) }
    } else {
        Modifier
    }
    // Modifier order matters here. The first background paints the whole rectangle with the theme
    // background, so the partly transparent rounded fill drawn over it blends with a known colour.
    // The corners outside the 8 dp radius also show that background. The clickable comes last, so
    // the tap area and ripple cover the full tile.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .background(localBackgroundColor, RoundedCornerShape(8.dp))
            .then(clickableModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title whatever width the image and count leave. The title wraps to
        // at most two lines, using paragraph line breaking and automatic hyphenation, then ends
        // with an ellipsis.
        Text(
            entry.item.value.title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTextStyle.current.merge(
                TextStyle(lineBreak = LineBreak.Paragraph, hyphens = Hyphens.Auto)
            )
        )
        // The image is a fixed 20 dp square with 15 dp of space to its right, drawn only when the
        // item has one.
        entry.item.image?.let { backgroundImage ->
            CategoryImage(
                Modifier
                    .padding(end = 15.dp)
                    .size(20.dp),
                backgroundImage
            )
        }
        // The count is shown as its plain toString() in a fixed grey, so 42 shows as "42". A zero
        // count still appears, because only null is skipped.
        entry.item.count?.let {
            Text(
                it.toString(),
                modifier = Modifier.padding(end = 12.dp),
                color = Color(0xFFA0A0A0),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp
            )
        }
    }
}
