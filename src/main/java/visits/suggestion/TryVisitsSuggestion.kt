/*
 * Draws the try-visits suggestion card from a TryVisitsState: a fixed-size rounded card with title
 * and description on the left, an image on the right, and a pill-shaped button at the bottom.
 * TryVisitsSuggestion reads every field of the state and passes buttonLabel and onButtonClick on
 * to ConfirmButton.
 */
package visits.suggestion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import app.ui.mapoverlay.IconResIds
import app.ui.mapoverlay.TextIconResIds
import gov.fendabex.mobileapp.common.domain.StringResource
import app.park.format.format
import ui.visits.components.visitsBackground

/**
 * Pill-shaped button sized by its content plus padding unless the caller's modifier sets a size.
 */
@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    text: StringResource,
    showIcon: Boolean,
    onClick: () -> Unit,
) {
    // Clip comes before clickable so the press ripple stays inside the circle, and clickable comes
    // before padding so the padding is part of the tap target.
    Box(
        modifier = modifier
            .background(color = AppColors.color02, shape = CircleShape)
            .clip(CircleShape)
            .clickable { onClick() }
            .padding(vertical = 11.dp)
            // the icon needs less room at the end than plain text
            .padding(start = 22.dp, end = if (showIcon) 18.dp else 22.dp)
    ) {
        // Label and optional icon are centred as one group with 8dp between them; without the icon
        // the Row holds only the text.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text.format(),
                modifier = Modifier,
                color = AppColors.color09,
                style = AppTextStyles.labelSmallVariant
            )
            if(showIcon) {
                Icon(
                    painter = painterResource(id = IconResIds.confirmButtonIcon),
                    contentDescription = stringResource(id = TextIconResIds.confirmButtonIconDescription),
                    tint = AppColors.color09
                )
            }
        }
    }
}

@Composable
fun TryVisitsSuggestion(
    modifier: Modifier = Modifier,
    state: TryVisitsState,
) {
    // Clip precedes padding, so it cuts at the card's outer rounded edge and trims the offset
    // image there. Only start padding is set horizontally, leaving a content area 290dp wide and
    // 190dp tall.
    Column(
        modifier = modifier
        .width(310.dp)
        .height(230.dp)
        .background(
            shape = RoundedCornerShape(12.dp),
            color = visitsBackground()
        )
        .clip(RoundedCornerShape(12.dp))
        .padding(vertical = 20.dp)
        .padding(start = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row {
            // Weights split the Row 1.2 to 0.8: of 290dp, the text column gets 174dp and the image
            // slot 116dp.
            Column(
                modifier = Modifier.weight(1.2f),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = state.title.format(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTextStyles.titleMedium
                )
                Text(
                    text = state.description.format(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTextStyles.bodyMediumVariant
                )
            }
            // shifted past the end padding so the image reaches the card's edge
            Image(
                painter = painterResource(id = IconResIds.tryVisitsImage),
                contentDescription = stringResource(id = TextIconResIds.tryVisitsImageDescription),
                modifier = Modifier.weight(0.8f).offset(x = 18.dp),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.FillHeight
            )
        }
        // Takes the height left after the Row, the 40dp button and the 8dp gaps, so the button
        // stays at the bottom however tall the text is.
        Spacer(modifier = Modifier.weight(1f))
        // showIcon is fixed to true, so the button uses the 18dp end padding.
        ConfirmButton(
            modifier = Modifier.height(40.dp),
            text = state.buttonLabel,
            showIcon = true,
            onClick = state.onButtonClick
        )
    }
}
