package departures

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.transit.GtfsState
import compose.bridge.AppTextStyles

/**
 * The end of a next-departure card: the vehicle's number, when the departure has one.
 */
@Composable
fun DepartureDetails(departure: GtfsState.Departure) {
    departure.busNumber?.let {
        Text(
            text = it,
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTextStyles.titleMedium
        )
    }
}
