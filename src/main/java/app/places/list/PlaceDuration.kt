/*
 * Shows a place's duration section, or nothing when the duration is null. Otherwise it draws a
 * divider and then a ClosableLayout: the title row shows the duration text, and the expandable
 * detail shows the HTML description. Whether a description exists decides two things: if the
 * layout has details, and if the detail content draws anything. So a blank description leaves only
 * the title row. NameLocation supplies the text style for the duration line.
 */
package app.places.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
fun PlaceDuration(
    duration: Place.Duration?,
    modifier: Modifier = Modifier
) {
    // Returning early on null emits neither the divider nor the layout, so callers can pass a
    // nullable field straight in.
    val data = duration ?: return

    // The divider takes no modifier, so it gets none of the padding or surface background built
    // below.
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)

    // Background comes before padding, so the surface colour also fills the padded area.
    val styledModifier = modifier
        .background(MaterialTheme.colorScheme.surface)
        .padding(horizontal = AppSpacing.defaultSpacing)
        .padding(vertical = 19.dp)

    // Details are enabled only when the description is non-blank; "more" and "less" label the
    // toggle.
    ClosableLayout(
        title = stringResource(R.string.durations),
        titleContent = {
            NameLocation(
                text = data.duration,
                modifier = Modifier.padding(top = 16.dp)
            )
        },
        haveDetails = !data.description.isNullOrBlank(),
        detailContent = {

            if (!data.description.isNullOrBlank()) {
                // Read in composable scope and captured, so the configure block can pass it to
                // setTextColor as an ARGB int.
                val contentColor = MaterialTheme.colorScheme.onSurface

                TextHtml(
                    html = data.description,
                    styleRes = R.style.body_htmlTextView_tablet,
                    modifier = Modifier.padding(top = 8.dp),
                    configure = { setTextColor(contentColor.toArgb()) }

                )
            }
        },
        detailButtonText = Pair(
            stringResource(R.string.more),
            stringResource(R.string.less)
        ),
        modifier = styledModifier
    )
}

/**
 * Single-line label for the duration text, start-aligned with the labelLarge style.
 */
@Composable
private fun NameLocation(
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
