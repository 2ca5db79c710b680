/*
 * Draws a place's operating hours from its Place.OperatingHours state. A single remembered flag
 * decides whether the full schedule sheet is shown. The button sets the flag, and both dismissing
 * the sheet and its close callback clear it, so the sheet stays open only while the flag is true.
 */
package app.operatinghours

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.TextDetailsHeader
import app.ui.component.TextDots
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * The place details hours section (written from PlaceDetailsScreen's call): today's hours, the hours
 * of the week, and, when the full schedule is enabled, a button that opens the full schedule
 * (standard hours and exceptions) in PlaceOperatingHoursModalContent. A null state draws nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaceOperatingHours(state: Place.OperatingHours?) {
    // This returns before the remember call. A state that turns null and later comes back
    // therefore starts again with the sheet closed.
    if (state == null) {
        return
    }
    // The flag is held by plain remember and is not saved, so it resets to false when the activity
    // is recreated.
    var showFullSchedule by remember { mutableStateOf(false) }
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 19.dp)) {
        TextDetailsHeader(text = stringResource(R.string.standard_hours))
        // The today line is skipped when today is null, but the weekly rows below still draw.
        state.today?.let { today ->
            Text(
                text = stringResource(R.string.placeDetails_todayHours, today.hours),
                modifier = Modifier.padding(top = 8.dp),
                style = AppTextStyles.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
        // Each entry gives one dotted row, with the day on the left and the hours on the right, in
        // list order. An empty list draws no rows.
        state.operatingHours.forEach { hour ->
            TextDots(
                Modifier.fillMaxWidth().padding(top = 8.dp),
                Pair(hour.day, AppTextStyles.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface)),
                Pair(hour.hours, AppTextStyles.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface)),
            )
        }
        // Without this flag nothing sets showFullSchedule, so the sheet can never open.
        if (state.fullScheduleEnabled) {
            TextButton(onClick = { showFullSchedule = true }) {
                Text(text = stringResource(R.string.place_operating_hours_modal_text))
            }
        }
    }
    // Both close paths clear the same flag, so reopening from the button always works after either
    // one.
    if (showFullSchedule) {
        ModalBottomSheet(onDismissRequest = { showFullSchedule = false }) {
            // A null exceptions overview is passed as empty, so the sheet still shows the standard
            // hours.
            PlaceOperatingHoursModalContent(
                regularOperatingHours = state.standardHours,
                model = state.exceptionsOverview.orEmpty(),
                onCloseClick = { showFullSchedule = false },
            )
        }
    }
}
