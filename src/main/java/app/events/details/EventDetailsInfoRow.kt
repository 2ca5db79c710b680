package app.events.details

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The date/time rows' form of [EventDetailsInfoSection]: header and optional body beside their
 * icons, tappable only when isClickable is set and an onClick is given.
 */
@Composable
fun EventDetailsInfoSection(
    header: String,
    body: String? = null,
    headerIcon: Int,
    bodyIcon: Int? = null,
    isClickable: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    EventDetailsInfoSection(
        question = header,
        answer = body,
        iconRes = headerIcon,
        badgeRes = bodyIcon,
        modifier = if (isClickable && onClick != null) modifier.clickable(onClick = onClick) else modifier,
        content = null,
    )
}

/**
 * A free text line under the info rows (the event's time info).
 */
@Composable
fun EventDetailsInfoText(
    modifier: Modifier = Modifier,
    text: String,
) {
    EventDetailsInfoSectionText(modifier = modifier, text = text)
}
