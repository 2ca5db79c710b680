package app.places.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * Composable lambdas of the place reservation card, kept as singletons so that
 * every recomposition receives the same instances.
 */
internal object PlaceReservationSingletons {
    // Content of the outlined button: upper-case label followed by an arrow icon
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.place_reservation_text).uppercase(),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyLarge
            )
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_reservation),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                tint = MaterialTheme.colorScheme.primary
            )
    }

    // Preview content with a sample reservation
    private val reservationCardLambda: @Composable () -> Unit = {
        PlaceReservation(Place.Reservation(
        "Reservable Sites",
        "First Come Sites",
        "https://www.park.example",
        "Reservations are required for all campsites. Please visit the park website for more information.",
                { }))
    }
}
