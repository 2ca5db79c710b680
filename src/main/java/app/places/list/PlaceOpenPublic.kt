/*
 * Shows a notice that a place is not open to the public, but only when isGeofence is exactly
 * false. The notice is a full divider followed by a padded column holding a header, a 16dp gap and
 * an explanatory line.
 */
package app.places.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.component.TextDetailsHeader

/**
 * Composable function to display a message indicating that a place is not open to public.
 */
@Composable
fun PlaceOpenPublic(
    modifier: Modifier = Modifier, isGeofence: Boolean?
) {
    // The explicit comparison means both null and true render nothing.
    if (isGeofence == false) {
        // The divider sits outside the Column, so the caller's modifier and the padding do not
        // apply to it.
        HorizontalDivider(
            color = MaterialTheme.colorScheme.outline
        )
        // The caller's modifier is applied to the column before the full-width and padding
        // settings.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.defaultSpacing)
                .padding(vertical = 19.dp),
        ) {
            TextDetailsHeader(
                text = stringResource(R.string.not_publicly_open),
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            Text(
                text = stringResource(R.string.this_location_does_not_have_public_acc),
                style = AppTextStyles.labelLarge,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Start
            )

        }
    }
}
