package app.renroren.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.renroren.RenroRenState
import app.search.component.SearchHeader
import app.park.format.format

@Composable
fun SearchField(modifier: Modifier = Modifier, state: RenroRenState.SearchState) {
    // The typed text is held here rather than in state. It starts from state.query when SearchField
    // enters composition. Each change is also forwarded to state.onQueryChanged.
    var query by remember { mutableStateOf(state.query) }
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        state.hint.format().let { hint ->
            SearchHeader(
                query = query,
                placeholder = hint,
                isReadOnly = false,
                showBackButton = true,
                onBack = state.onClickBack,
                onTextChange = {
                    query = it
                    state.onQueryChanged(it)
                }
            )
        }
    }
}
