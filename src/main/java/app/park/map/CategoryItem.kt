/*
 * Renders one category as a compact pill-shaped outlined button whose fill and text colours swap
 * when the category is active. CategoryItem reads the screen width in dp and sets the minimum
 * interactive size to zero, then hands both to categoryButton. categoryButton caps the button
 * width relative to the screen and forwards clicks to the category's own onClick, and buttonLabel
 * draws the name on one centred line.
 */
package app.park.map

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dalvobex.DalvoBexState
import app.theme3.AppFonts

@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    category: DalvoBexState.Category
) {
    // screenWidthDp is an Int in dp; it becomes a Float so categoryButton can scale it, e.g. a 400
    // dp wide screen gives a 300 dp maximum button width.
    val width = LocalConfiguration.current.screenWidthDp

    // No minimum touch target, so the buttons keep their compact size
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp,
        content = {
            categoryButton(
                modifier = modifier,
                width = width.toFloat(),
                category = category
            )
        }
    )
}

@Composable
private fun categoryButton(
    modifier: Modifier = Modifier,
    width: Float,
    category: DalvoBexState.Category
) {
    // widthIn caps the button at 75% of the screen width. An active category gets a primary fill
    // with onPrimary text, and an inactive one gets a white fill with primary text; the 1 dp
    // primary border stays the same in both states.
    OutlinedButton(
        modifier = modifier
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .widthIn(min = 1.dp, max = (0.75f * width).dp),
        onClick = category.onClick,
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (category.isActive) MaterialTheme.colorScheme.primary else Color.White,
            contentColor = if (category.isActive) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
        ),
        contentPadding = PaddingValues(12.dp, 7.dp),
        content = {
            buttonLabel(category = category)
        }
    )
}

@Composable
private fun RowScope.buttonLabel(
    modifier: Modifier = Modifier,
    category: DalvoBexState.Category
) {
    // One line with an ellipsis keeps every pill the same height, so a long name is cut at the
    // width cap instead of wrapping.
    Text(
        modifier = modifier,
        text = category.category,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
