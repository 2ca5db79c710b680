/*
 * Renders one titled block of the event details screen: a section header, an 8 dp gap, then either
 * caller-supplied content or the subtitle as body text, drawing nothing when neither is available.
 */
package app.events.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.bridge.AppSpacing

@Composable
internal fun SimpleSection(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Nothing to show without content or a subtitle
    if (content == null && subtitle.isNullOrBlank()) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(top = 12.dp, bottom = 21.dp)
    ) {
        EventDetailsSectionHeader(text = title)

        Spacer(modifier = Modifier.height(8.dp))

        // Content wins when both are given; otherwise the early return guarantees a non-blank
        // subtitle, so orEmpty below only satisfies the nullable type.
        if (content != null) {
            content()
        } else {
            EventDetailsBodyText(text = subtitle.orEmpty())
        }
    }
}
