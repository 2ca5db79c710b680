/*
 * Renders a filter panel from a single Sheet state. The panel has a title row with a close button,
 * a scrollable checkbox list of options, and a full-width apply button whose label is pluralized
 * by the result count. The composable keeps no state of its own. Every tap goes to a callback on
 * Sheet (onCloseClick, onOptionToggle or onApplyClick), so the caller must supply a new Sheet with
 * updated isSelected flags and resultCount before anything on screen changes.
 */
package app.trails2

import gov.fendabex.mobileapp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dalvobex.DalvoBexState.TrailsFilters.Sheet
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
fun TrailsFiltersSheet(
    state: Sheet,
    modifier: Modifier = Modifier,
) {
    // The column paints the surface colour across the full width, and its children stack from the
    // top, centred horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the row width left after the 52dp close button, so a
            // long title wraps instead of pushing the button out of the row.
            Text(
                text = stringResource(state.key.titleRes),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = AppSpacing.defaultSpacing,
                        top = 20.dp,
                        end = 12.dp,
                        bottom = 16.dp,
                    ),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.headlineMedium,
            )

            // The end padding reserves defaultSpacing after the button in the row's layout. The
            // equal x offset then draws the button that same distance further right. The 52dp
            // touch area therefore reaches the trailing edge while the title keeps its gap. Tint
            // Unspecified draws the icon in its drawable's own colours.
            IconButton(
                onClick = state.onCloseClick,
                modifier = Modifier
                    .padding(
                        top = 5.dp,
                        end = AppSpacing.defaultSpacing,
                    )
                    .offset(x = AppSpacing.defaultSpacing, y = 0.dp)
                    .size(52.dp),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.trails_filters_sheet_composables_painter),
                        contentDescription = stringResource(R.string.close),
                        modifier = Modifier.size(32.dp),
                        tint = Color.Unspecified,
                    )
                },
            )
        }

        // weight(1f, false) caps the list at the height left between the header and the button.
        // Because fill is false, a short list shrinks to its content instead of stretching the
        // panel.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false),
            contentPadding = PaddingValues(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Rows are keyed by option.value, so each value must be unique within options, because
            // LazyColumn rejects duplicate keys. A null contentType puts every row in the same
            // reuse pool.
            items(
                items = state.options,
                key = { option -> option.value },
                contentType = { option -> null },
            ) { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { state.onOptionToggle(option.value) }
                        .padding(horizontal = AppSpacing.defaultSpacing, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The row click and the checkbox both call onOptionToggle with the same value,
                    // so a tap on either one toggles the option once. The checkbox shows only what
                    // isSelected says in the current state.
                    Checkbox(
                        checked = option.isSelected,
                        onCheckedChange = { state.onOptionToggle(option.value) },
                        colors = CheckboxDefaults.colors(
                            checkmarkColor = MaterialTheme.colorScheme.surface,
                        ),
                    )
                    // The label is formatted from the trails_filter_option string, with the
                    // option's value and its matchCount as format arguments.
                    Text(
                        text = stringResource(
                            R.string.trails_filter_option,
                            option.value,
                            option.matchCount,
                        ),
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = AppTextStyles.labelLarge,
                    )
                }
            }
        }

        // The button sits outside the LazyColumn, so it stays below the list and never scrolls out
        // of view.
        Button(
            onClick = state.onApplyClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppSpacing.defaultSpacing,
                    top = 12.dp,
                    end = AppSpacing.defaultSpacing,
                    bottom = AppSpacing.defaultSpacing,
                ),
        ) {
            // resultCount is passed twice: first to choose the plural form, then as the format
            // argument. For example, 1 picks the "one" quantity and 5 picks "other" in English.
            Text(
                text = pluralStringResource(
                    R.plurals.trails_filter_clear,
                    state.resultCount,
                    state.resultCount,
                ),
                color = MaterialTheme.colorScheme.surface,
                style = AppTextStyles.labelLargeAlt,
            )
        }
    }
}
