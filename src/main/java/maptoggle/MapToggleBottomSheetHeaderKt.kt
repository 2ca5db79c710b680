/*
 * Draws the header of a bottom sheet: a small rounded drag bar centred above a row that holds the
 * title and a close button. The title gets whatever width the fixed-size button leaves. It wraps
 * to at most two lines and ends in an ellipsis after that. Tapping the button calls onClose, and
 * the header keeps no state of its own.
 */
package maptoggle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
fun MapToggleBottomSheetHeader(
    modifier: Modifier = Modifier,
    title: String,
    onClose: () -> Unit
) {
    // The caller's modifier comes first, so fillMaxWidth is added on top of whatever the caller
    // passes in.
    Column(
        modifier
            .fillMaxWidth()
    ) {
        // Drag handle at the top of the sheet
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp))
                .width(34.dp)
                .height(3.dp)
                .align(Alignment.CenterHorizontally),
            color = Color.Transparent
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) measures the title after the 52dp button, so a long title shrinks and
            // ellipsizes instead of pushing the button out of the row.
            Text(
                text = title,
                style = AppTextStyles.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppSpacing.inset, top = 4.dp)
            )
            // Padding adds an inset on both sides, and the offset then moves the button right by
            // the same inset. With an inset of 16dp, the slot is 84dp wide and the button is drawn
            // 32dp from the title, flush with the row's end.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .padding(horizontal = AppSpacing.inset)
                    .padding(top = 4.dp)
                    .offset(x = AppSpacing.inset)
                    .size(52.dp)
            ) {
                Text("")
            }
        }
    }
}
