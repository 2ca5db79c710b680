/*
 * Lays out an event's date as a badge: the day number in large type on the left, with the day name
 * stacked above the month name on its right, all read from the given header.
 */
package app.events.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.eventdetails.EventDetails
import compose.bridge.AppTextStyles

@Composable
fun DateBadge(
    header: EventDetails.Header,
    modifier: Modifier = Modifier
) {
    // Centring vertically keeps the two-line name column level with the middle of the tall day
    // number.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = header.dayNumber,
            style = AppTextStyles.headlineLarge.copy(fontSize = 51.sp),
            color = MaterialTheme.colorScheme.onSurface
        )

        // Spacer.size sets both dimensions, but inside a Row only its 18 dp width separates the
        // number from the names.
        Spacer(modifier = Modifier.size(18.dp))

        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = header.dayName,
                style = AppTextStyles.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = header.monthName,
                style = AppTextStyles.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
