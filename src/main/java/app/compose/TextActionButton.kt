/*
 * Two overloads draw the same text button, one for a String and one for an AnnotatedString. Both
 * use 14 dp vertical padding and an 18 sp primary font. Both switch the label between the primary
 * and onSurfaceVariant colours by enabled.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.AppFonts

/**
 * A sheet's text-only action (Save, Done): the label in the primary colour, dimmed when disabled.
 */
@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    // enabled also goes to TextButton, so a disabled button ignores taps as well as looking
    // dimmed. No horizontal content padding is set, so the label reaches the button's edges.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = PaddingValues(vertical = 14.dp),
    ) {
        Text(
            text = text,
            color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 18.sp,
            fontFamily = AppFonts.primary,
        )
    }
}

/** The same, for a styled label. */
@Composable
fun TextActionButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    // Keep this in step with the String overload above; the two differ only in the type of the
    // label.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = PaddingValues(vertical = 14.dp),
    ) {
        Text(
            text = text,
            color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 18.sp,
            fontFamily = AppFonts.primary,
        )
    }
}
