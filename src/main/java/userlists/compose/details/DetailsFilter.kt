/*
 * Draws a rounded, pill-shaped filter button whose look depends only on the selected flag passed
 * in. Taps are only reported through onClick, so the caller holds the selection and must change it
 * there. A selected button uses primary and onPrimary colors, and an unselected one uses surface
 * and primary. The 1dp primary border is drawn in both states, so the outline stays the same when
 * selection changes.
 */
package userlists.compose.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.AppFonts

@Composable
fun DetailFilter(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Filled buttonColors are put on an OutlinedButton, so the container gets a solid color in
    // both states, not only when selected. The modifier passed in gets a 1dp minimum width and
    // height added.
    OutlinedButton(
        modifier = modifier
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        shape = RoundedCornerShape(20.dp),
        colors =
            if (selected)
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                )
            else
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    contentColor = MaterialTheme.colorScheme.primary,
                ),
        contentPadding = PaddingValues(12.dp, 7.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        onClick = onClick
    ) {
        // The label sets its own color from selected. It matches the contentColor picked above, so
        // the text follows selection even though its explicit color wins.
        Text(
            text = title,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            color = if (selected) MaterialTheme.colorScheme.onPrimary else
                MaterialTheme.colorScheme.primary,
            letterSpacing = 0.sp,

            )
    }
}
