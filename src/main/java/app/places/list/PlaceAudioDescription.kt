/*
 * Draws one section of the place details from a Result. A null Result returns at once. Otherwise
 * StateContainer is given the Result and calls the lambda with a value, and a null value draws
 * nothing. A non-null value gives a divider, then a column holding a header, the optional
 * description, an optional tour button and a help button. The column carries the caller's
 * FocusRequester, so whoever holds that requester can move focus onto the whole section.
 */
package app.places.list

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.Result
import app.ui.compose.StateContainer
import app.ui.component.TextDetailsHeader
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

/**
 * The place details audio-description section (written from PlaceDetailsScreen's call, as the
 * visitor center screen draws its audio-description card): the description, a button that opens the
 * audio-described tour when the place has one, and "What is this?". The header's audio button moves
 * the focus here through [focusRequester]. A null result draws nothing.
 */
@Composable
fun PlaceAudioDescription(
    focusRequester: FocusRequester,
    audioDescription: Result<Place.AudioDescription?>?,
) {
    if (audioDescription == null) {
        return
    }
    StateContainer(state = audioDescription) { state ->
        if (state != null) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            // focusable comes after focusRequester so that requestFocus has a node that can
            // actually take focus; without it the requester would have no target here.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .focusable()
                    .padding(horizontal = 16.dp, vertical = 19.dp)
            ) {
                TextDetailsHeader(text = stringResource(R.string.place_audio_description_title))
                // The description text is skipped entirely when null, so the buttons move up under
                // the header.
                state.description?.let { description ->
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = 8.dp),
                        style = AppTextStyles.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
                // The tour button exists only when state.iem is non-null, and that same value is
                // passed to onOpenTourClick, so the callback never receives null.
                state.iem?.let { iem ->
                    OutlinedButton(
                        onClick = { state.onOpenTourClick(iem) },
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    ) {
                        Text(text = stringResource(R.string.place_audio_description_start))
                    }
                }
                // The help button is drawn for every non-null state, even one with neither a
                // description nor a tour.
                TextButton(onClick = state.onQuestionClick) {
                    Text(text = stringResource(R.string.place_audio_description_what_is_this))
                }
            }
        }
    }
}
