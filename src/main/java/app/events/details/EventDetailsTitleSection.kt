/*
 * Builds the top block of the event details screen: an optional row of badges, then the event
 * title, then the park name beneath it. The badge row wraps onto further lines when the badges do
 * not fit the width. The park line becomes a tap target only when the check just before it passes.
 */
package app.events.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.events.America250EventBadge
import app.design.events.CancelledEventBadge
import app.design.events.SpecialEventBadge
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventDetailsTitleSection(eventTitle: String, category: String?, isCancelled: Boolean = false, isAmerica250Event: Boolean = false, parkName: String, onParkClick: (() -> Unit)? = null, modifier: Modifier = Modifier) {

    // Exact, case-sensitive match on the category text, so a null category or any other spelling
    // shows no special badge.
    val isSpecialEvent = category == "Special Event"

    Column(modifier = modifier
        .fillMaxWidth()
        .padding(top = 28.dp)
        .padding(horizontal = AppSpacing.defaultSpacing)) {
        // Checked first so that no empty row, with its bottom padding, is added when no badge
        // applies.
        if (isCancelled || isSpecialEvent || isAmerica250Event) {
            FlowRow(
                modifier = Modifier.padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
               // When several badges apply they keep this fixed order, so a cancelled special
               // event shows the cancelled badge first.
               if (isCancelled) {
                   CancelledEventBadge(Modifier, false)
               }
                if (isSpecialEvent) {
                    SpecialEventBadge(Modifier, false)
                }
                if (isAmerica250Event) {
                    America250EventBadge(Modifier, false)
                }
            }
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = eventTitle,
            style = AppTextStyles.headlineLarge,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis
        )
        // The park name is only clickable when a handler exists and there is a name to show
        var parkNameModifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
        // A blank name such as " " still renders as an empty line with its top padding, but it
        // cannot be tapped.
        if (onParkClick != null && parkName.isNotBlank()) {
            parkNameModifier = parkNameModifier.clickable(onClick = onParkClick)
        }
        Text(
            text = parkName,
            modifier = parkNameModifier,
            style = AppTextStyles.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis
        )
    }
}
