/*
 * Renders a flat, full-width rounded button in two public forms, one for a plain String and one
 * for an AnnotatedString. Both build the same styled Text, picking its color from the enabled
 * flag, and pass it to the private overload. The private overload owns the OutlinedButton's shape,
 * colors, zero border, zero elevation and padding. A styling change to the label has to be made in
 * both public overloads to keep them alike.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppColors
import app.theme3.AppFonts

@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The button spans the parent's width and has no visible outline, because the border width is
    // 0dp. Its height comes from the 14dp vertical padding plus the label.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 1.dp, minWidth = 50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (enabled) {
                // When enabled, the container is filled with primary, so the label needs a
                // contrasting color, which the public overloads set on the Text itself rather than
                // taking it from contentColor.
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            },
            contentColor = MaterialTheme.colorScheme.primary,
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        border = ButtonDefaults.outlinedButtonBorder.copy(width = 0.dp),
        contentPadding = PaddingValues(vertical = 14.dp),
        content = content,
    )
}

/**
 * Plain-text label in ExtraLight 18sp primary font with no letter spacing.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    ActionButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        content = {
            Text(
                text = text,
                color = if (enabled) {
                    // textOnColor sits on the primary fill, and onSurfaceVariant pairs with the
                    // surfaceVariant fill used when disabled.
                    AppColors.textOnColor
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                fontSize = 18.sp,
                letterSpacing = 0.sp,
                fontFamily = AppFonts.primary,
                fontWeight = FontWeight.ExtraLight,
            )
        }
    )
}

/**
 * Same as the String overload, but keeps any span styles carried by the AnnotatedString.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    ActionButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        content = {
            Text(
                text = text,
                color = if (enabled) {
                    AppColors.textOnColor
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                fontSize = 18.sp,
                letterSpacing = 0.sp,
                fontFamily = AppFonts.primary,
                fontWeight = FontWeight.ExtraLight,
            )
        }
    )
}
