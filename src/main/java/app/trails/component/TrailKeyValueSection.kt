/*
 * Draws trail detail sections on top of TrailSection, each padded horizontally by the default
 * spacing. TrailKeyValueSection keeps its own expanded flag and draws the section's rows only
 * while that flag is true. TrailActivitiesSection always shows its list and gives the title no tap
 * action.
 */
package app.trails.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import trail.details.TrailDetails

/**
 * A titled list of label/value rows (policies, traffic, rules). Tapping the title collapses or
 * expands the rows; a row with a blank label shows its value alone.
 */
@Composable
fun TrailKeyValueSection(
    section: TrailDetails.Section,
    defaultCollapsed: Boolean,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keyed on section keeps the flag across recomposition and state restoration,
    // and resets it to !defaultCollapsed when a different section is passed. With defaultCollapsed
    // true, the rows start hidden.
    var expanded by rememberSaveable(section) { mutableStateOf(!defaultCollapsed) }
    TrailSection(
        title = stringResource(section.title.id),
        modifier = modifier.padding(horizontal = AppSpacing.defaultSpacing),
        titleModifier = Modifier.clickable { expanded = !expanded },
    ) {
        // When collapsed, only the title is drawn. An empty items list also leaves just the title,
        // even when expanded.
        if (expanded) {
            section.items.forEach { item ->
                Column(modifier = Modifier.padding(bottom = AppSpacing.small)) {
                    if (item.title.isNotBlank()) {
                        Text(text = item.title, style = AppTextStyles.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    Text(text = item.value, style = AppTextStyles.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
                }
            }
        }
    }
}

/** The trail's activities, one line each, under the activities title. */
@Composable
fun TrailActivitiesSection(
    items: List<String>,
    modifier: Modifier = Modifier,
) {
    TrailSection(
        title = stringResource(gov.fendabex.mobileapp.R.string.trails_section_activities_title),
        modifier = modifier.padding(horizontal = AppSpacing.defaultSpacing),
    ) {
        // This section never collapses and has no empty check, so an empty list shows only the
        // title.
        items.forEach { activity ->
            Text(text = activity, style = AppTextStyles.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
