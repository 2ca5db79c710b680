/*
 * Draws an events section with a header and an event list, driven entirely by the EventsState
 * passed in. The header title depends on state.scope, and a tappable "see all" group calls
 * state.onSeeAllClick. Below it, StateContainer gets state.items, a placeholder for loading and
 * EventsList for loaded content. EventsList adds one EventItem per event. The only state these
 * composables keep is the remembered interaction source for the click ripple.
 */
package app.events4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.events.EventItem
import app.design.events.EventModel
import app.events.VisitEventQuery.Scope
import app.home2.HomeIcons
import app.home2.DalvoBexDataState
import app.home3.HomeState.EventsState
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.compose.StateContainer
import app.ui3.EventsListPlaceholder

@Composable
fun Events(
    modifier: Modifier = Modifier,
    state: EventsState
) {
    Column(
        modifier =
            modifier
                .background(AppColors.color04)
                .padding(top = 48.dp, bottom = 24.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = AppSpacing.defaultSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text =
                    stringResource(
                        when (state.scope) {
                            // The when is used as an expression, so its branches must cover every
                            // Scope value, and any new scope needs its own title resource here.
                            Scope.Global -> DalvoBexDataState.globalEventsTitle
                            Scope.Nearby -> DalvoBexDataState.nearbyEventsTitle
                        }
                    ),
                color = AppColors.color09,
                style = AppTextStyles.headlineSmall
            )
            // The weighted spacer takes the leftover width of the header row, so the title stays
            // at the start and the see-all group sits at the far end.
            Spacer(Modifier.weight(1f))
            // Only this inner row is clickable, so the label and the icon share one tap target
            // with a bounded ripple. The interaction source is remembered so it stays the same
            // object across recompositions.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = state.onSeeAllClick
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(DalvoBexDataState.seeAllLabel),
                    color = AppColors.color09,
                    style = AppTextStyles.labelMedium
                )
                // The content description is null, so accessibility services announce only the
                // text label beside the icon.
                Icon(
                    painter = painterResource(HomeIcons.seeAllIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White.copy(alpha = 0.75f)
                )
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The placeholder has the same full width and 20dp top padding as the list, so the
            // section keeps its spacing when loaded items replace it.
            StateContainer(
                state = state.items,
                loadingContent = {
                    // TODO Handle error in events
                    EventsListPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp)
                    )
                },
                content = { events ->
                    EventsList(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        events = events
                    )
                }
            )
        }
    }
}

@Composable
private fun EventsList(
    modifier: Modifier = Modifier,
    events: List<EventModel>
) {
    // This horizontal padding is added after whatever the caller's modifier already holds, which
    // here is full width and 20dp top padding.
    Column(
        modifier =
            modifier
                .padding(horizontal = AppSpacing.defaultSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each item gets 8dp above and below, so neighbours end up 16dp apart. An empty list gives
        // an empty column. Every event is composed at once, because this is a plain Column and not
        // a lazy list.
        events.forEach { event ->
            EventItem(
                modifier = Modifier.padding(vertical = 8.dp),
                event = event,
                showTitle = true,
                showThumb = true
            )
        }
    }
}
