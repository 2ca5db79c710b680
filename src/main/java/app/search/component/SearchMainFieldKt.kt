/*
 * Builds a rounded, 48dp-tall search field on top of SearchBasicTextField, with a default clear
 * button. SearchMainField passes its text, search and focus callbacks straight to the basic field
 * and attaches the focus requester to its modifier. When the caller supplies no trailing icon, a
 * ClearIcon is used instead, so the field always gets a trailing slot. Whether that slot shows is
 * decided by trailingIconVisible.
 */
package app.search.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.resid.DrawableResources
import app.resid.StringResources

@Composable
fun ClearIcon(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // Remembered so the same interaction source, and its ripple state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .then(
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                    onClick = onClick
                )
            )
            .size(30.dp)
    ) {
        // Dark theme tints the icon with the primary color; light theme always uses black.
        val iconTint =
            if (isSystemInDarkTheme()) {
                MaterialTheme.colorScheme.primary
            } else {
                Color.Black
            }

        Icon(
            imageVector = ImageVector.vectorResource(id = DrawableResources.clearIcon),
            contentDescription = stringResource(id = StringResources.clearIconDescription),
            modifier = Modifier.align(Alignment.Center),
            tint = iconTint
        )
    }
}

/**
 * Because focusRequester defaults to a remembered instance created here, a caller that wants to
 * move focus into the field must pass its own requester. The trailingIconVisible default is
 * computed from the caller's trailingIcon before the clear-icon fallback is applied. For example,
 * with no custom icon and an empty value it is false, so the clear button stays hidden. After
 * typing "a" it becomes true.
 */
@Composable
fun SearchMainField(
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String = stringResource(id = StringResources.searchPlaceholder),
    onValueChange: (String) -> Unit = {},
    onSearch: () -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocus: () -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    focusManager: FocusManager = LocalFocusManager.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    placeholderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
    cursorColor: Color = MaterialTheme.colorScheme.primary,
    cursor: @Composable () -> Unit = { SearchIcon(tint = cursorColor) },
    trailingIcon: @Composable (() -> Unit)? = null,
    trailingIconVisible: Boolean = trailingIcon != null || value.isNotEmpty()
) {
    // The two arguments are horizontal then vertical, giving 9dp on every side.
    val contentPaddingValues = PaddingValues(9.dp, 9.dp)
    SearchBasicTextField(
        modifier = modifier
            .focusRequester(focusRequester)
            .background(textColor, shape = RoundedCornerShape(36.dp))
            .height(48.dp),
        value = value,
        placeholder = placeholder,
        onValueChange = onValueChange,
        onSearch = onSearch,
        enabled = enabled,
        readOnly = readOnly,
        onQueryChange = onQueryChange,
        focusManager = focusManager,
        // Clearing the field runs the search, then the focus callback, then empties the value
        trailingIcon = trailingIcon ?: {
            // Runs only when trailingIcon is null, replacing the missing icon with this clear
            // button.
            ClearIcon {
                onSearch()
                onFocus()
                onValueChange("")
            }
        },
        trailingIconVisible = trailingIconVisible,
        contentPaddingValues = contentPaddingValues,
        placeholderColor = placeholderColor,
        cursorColor = cursorColor,
        cursor = cursor
    )
}
