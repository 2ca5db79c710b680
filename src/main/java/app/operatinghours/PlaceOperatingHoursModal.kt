/*
 * Lays out an operating-hours modal in a full-width Column: a close button, a fixed title, an
 * optional regular-hours block, then one block per exception overview. Every row is a TextDots
 * call that pairs a left and a right text in the same body style. An exception with several hour
 * entries shows a date row followed by per-day rows. An exception with one entry or none shows a
 * single date row, with the first entry's hours or an empty string.
 */
package app.operatinghours

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles
import compose.bridge.body
import app.ui.component.TextDetailsHeader
import app.ui.component.TextDots
import app.components.textDotsStyle as TextDotsDefaultStyle
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

@Composable
fun PlaceOperatingHoursModalContent(
    regularOperatingHours: List<Place.OperatingHour>?,
    model: List<Place.OperatingHours.ExceptionOverview>,
    onCloseClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth(),
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.padding(vertical = 8.dp),
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }

        Text(
            text = "Operating Hours",
            modifier = Modifier.padding(start = 14.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTextStyles.headlineLarge,
        )

        // The header and rows appear only when the list is non-null and has at least one entry.
        // This check also lets forEach below run on the list without a null check.
        if (regularOperatingHours?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.padding(top = 16.dp))

            TextDetailsHeader(
                text = stringResource(R.string.place_operating_hours_modal_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp),
            )

            // One row per entry, with the day on the left and the hours on the right. The dot
            // style takes the surface color.
            regularOperatingHours.forEach { operatingHours: Place.OperatingHour ->
                TextDots(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 14.dp),
                    Pair(operatingHours.day, AppTextStyles.body().copy(color = MaterialTheme.colorScheme.onSurfaceVariant)),
                    Pair(operatingHours.hours, AppTextStyles.body().copy(color = MaterialTheme.colorScheme.onSurfaceVariant)),
                    TextDotsDefaultStyle.copy(color = MaterialTheme.colorScheme.surface),
                )
            }
        }

        // Every exception gets a block after a 16dp gap and always at least a date row, even with
        // no title and no hours.
        for (exceptionOverview in model) {

            Spacer(modifier = Modifier.padding(top = 16.dp))

            val title: String? = exceptionOverview.title
            // A null or blank title adds no header; any other title is shown in uppercase.
            if (title?.isNotBlank() == true) {
                TextDetailsHeader(
                    text = title.uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp)
                )
            }
            val hours: List<Place.OperatingHour>? = exceptionOverview.hours
            // Examples: 3 entries gives 3 != 1 and non-empty, so a date row plus three day rows; 1
            // entry, an empty list or null all fall to the else branch.
            if (hours?.size != 1 && !exceptionOverview.hours.isNullOrEmpty()) {
                // Several entries: a date row followed by one row per day
                TextDots(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 14.dp),
                    Pair(exceptionOverview.date, AppTextStyles.body().copy(color = MaterialTheme.colorScheme.onSurfaceVariant)),
                    Pair("", AppTextStyles.body().copy(color = MaterialTheme.colorScheme.onSurfaceVariant)),
                    TextDotsDefaultStyle.copy(color = MaterialTheme.colorScheme.surface),
                )
                // Inside this branch the list is known to be non-empty, so it is iterated without
                // a null check.
                exceptionOverview.hours.forEach { dateHours ->
                    TextDots(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .padding(horizontal = 14.dp),
                        Pair(dateHours.day, AppTextStyles.body().copy(color = MaterialTheme.colorScheme.onSurfaceVariant)),
                        Pair(dateHours.hours, AppTextStyles.body().copy(color = MaterialTheme.colorScheme.onSurfaceVariant)),
                        TextDotsDefaultStyle.copy(color = MaterialTheme.colorScheme.surface),
                    )
                }
            } else {
                // Reached for one entry, an empty list or null. The date sits on the left, and the
                // right side shows the first entry's hours, or an empty string when there is none;
                // a single entry's day is not shown.
                TextDots(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 14.dp),
                    Pair(exceptionOverview.date, AppTextStyles.body().copy(color = MaterialTheme.colorScheme.onSurfaceVariant)),
                    Pair(
                        exceptionOverview.hours?.firstOrNull()?.hours ?: "",
                        AppTextStyles.body().copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
                    ),
                    TextDotsDefaultStyle.copy(color = MaterialTheme.colorScheme.surface),
                )
            }
        }
    }
}
