/*
 * Renders a scrollable modal with a close button, an optional title and subtitle, and a required
 * description. Title and subtitle are each dropped when null and end in an ellipsis when too long.
 * The description is never truncated and relies on the column's vertical scroll instead. A spacer
 * between header and description is added only when some header text exists, so a description-only
 * modal has no gap under the close button.
 */
package app.compose.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * Content for the header description modal.
 */
@Composable
fun HeaderDescriptionModalContent(
    description: String,
    title: String?,
    subtitle: String?,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.a)
            .verticalScroll(rememberScrollState())
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.padding(vertical = 8.dp),
            content = HeaderDescriptionComposables.closeIconComposable
        )

        // The title is capped at two lines and the subtitle below it at one, so long text ends in
        // an ellipsis rather than growing the header.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
                color = MaterialTheme.colorScheme.s,
                fontSize = 22.sp,
                fontWeight = FontWeight.b,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 27.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
                color = MaterialTheme.colorScheme.Z,
                fontSize = 14.sp,
                fontWeight = FontWeight.f,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // An empty string still counts as present here, because only null removes the title, the
        // subtitle and this spacer.
        if (title != null || subtitle != null) {
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The bottom padding keeps the last line of the description away from the modal's lower
        // edge when it is scrolled to the end.
        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = AppSpacing.defaultSpacing)
                .padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.Q,
            fontSize = 16.sp,
            fontWeight = FontWeight.d,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            lineHeight = 22.sp
        )
    }
}
