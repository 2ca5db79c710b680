/*
 * Shows how long until a transit departure as a number stacked over a unit label in a centered
 * column. The time left is measured against the device clock when the function is composed. It is
 * then sorted into ranges that run from under a minute up to months. Each range yields a pair of
 * optional large text and caption text.
 */
package gtfs.stop

import app.transit.GtfsState
import gov.fendabex.mobileapp.R.plurals as CategoriesListingView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.pluralStringResource
import compose.bridge.AppTextStyles
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun NextDepartTime(item: GtfsState.Departure) {
    val duration = (item.departureTimeMillis - System.currentTimeMillis())
        .toDuration(DurationUnit.MILLISECONDS)
    // The first value is the large number, or null when the caption alone says it. The second
    // value is the caption.
    val pair: Pair<String?, String> = when {
        // Departures already in the past have a negative duration, so they also land here and show
        // "now".
        duration < 1.toDuration(DurationUnit.MINUTES) -> {
            null to "now"
        }

        duration < 1.toDuration(DurationUnit.HOURS) -> {
            // Example: 59 minutes 59 seconds truncates to 59, shown with the minutes plural.
            val value = duration.inWholeMinutes.coerceAtLeast(1L).toInt()
            value.toString() to pluralStringResource(
                CategoriesListingView.minutes, value,
            )
        }

        duration < 1.toDuration(DurationUnit.DAYS) -> {
            val value = duration.inWholeHours.coerceAtLeast(1L).toInt()
            value.toString() to pluralStringResource(
                CategoriesListingView.hours, value,
            )
        }

        // Anything from 24 up to 48 hours away reads "tomorrow", whatever the calendar date.
        duration < 2.toDuration(DurationUnit.DAYS) -> {
            null to "tomorrow"
        }

        duration < 7.toDuration(DurationUnit.DAYS) -> {
            // Example: 3 days 5 hours truncates to 3, shown with the days plural.
            val value = duration.inWholeDays.coerceAtLeast(2L).toInt()
            value.toString() to pluralStringResource(
                CategoriesListingView.days, value,
            )
        }

        duration < 30.toDuration(DurationUnit.DAYS) -> {
            // Whole weeks, rounded down: 20 days gives 2. The count is passed both to pick the
            // plural and as its format argument.
            val value = (duration.inWholeDays / 7).coerceAtLeast(1L).toInt()
            null to "in ${
                pluralStringResource(
                    CategoriesListingView.weeks,
                    value, value,
                )
            }"
        }

        else -> {
            // Example: 75 days gives 2 months. Since this branch starts at 30 days, the value is
            // at least 1.
            val value = (duration.inWholeDays / 30).toInt()
            null to "in ${
                pluralStringResource(
                    CategoriesListingView.months,
                    value, value,
                )
            }"
        }
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        pair.first?.let { time ->
            Text(
                text = time,
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.titleLarge,
            )
        }
        if (pair.second.isNotEmpty()) {
            Text(
                text = pair.second,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTextStyles.captionLarge,
            )
        }
    }
}
