/*
 * Renders a list of tappable cards for a trail's linked things to do. Each card shows an image, a
 * fixed "see details" label and the item's title. The public section composable places one card
 * per item in a padded column and draws nothing when the list is empty. Each card hands its row
 * layout to a private content composable. The card and its image share one rounded shape, and a
 * tap goes straight to that item's own onClick.
 */
package app.trails.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import design.image.NpsImage as ContentImage
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import trail.details.TrailDetails.LinkedThingToDo

@Composable
fun TrailLinkedThingsToDoSection(
    items: List<LinkedThingToDo>,
    modifier: Modifier = Modifier,
) {
    // Returning here emits nothing at all, so an empty list takes up no space and leaves no stray
    // top padding.
    if (items.isEmpty()) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards follow the list's order, and the column's arrangement puts 12dp between them.
        items.forEach { thing ->
            TrailLinkedThingToDoCard(
                linkedThing = thing,
            )
        }
    }
}

@Composable
private fun TrailLinkedThingToDoCard(linkedThing: LinkedThingToDo) {
    val isDarkTheme = isSystemInDarkTheme()
    // Zero elevation keeps the card flat, so only its container color sets it apart from the
    // background.
    val elevation =
        CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        )
    // In dark theme the color comes from the scheme's surfaceVariant; in light theme a fixed color
    // is used whatever the color scheme is.
    val containerColor =
        if (isDarkTheme) {
            MaterialTheme.colorScheme.surfaceVariant
        } else {
            Color(0xFFF9F8EE)
        }

    // Passing onClick makes the whole card surface respond to taps.
    Card(
        onClick = linkedThing.onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = elevation,
    ) {
        linkedThingToDoCardContent(linkedThing = linkedThing)
    }
}

@Composable
private fun linkedThingToDoCardContent(linkedThing: LinkedThingToDo) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is fixed at 80dp square and clipped to the card's own 12dp shape, so its
        // corners match the card.
        ContentImage(
            Modifier.size(80.dp).clip(cardShape),
            linkedThing.image,
            true,
        )
        // With weight(1f), the text column takes the width left after the 80dp image and 16dp gap,
        // so a long title ellipsizes instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.see_details),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.labelMedium,
            )
            // The title may wrap to two lines before it is cut off with an ellipsis, while the
            // label above it stays on one line.
            Text(
                text = linkedThing.title,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.labelLargeAlt,
            )
        }
    }
}

/**
 * Kept at file level so the card and the image share the same 12dp corner radius.
 */
private val cardShape = RoundedCornerShape(12.dp)
