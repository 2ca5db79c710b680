/*
 * Shows a searchable list of parks taken from a UiState wrapper, with a placeholder while loading.
 * Once loaded, it shows a search field above a lazy list of rows, a centered message when the list
 * is empty, and an optional confirm button that floats at the bottom. The screen keeps no
 * selection of its own. Every tap calls a callback carried in RenroRenState: a row passes its park
 * id, and the button uses its own onClick. What is drawn changes only when a new state arrives. A
 * row shows a checkbox only when its item is a CheckableParkItem.
 */
package app.renroren

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.renroren.RenroRenState.ConfirmButtonState
import app.renroren.RenroRenState.ParkItem
import app.renroren.RenroRenState.ParkItem.CheckableParkItem
import app.renroren.components.RenroRenPlaceholder
import app.renroren.components.SearchField
import app.park.format.format
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.resources2.Result as UiState
import app.ui.compose.StateBox as UiStateContent
import compose.bridge.default
import compose.bridge.disabledContent
import compose.bridge.onAccent
import gov.fendabex.mobileapp.R

@Composable
fun RenroRenScreen(state: UiState<RenroRenState>){
    // The navigation bar inset is read here so the list's bottom padding can clear both the
    // floating button and the bar. For example, with a 24dp bar the list gets 112dp + 24dp = 136dp
    // of padding, so the last row can scroll above the button.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // A Box is used so the empty-results text and the confirm button can be placed over the Column
    // with align.
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding().background(MaterialTheme.colorScheme.background)){
        UiStateContent(
            state,
            loading = { RenroRenPlaceholder() },
        ) { parkState ->
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The whole SearchState is passed on, including the query, the hint and both
                // callbacks.
                SearchField(Modifier.padding(vertical = AppSpacing.default), parkState.search)
                // weight(1f) gives the list all the height left below the search field.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    // Leaves room below the list for the confirm button and the navigation bar
                    contentPadding = PaddingValues(bottom = 112.dp + bottomInset),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Keying rows by id lets animateItem animate inserts, removals and moves
                    // between states. Ids must be unique within parks, because LazyColumn rejects
                    // duplicate keys. A null contentType puts every row in one reuse pool.
                    items(
                        parkState.parks,
                        key = { it.id },
                        contentType = { null }
                    ) { parkItem ->
                        ParkItem(modifier = Modifier.animateItem(), item = parkItem)
                    }
                }
            }
            // With no parks, this text sits centered over the empty list area while the search
            // field stays visible, so the user can change the query.
            if (parkState.parks.isEmpty()) {
                Text(
                    text = stringResource(R.string.park_picker_no_results),
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyMedium
                )
            }
            // The button appears only when confirmationButton is non-null. The 32dp bottom padding
            // comes before navigationBarsPadding, so the button sits 32dp above the navigation bar
            // rather than 32dp from the screen edge.
            parkState.confirmationButton?.let { button ->
                ConfirmButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 32.dp)
                        .navigationBarsPadding()
                        .padding(horizontal = 24.dp),
                    state = button
                )
            }
        }
    }
}

/**
 * Draws one 55dp row whose whole area calls item.onClick with the item's id.
 */
@Composable
private fun ParkItem(modifier: Modifier = Modifier, item : ParkItem){
    // The safe cast gives null for a SelectableParkItem, which leaves that row as title only.
    val checkabeItem = item as? CheckableParkItem
    // clickable comes before padding in the chain, so the tap area covers the full row, including
    // its horizontal padding.
    Row(
        modifier = modifier.fillMaxWidth().height(55.dp)
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { item.onClick(item.id) }
                )
            )
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = AppSpacing.default, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // weight(1f) lets a long title take the free width and pushes the checkbox to the row's
        // end.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            style = AppTextStyles.bodyLarge
        )
        Spacer(Modifier.width(16.dp))
        checkabeItem?.let {
            // onCheckedChange ignores the new value and calls the same onClick as the row. The box
            // only shows a change once the state owner sends an item with a new isChecked.
            Checkbox(
                checked = it.isChecked,
                onCheckedChange = { item.onClick(item.id) },
                modifier = Modifier,
                colors = CheckboxDefaults.colors().copy(
                    checkedCheckmarkColor = AppColors.onAccent,
                    checkedBoxColor = MaterialTheme.colorScheme.primary,
                    uncheckedBoxColor = MaterialTheme.colorScheme.background,
                    uncheckedBorderColor = MaterialTheme.colorScheme.primary
                )
                )

        }
    }
}

/**
 * Draws a 48dp pill-shaped button. When isEnabled is false it switches to the disabled colors and
 * does not call onClick.
 */
@Composable
private fun ConfirmButton(modifier: Modifier = Modifier, state : ConfirmButtonState){
    Button(
        onClick = state.onClick,
        modifier = modifier.height(48.dp),
        enabled = state.isEnabled,
        shape = CircleShape,
        colors = ButtonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = AppColors.onAccent,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            disabledContentColor = AppColors.disabledContent
        )
    ){
        // The label is a StringResource, which format() turns into display text.
        Text(
            text = state.label.format(),
            modifier = Modifier,
            style = AppTextStyles.labelLargeAlt
        )
    }
}
