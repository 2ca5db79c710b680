/*
 * Renders a list of tour stops from a Result wrapper as clickable cards. PlaceTourStops draws a
 * divider and a centred Box, passes the result to StateContainer, and emits one StopItem for each
 * stop in the delivered list. Each StopItem shows a pluralised place count, an optional duration
 * after a separator dot, a title, and a play button for audio tours. Click handling comes entirely
 * from the Place.Stop data: the card and the button only forward its onClick and onAudioClick
 * lambdas.
 */
package app.places.list

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import compose.bridge.AppTextStyles
import app.ui.compose.StateContainer
import app.resources2.Result
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun PlaceTourStops(
    modifier: Modifier = Modifier,
    result: Result<List<Place.Stop>?>?,
) {
    // A null result draws nothing, not even the divider. A non-null result, whatever its state, is
    // passed on to StateContainer.
    if (result == null) {
        return
    }
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    Box(
        modifier = modifier
            .widthIn(min = 72.dp)
            .fillMaxWidth()
            .padding(vertical = 19.dp),
        contentAlignment = Alignment.Center,
    ) {
        StateContainer(
            state = result,
            content = { stops ->
                stops.orEmpty().forEach { stop -> StopItem(stop = stop) }
            },
        )
    }
}

@Composable
private fun StopItem(
    modifier: Modifier = Modifier,
    stop: Place.Stop,
) {
    // The whole card is clickable through stop.onClick. Zero elevation keeps it flat.
    Card(
        modifier = modifier,
        onClick = stop.onClick,
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(
            0.dp,
        ),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    when {
                        // The container colour follows the system dark-theme setting, not the
                        // app's own theme. Outside dark theme it is a fixed colour rather than a
                        // colour-scheme value.
                        isSystemInDarkTheme() -> MaterialTheme.colorScheme.surfaceVariant
                        else -> Color(0xFFF9F8EE)
                    },
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives the text column all the width left over after the optional play
            // button, which keeps the button at the end of the row.
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // placeCount is both the plural selector and the format argument. For example,
                    // 3 picks the plural form for 3 and also inserts "3" into the text.
                    Text(
                        text = pluralStringResource(R.plurals.place_tour_stops_count, stop.placeCount, stop.placeCount),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Start,
                        style = AppTextStyles.labelMedium,
                    )
                    // The separator dot and the duration text appear only when duration is
                    // non-null. A stop without a duration shows just the count.
                    stop.duration?.let { duration ->
                        Text(
                            text = stringResource(R.string.rounded_list_dot),
                            color = Color(0xFF707071),
                            modifier = Modifier.padding(horizontal = 2.dp),
                            textAlign = TextAlign.Start,
                            style = AppTextStyles.labelMedium,
                        )
                        Text(
                            text = duration,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Start,
                            style = AppTextStyles.labelMedium,
                        )
                    }
                }
                // A null title becomes an empty string, so the Text and its top padding still take
                // up space.
                Text(
                    text = stop.title ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    style = AppTextStyles.labelLargeAlt,
                )
            }
            // The play button is added only when isAudioTour is true. It uses the stop's own
            // onAudioClick, which is separate from the card's onClick. With contentDescription set
            // to null, the icon has no spoken label.
            if (stop.isAudioTour) {
                FloatingActionButton(
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .size(40.dp)
                        .align(Alignment.CenterVertically),
                    onClick = stop.onAudioClick,
                    shape = CircleShape,
                    containerColor = MaterialTheme.colorScheme.onSurface,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = null,
                        )
                    },
                )
            }
        }
    }
}
