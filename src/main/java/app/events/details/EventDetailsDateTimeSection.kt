/*
 * Turns an event's date-time model into up to three stacked rows: a calendar row for the dates, a
 * clock row for the times and a free-text note, leaving out each row whose value ends up null.
 */
package app.events.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import app.eventdetails.EventDetails
import compose.bridge.AppSpacing

@Composable
internal fun DateTimeSection(
    model: EventDetails.DateTime,
    modifier: Modifier = Modifier
) {
    val dateFrom = model.dateFrom?.takeIf { it.isNotBlank() }
    val dateTo = model.dateTo?.takeIf { it.isNotBlank() }
    // With one non-blank date it becomes the header and there is no body; with both, e.g. "1 May"
    // and "3 May", from is the header and to the body.
    val dateHeader = dateFrom ?: dateTo
    val dateBody = if (dateFrom != null && dateTo != null) dateTo else null
    // Drops blank entries and joins the rest one per line, so ["10:00", "", "14:00"] becomes
    // "10:00\n14:00"; an empty result becomes null and the clock row is skipped.
    val timesText = model.times.filter { it.isNotBlank() }.joinToString("\n").takeIf { it.isNotBlank() }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // From / To
        if (dateHeader != null) {
            EventDetailsInfoSection(
                header = dateHeader,
                body = dateBody,
                headerIcon = R.drawable.calendar_2,
                bodyIcon = if (model.isRecurring && dateFrom != null) R.drawable.repeat else null,
                isClickable = false,
                onClick = null
            )
        }

        // Times
        if (timesText != null) {
            EventDetailsInfoSection(
                header = timesText,
                headerIcon = R.drawable.clock_icon,
                isClickable = false,
                onClick = null
            )
        }

        // Time info
        model.timeInfo?.let {
            EventDetailsInfoText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.defaultSpacing)
                    .padding(top = 8.dp),
                text = it
            )
        }
    }
}
