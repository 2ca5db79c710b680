/*
 * Draws a clickable 164dp-tall card for one geyser prediction. The prediction image fills the
 * card, with a tinted overlay on top, and the uppercase title is pinned to the top-left. The
 * bottom-left shows either an offline row or the offset and time text. GeyserCardItem supplies the
 * flat Card frame and passes the model to GeyserCardContent, which reads every displayed value and
 * the click handler from the Prediction. OfflineRow is drawn only when isOffline is true.
 */
package app.geyser.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.geyser.GeyserPredictionsState
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import design.image.NpsImage
import gov.fendabex.mobileapp.R

/**
 * The caller's modifier comes first in the chain, and full width and a fixed 164dp height are then
 * added to it. Zero elevation keeps the card flat, and its gray container lies under the content.
 */
@Composable
fun GeyserCardItem(
    modifier: Modifier = Modifier,
    model: GeyserPredictionsState.Prediction
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(164.dp),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Gray
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // GeyserCardContent is a ColumnScope extension because Card lays out its content in a
        // Column, so it can only be called from inside that lambda.
        GeyserCardContent(prediction = model)
    }
}

@Composable
private fun ColumnScope.GeyserCardContent(
    prediction: GeyserPredictionsState.Prediction
) {
    // The clip uses the same 6dp radius as the card shape and comes before clickable, so the
    // bounded ripple stays inside the rounded corners. remember keeps one interaction source
    // across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = prediction.onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Box children draw in declaration order, so the image is the bottom layer, the overlay
        // covers it, and the title and bottom column draw above both.
        NpsImage(
            modifier = Modifier.fillMaxSize(),
            model = prediction.image,
            withTransition = true
        )

        // Dark overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x8037321B))
        )

        // Title at top
        Text(
            text = prediction.title.uppercase(),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = 13.dp, vertical = 13.dp),
            style = AppTextStyles.bodyLargeVariant,
            color = AppColors.color09,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        // Bottom content
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 13.dp, bottom = 13.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Row 1 — offset or offline
            if (prediction.isOffline) {
                // isOffline takes priority, so offsetText, timeText and meridiem are not shown at
                // all, even when they have values.
                OfflineRow()
            } else {
                // When offsetText is null, neither the text nor its 2dp spacer is emitted, so the
                // time row becomes the top line of the bottom column.
                prediction.offsetText?.let { offset ->
                    Text(
                        text = offset,
                        style = AppTextStyles.bodyMedium,
                        color = AppColors.color09,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                }

                // Row 2 — time + am/pm
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A null timeText becomes an empty string, so the row and any meridiem are
                    // still laid out.
                    Text(
                        text = prediction.timeText ?: "",
                        style = androidx.compose.material3.MaterialTheme.typography.displaySmall,
                        color = AppColors.color09,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Null, empty or whitespace-only meridiem skips both the spacer and the text.
                    // The check also smart-casts meridiem to a non-null String for the Text below.
                    if (!prediction.meridiem.isNullOrBlank()) {
                        Spacer(modifier = Modifier.width(3.dp))
                        // The row aligns children to its bottom edge, so the 4dp bottom padding
                        // lifts the smaller meridiem text above the bottom of the large time text.
                        Text(
                            text = prediction.meridiem,
                            style = AppTextStyles.bodyMedium,
                            color = AppColors.color09,
                            maxLines = 1,
                            modifier = Modifier.padding(bottom = 4.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows an icon and a fixed "Offline" caption in the card's shared text colour.
 */
@Composable
private fun OfflineRow() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no contentDescription the icon is skipped by accessibility services, and the
        // caption carries the meaning. Its 13dp bottom padding makes its slot 29dp tall, so
        // centred alignment places the 16dp glyph higher than the caption.
        Icon(
            painter = painterResource(id = R.drawable.ic_wifi_off),
            contentDescription = null,
            tint = AppColors.color09,
            modifier = Modifier
                .padding(end = 13.dp, bottom = 13.dp)
                .size(16.dp)
        )
        Text(
            text = "Offline",
            style = AppTextStyles.captionLarge,
            color = AppColors.color09,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
