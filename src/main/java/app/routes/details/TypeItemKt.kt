/*
 * Draws a pill-shaped outlined button with a single line of text whose colours flip with the
 * selection state. Unselected, it has a white fill with the text in the given colour. Selected, it
 * fills with that colour and draws the text in AppColors.color28. The width is capped at three
 * quarters of the screen width, so a long label is cut off with an ellipsis instead of widening
 * the pill further.
 */
package app.routes.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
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
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

@Composable
fun TypeItem(modifier: Modifier = Modifier, text: String, color: Color, selected: Boolean, onClick: () -> Unit) {
    // Screen width is read from the current configuration. For example, a 400 dp wide screen gives
    // a 300 dp maximum button width below.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Lets the button shrink below the default minimum touch target size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // The border is always drawn in the given colour, so the pill outline stays visible both
        // on the white unselected fill and on the coloured selected fill.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                .widthIn(min = 1.dp, max = screenWidthDp * 0.75F),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = if (!selected) Color.White else color,
                contentColor = if (selected) AppColors.color28 else color
            ),
            border = BorderStroke(1.dp, color),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp)
        ) {
            // The text colour repeats the contentColor choice for each state. A single line with
            // an ellipsis keeps the pill one line tall when the label exceeds the width cap.
            Text(
                text,
                color = if (selected) AppColors.color28 else color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
