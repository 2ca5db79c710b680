/*
 * Shows a place's location as a collapsible section titled with the map-and-directions string, and
 * composes nothing when the location is null. PlaceLocation gives ClosableLayout two slots,
 * nameSlot for the title area and descriptionSlot for the expandable detail, and enables details
 * only when the description is not blank. The description is HTML rendered into a TextView, and
 * applyTextColor sets that view's text color from the theme's onSurface.
 */
package app.places.list

import android.widget.TextView

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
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
import compose.bridge.categoryGap
import compose.bridge.featureLabel

@Composable
fun PlaceLocation(
    location: Place.Location?,
    modifier: Modifier = Modifier,
) {
    // A null location also skips the divider, so no empty section is drawn.
    if (location == null) return

    // Read here in composable scope because applyTextColor works on a TextView and cannot read the
    // theme itself.
    val textColor = MaterialTheme.colorScheme.onSurface

    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

    // haveDetails and descriptionSlot run the same blank check, so a blank description both turns
    // details off and leaves the slot empty.
    ClosableLayout(
        title = stringResource(R.string.location_bottom_sheet__map_and_directions),
        titleContent = { nameSlot(location) },
        haveDetails = !location.description.isNullOrBlank(),
        detailContent = { descriptionSlot(location, textColor) },
        detailButtonText = Pair(stringResource(R.string.place_location_toggle_labels), stringResource(R.string.place_location_toggle_labels_0590)),
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = AppSpacing.categoryGap, vertical = 19.dp)
    )
}

@Composable
private fun nameSlot(location: Place.Location) {
    // A null or blank name leaves the title slot empty instead of adding a padded blank line.
    if (!location.name.isNullOrBlank()) {
        locationName(
            name = location.name,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

@Composable
private fun descriptionSlot(location: Place.Location, textColor: Color) {
    if (!location.description.isNullOrBlank()) {
        // animateContentSize animates the HTML text's height changes, and clipToBounds keeps the
        // text inside the animated bounds.
        TextHtml(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .animateContentSize()
                .clipToBounds(),
            html = location.description,
            styleRes = R.style.TextAppearance_DS_Body
        ) { applyTextColor(textColor, this) }
    }
}

@Composable
private fun locationName(
    name: String,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = name,
        style = AppTextStyles.featureLabel(),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start
    )
}

/**
 * Converts the Compose Color to an ARGB int because TextView takes a platform color value.
 */
private fun applyTextColor(textColor: Color, textView: TextView) {
    textView.setTextColor(textColor.toArgb())
}
