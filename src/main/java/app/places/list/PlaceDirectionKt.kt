/*
 * Draws the "getting there" section of a place: nothing at all when the direction is null,
 * otherwise a divider, a title and the direction overview rendered as HTML. The caller's modifier
 * is applied to the padded column, not to the divider above it.
 */
package app.places.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.TextDetailsHeader as SectionTitle
import app.ui.component.TextHtml
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import compose.bridge.AppSpacing

@Composable
internal fun PlaceDirection(modifier: Modifier = Modifier, direction: Place.Direction?) {
    if (direction == null) {
        return
    }
    // Read here during composition, then converted with toArgb inside the text block because
    // setTextColor takes an ARGB int.
    val onSurfaceColor = MaterialTheme.colorScheme.onSurfaceVariant
    Divider(color = MaterialTheme.colorScheme.outline)

    Column(
        modifier = modifier
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(vertical = 19.dp)
    ) {

        SectionTitle(stringResource(R.string.getting_there))

        TextHtml(
            Modifier.padding(top = 16.dp),
            direction.overview,
            R.style.TextAppearance_Landing_et_bodyMedium
        ) {
            setTextColor(onSurfaceColor.toArgb())
        }
    }
}
