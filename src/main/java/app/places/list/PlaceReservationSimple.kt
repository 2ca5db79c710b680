/*
 * Shows a place's reservation section, or nothing when the reservation is null. Otherwise it draws
 * a divider and a ClosableLayout. The title row states whether a reservation is required, taken
 * from a boolean flag. The expandable detail shows an HTML description that animates its size as
 * it opens or closes. Details and their content depend on a non-blank description. TextReservation
 * supplies the style for the title line.
 */
package app.places.list

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.component.ClosableLayout
import app.ui.component.TextHtml
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
fun PlaceReservationSimple(
    reservation: Place.ReservationSimple?,
    modifier: Modifier = Modifier
) {
    // A null reservation returns before anything is emitted, divider included.
    val data = reservation ?: return

    // Captured here for use inside the TextHtml configure block below.
    val tabletColor = MaterialTheme.colorScheme.onSurface

    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

    // Unlike the duration section, no background is applied, only the horizontal and vertical
    // padding.
    val styledModifier = modifier
        .padding(horizontal = AppSpacing.defaultSpacing)
        .padding(vertical = 19.dp)

    // If the description is blank, haveDetails is false and the layout shows only the title row.
    ClosableLayout(
        title = stringResource(R.string.accessibility_reservation),
        titleContent = {
            TextReservation(
                text = if (data.reservationRequired) {
                    // Shown when reservationRequired is true; false selects
                    // reservation_not_required instead.
                    stringResource(R.string.reservation_required)
                } else {
                    stringResource(R.string.reservation_not_required)
                },
                modifier = Modifier.padding(top = 16.dp)
            )
        },
        haveDetails = !data.description.isNullOrBlank(),
        detailContent = {

            if (!data.description.isNullOrBlank()) {
                // animateContentSize animates height changes of the HTML view, and clipToBounds
                // keeps text inside the animating bounds.
                TextHtml(
                    html = data.description,
                    styleRes = R.style.body_htmlTextView_tablet,

                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .animateContentSize()
                        .clipToBounds(),

                    configure = { setTextColor(tabletColor.toArgb()) },

                )

            }
        },
        detailButtonText = Pair(
            stringResource(R.string.reservation_more),
            stringResource(R.string.reservation_less)
        ),
        modifier = styledModifier
    )
}

/**
 * Title-line text for the reservation state, start-aligned with the labelLarge style.
 */
@Composable
private fun TextReservation(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTextStyles.labelLarge,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start
    )
}
