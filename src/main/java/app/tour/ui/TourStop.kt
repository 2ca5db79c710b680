/*
 * Draws the rows of a tour's stop list. TourStartStop and TourStop both hand off to the private
 * StopRow and differ only in isStart, which sets the badge colour: primary for the start stop,
 * onSurface for the others. Each row shows the stop's position in a round badge, a small thumbnail
 * and the stop name. A tap anywhere on the row passes the stop to that stop's own onClick.
 */
package app.tour.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel
import compose.bridge.AppTextStyles
import design.image.NpsImage
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TourDetails

/**
 * The first stop of the tour details list: the stop row with its number on the primary colour,
 * where the tour starts.
 */
@Composable
fun TourStartStop(
    modifier: Modifier = Modifier,
    item: TourDetails.Stop
) {
    StopRow(modifier = modifier, item = item, isStart = true)
}

/**
 * A later stop of the tour details list. A tap hands the stop to its onClick.
 */
@Composable
fun TourStop(
    modifier: Modifier = Modifier,
    item: TourDetails.Stop
) {
    StopRow(modifier = modifier, item = item, isStart = false)
}

@Composable
private fun StopRow(
    modifier: Modifier,
    item: TourDetails.Stop,
    isStart: Boolean
) {
    // clickable comes before padding, so the tap area includes the 16 by 12 dp padding. The item's
    // own onClick receives the item itself.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { item.onClick(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The stop number in a small round badge.
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(
                    color = if (isStart) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The position is drawn in the surface colour on the filled badge. A two-digit
            // position such as 12 still sits in the same 28 dp circle.
            Text(
                text = item.position.toString(),
                color = MaterialTheme.colorScheme.surface,
                style = AppTextStyles.labelMedium
            )
        }
        // The thumbnail is a fixed 64 by 48 dp with 4 dp rounded corners. It loads the LowLevel
        // image type with a resource background colour and uses the stop name as its description.
        NpsImage(
            modifier = Modifier
                .padding(start = 12.dp)
                .size(width = 64.dp, height = 48.dp)
                .clip(RoundedCornerShape(4.dp)),
            model = ImageUiModel(
                parkCode = item.parkCode,
                imageUrl = item.image,
                imageType = LowLevel,
                backgroundColor = ColorSource.ResourceColor(R.color.nps_image_background),
                description = item.name
            ),
            withTransition = true
        )
        // weight(1f) gives the name the width left after the badge and thumbnail. A name longer
        // than two lines is cut off with an ellipsis.
        Text(
            text = item.name,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTextStyles.labelLargeAlt,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
