/*
 * Shows a single alert as a modal. A top row holds a close button, and a scrollable column below
 * it holds a fixed heading and the alert itself. Only the close button reaches the caller, through
 * onCloseClick.
 */
package alerts2

import alerts2.AlertsModel.Alert
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resid.ColorResources
import app.resid.PlatformDefaults
import app.resid.StringResources
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * The alert is passed to AlertItem with an empty onMoreClick, so a "more" action inside the item
 * does nothing here.
 */
@Composable
fun NotificationModalContent(
    alert: Alert,
    onCloseClick: () -> Unit
) {
    // Read once per composition, so the background follows theme changes on recomposition.
    val colorScheme = MaterialTheme.colorScheme
    val backgroundColor = colorScheme.surface
    // Taken from a color resource rather than the theme, and shared by the heading and AlertItem
    // so both render in the same color.
    val textColor = colorResource(ColorResources.ALERT_TEXT)
    // Remembered so the scroll offset survives recompositions instead of resetting to the top.
    val verticalScrollState = rememberScrollState()
    
    // The outer column does not scroll; only the inner one does, so the close button stays visible
    // however long the description is.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        // Close button at top
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Vertical padding only; the button sits at the row's end edge because of
            // Arrangement.End.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.padding(vertical = 8.dp)
            ) {
                Icon(
                    painter = painterResource(PlatformDefaults.CLOSE_ICON),
                    contentDescription = stringResource(StringResources.CLOSE_DIALOG_ICON)
                )
            }
        }
        
        // Alert message
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(verticalScrollState)
        ) {
            // The heading is a fixed string resource, not alert.title, so it reads the same for
            // every alert.
            Text(
                text = stringResource(StringResources.ALERT_TITLE),
                modifier = Modifier
                    .padding(horizontal = AppSpacing.defaultSpacing)
                    .fillMaxWidth(),
                color = textColor,
                fontSize = 22.sp,
                lineHeight = 27.sp,
                letterSpacing = 0.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTextStyles.fontFamilyResolver
            )

            // Alert item
            AlertItem(
                alert = alert,
                textColor = textColor,
                onMoreClick = { }
            )
        }

    }
}
