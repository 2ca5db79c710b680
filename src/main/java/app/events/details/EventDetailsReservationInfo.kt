package app.events.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.eventdetails.EventDetails

/**
 * The event's "More information" row: its link, opened through the state's onClick. Nothing is
 * drawn when the event has no link.
 */
@Composable
fun EventDetailsReservationInfo(
    modifier: Modifier = Modifier,
    moreInfo: EventDetails.MoreInfo?,
) {
    if (moreInfo == null) return
    SimpleSection(
        modifier = modifier,
        title = "More Information",
    ) {
        EventDetailsBodyLink(
            text = moreInfo.url,
            onClick = moreInfo.onClick,
        )
    }
}
