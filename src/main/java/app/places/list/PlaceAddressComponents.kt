/*
 * Renders a place's address block under a top divider: the physical address as an underlined
 * tappable link and, when present, the mailing address lines in a section that ClosableLayout can
 * expand. PlaceAddress returns early for a null address, builds the outer modifier and hands two
 * private section composables to ClosableLayout as its title and detail slots. The mailing section
 * checks for null or empty data on its own, so it draws nothing when there are no lines.
 */
package app.places.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.component.ClosableLayout
import app.ui.component.TextDetailsHeader
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.body
import compose.bridge.link
import compose.bridge.zero

@Composable
fun PlaceAddress(
    address: Place.Address?,
    modifier: Modifier = Modifier,
) {
    // Nothing is shown when the place has no address
    if (address == null) return
    // The divider is drawn outside the section modifier, so it gets none of the section's
    // background or padding.
    val dividerColor = MaterialTheme.colorScheme.outlineVariant
    HorizontalDivider(
        color = dividerColor,
    )
    // Background comes before padding, so the surface colour also fills the 19dp vertical padding
    // area.
    val sectionModifier = modifier
        .background(MaterialTheme.colorScheme.surface)
        .padding(horizontal = AppSpacing.zero())
        .padding(vertical = 19.dp)
    val containerDescription = stringResource(R.string.address)
    // True only when the list exists and has at least one entry; null and empty both give false.
    val hasMailingAddress = address.mailingAddress?.isNotEmpty() == true
    // The two button labels are passed as a pair, with the show text first and the hide text
    // second.
    ClosableLayout(
        title = containerDescription,
        titleContent = @Composable { physicalAddressSection(address) },
        haveDetails = hasMailingAddress,
        detailContent = @Composable { mailingAddressSection(address) },
        detailButtonText = Pair(
            stringResource(R.string.show_mailing_address),
            stringResource(R.string.hide_mailing_address),
        ),
        modifier = sectionModifier,
    )
}

@Composable
private fun physicalAddressSection(address: Place.Address) {
    // A Spacer whose only modifier is 8dp top padding is 8dp tall, and TextLink adds its own 8dp,
    // so the link sits 16dp below the title.
    Spacer(
        modifier = Modifier.padding(top = 8.dp),
    )
    TextLink(
        text = address.physicalAddress,
        onClick = address.onClick,
    )
}

@Composable
private fun mailingAddressSection(address: Place.Address) {
    // The null and empty checks run here as well, so this slot renders nothing when it has no
    // lines, whatever haveDetails was.
    address.mailingAddress?.takeIf { mailingAddress ->
        mailingAddress.isNotEmpty()
    }?.let { mailingAddress ->
        // Show Mailing Address label
        TextDetailsHeader(
            text = stringResource(R.string.hdr_mailing_address),
            modifier = Modifier.padding(top = 16.dp),
        )

        // Display mailing address
        mailingAddress.forEach { mailingAddressItem ->
            TextAddress(
                text = mailingAddressItem,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

@Composable
private fun TextAddress(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Plain body-style address line, left-aligned in the onSurface colour.
    Text(
        text = text,
        style = AppTextStyles.body(),
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
    )
}

@Composable
private fun TextLink(
    text: String,
    onClick: () -> Unit,
) {
    // Underlined text that runs onClick when tapped
    val annotatedText = buildAnnotatedString {
        // The underline span covers the whole appended text.
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(text)
        }
    }
    // The padding comes before clickable, so the 8dp top gap is outside the tap target and the
    // ripple. The interaction source is remembered so it is kept across recompositions.
    Text(
        text = annotatedText,
        modifier = Modifier
            .padding(top = 8.dp)
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick() },
                ),
            ),
        color = MaterialTheme.colorScheme.primary,
        textAlign = TextAlign.Start,
        style = AppTextStyles.link(),
    )
}
