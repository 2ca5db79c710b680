/*
 * Renders a full-width search bar whose header sends focus, back and search events all to the one
 * click callback of the given SearchBar state. By default a clickable map icon fills the trailing
 * slot. A launched effect keyed on the state's focus flag clears focus and hides the software
 * keyboard when the flag is false. A fixed list of park-type labels is exposed through a getter.
 */
package app.search.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.search.component.SearchHeader
import compose.bridge.AppSpacing
import app.resid.PlatformDefaults
import app.resid.SearchStrings
import app.home3.HomeState.SearchBar
import kotlinx.coroutines.android.awaitFrame

/**
 * Returned as this same instance by getParkTypeLabels.
 */
private val parkTypeLabels = listOf(
    "Find a Park",
    "Find a Historical Park",
    "Find a Monument",
    "Find a Battlefield",
    "Find a Preserve",
    "Find a Seashore",
    "Find a Memorial",
    "Find a Lakeshore",

)

@Composable
private fun drawMapIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Size comes before the click modifier and padding after it, so the touch target is 30dp while
    // the glyph is inset to 30 - 2×4 = 22dp. The unbounded ripple may draw past that box.
    Icon(
        imageVector = ImageVector.vectorResource(id = PlatformDefaults.mapIcon),
        contentDescription = null,
        modifier = modifier
            .size(30.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false)
            ) { onClick() }
            .padding(4.dp),
        tint = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * hasSuggestions defaults to whether trailing is non-null, so passing trailing = null also hides
 * the clear icon unless it is set explicitly. Elevation is a Color used as the header background.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchBar: SearchBar,
    query: String = stringResource(SearchStrings.searchHint),
    enabled: Boolean = true,
    isFocused: Boolean = true,
    elevation: Color,
    cancelColor: Color,
    leading: @Composable () -> Unit = {},
    trailing: (@Composable () -> Unit)? = { drawMapIcon(onClick = searchBar.onClick) },
    hasSuggestions: Boolean = trailing != null
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester reaches SearchHeader across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Clear focus and hide the keyboard once the search bar is not focused anymore
    LaunchedEffect(searchBar.isFocused) {
        // Waits one frame before reading the flag. A change of the flag cancels the running effect
        // and starts a new one.
        awaitFrame()
        if (!searchBar.isFocused) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.defaultSpacing)

    ) {
        // Read-only exactly when the bar is disabled.
        SearchHeader(
            isReadOnly = !enabled,
            query = query,
            isFocused = searchBar.isFocused,
            onFocus = searchBar.onClick,
            onBack = searchBar.onClick,
            onSearch = searchBar.onClick,
            context = focusManager,
            fieldState = focusRequester,
            backgroundColor = elevation,
            trailingContent = trailing,
            cancelColor = cancelColor,
            showClearIcon = hasSuggestions
        )
    }
}

fun getParkTypeLabels(): List<String> = parkTypeLabels
