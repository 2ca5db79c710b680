/*
 * Renders a fees section for a place: nothing when the fee is null, otherwise a divider and a
 * collapsible layout whose header always says whether fees apply and whose detail area holds the
 * HTML description. PlaceFee hands the same fee to FeeStatusText for the title content and to
 * FeeDescription for the details. The details flag and FeeDescription both test the description
 * for blankness, so an empty description yields no details. TitlePrice supplies the shared text
 * styling.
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
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.component.ClosableLayout
import app.ui.component.TextHtml

/**
 * Composable function to display the fee status and description.
 */
@Composable
fun PlaceFee(
    fee: Place.Fee?, modifier: Modifier = Modifier
) {
    // A null fee draws nothing at all, not even the divider.
    if (fee == null) return
    HorizontalDivider(
        color = MaterialTheme.colorScheme.outline
    )
    // haveDetails is false for a null, empty or whitespace-only description, so a description of "
    // " gives no details. The button text pair passes the view label first and the hide label
    // second.
    ClosableLayout(
        title = stringResource(R.string.fees),
        titleContent = {
            FeeStatusText(fee = fee)
        },
        haveDetails = fee.description.isNullOrBlank().not(),
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(vertical = 19.dp),
        detailContent = {
            FeeDescription(fee = fee)
        },
        detailButtonText = Pair(
            stringResource(R.string.view_fees),
            stringResource(R.string.hide_fees),
        ),
    )

}

@Composable
private fun FeeStatusText(
    fee: Place.Fee,
) {
    // Only the feeApplied flag picks the header text; the description does not affect it.
    val title = if (fee.feeApplied) {
        stringResource(R.string.fees_apply)
    } else {
        stringResource(R.string.no_fee)
    }
    TitlePrice(
        title = title,
        modifier = Modifier
            .padding(top = 16.dp),
    )
}

@Composable
private fun FeeDescription(
    fee: Place.Fee,
) {
    // orEmpty maps null to "", so one isBlank check covers null, empty and whitespace.
    val message = fee.description.orEmpty()
    if (message.isBlank())
        return

    // The theme color is read here and captured for the TextView setup block below.
    val color = MaterialTheme.colorScheme.onSurface

    // animateContentSize animates height changes, and clipToBounds keeps the text inside the
    // bounds while that happens.
    TextHtml(
        Modifier.fillMaxWidth().padding(top = 10.dp).animateContentSize().clipToBounds(),
        message,
        R.style.TextAppearance_NeueHaasGrotesk_LabelLarge,
    ) {
        // The HTML view is a classic TextView, so the theme color is applied as ARGB
        setTextColor(color.toArgb())
    }
}

/**
 * Draws start-aligned labelLarge text in onSurface; spacing comes from the caller's modifier.
 */
@Composable
private fun TitlePrice(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = title,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
        style = AppTextStyles.labelLarge
    )
}
