/*
 * Shows an alert's title and description in a scrollable column with the surface colour, a small
 * handle bar at the top and an optional close button next to the title. Both texts come from the
 * given Alert state, and the close button appears only when a callback is passed.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.transit.GtfsState
import composables.GtfsCloseButton

@Composable
fun AlertBottomSheet(
    modifier: Modifier = Modifier,
    state: GtfsState.BottomSheetState.Alert,
    onClose: (() -> Unit)? = null,
) {
    // verticalScroll lets a long description scroll within whatever height the caller gives the
    // sheet.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // Drag handle
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp))
                .width(34.dp)
                .height(3.dp)
                .align(Alignment.CenterHorizontally),
            color = Color.Transparent,
        )
        // Centers the title and the close button on the same vertical line, even when the title
        // wraps to several lines.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all width the button does not use, so the button stays at
            // the row's end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp)
                    .padding(horizontal = AppSpacing.defaultSpacing),
                text = state.title,
                style = AppTextStyles.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // run exposes the callback as this, which becomes onClick; when onClose is null no
            // button is built and the title fills the row.
            onClose?.run {
                // The x offset pushes the button one spacing unit toward the end edge without
                // changing its measured layout size.
                GtfsCloseButton(
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .padding(top = 4.dp)
                        .offset(x = AppSpacing.defaultSpacing),
                    onClick = this
                )
            }
        }

        // Uses the same horizontal padding as the title, so both texts share one left edge.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = AppSpacing.defaultSpacing)
                .fillMaxWidth(),
            text = state.description,
            style = AppTextStyles.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}
