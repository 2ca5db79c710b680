/*
 * Draws one footer chip: a flat, borderless, fully rounded outlined button filled with the
 * surfaceVariant colour, with an icon followed by a label. The icon is loaded from a vector
 * drawable resource id. Both icon and label get the same tint, chosen from the device's dark-theme
 * setting rather than from the app's colour scheme mode.
 */
package app.footer

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppTextStyles

/**
 * Button item integrated in the Footer.
 */
@Composable
fun FooterButton(
    modifier: Modifier = Modifier,
    icon: Int,
    text: String,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 1.dp, minWidth = 50.dp),
        colors = ButtonDefaults.outlinedButtonColors(MaterialTheme.colorScheme.surfaceVariant),
        contentPadding = PaddingValues(vertical = 9.dp, horizontal = 16.dp),
        shape = RoundedCornerShape(32.dp),
        elevation = ButtonDefaults.buttonElevation(0.dp),
        border = null
    ) {
        // There is no content description, so accessibility services rely on the label text beside
        // the icon.
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = null,
            tint = if (isSystemInDarkTheme()) {
                MaterialTheme.colorScheme.onPrimaryContainer
            } else {
                MaterialTheme.colorScheme.primary
            },
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterVertically)
                .padding(end = 8.dp)
        )
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 8.dp),
            fontFamily = AppTextStyles.fontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            letterSpacing = 0.sp,
            color = if (isSystemInDarkTheme()) {
                MaterialTheme.colorScheme.onPrimaryContainer
            } else {
                MaterialTheme.colorScheme.primary
            },
            textAlign = TextAlign.Center
        )
    }
}
