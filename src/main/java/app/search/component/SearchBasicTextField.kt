/*
 * Builds the search field's text box on Compose's BasicTextField, plus two small helpers for the
 * leading icon and the divider. The field keeps no text of its own. It shows value and changes
 * only when the caller passes a new value back. The decoration row holds the leading slot, a
 * weighted box that layers the placeholder with the real text, and an optional trailing slot.
 */
package app.search.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * The search field's text box: the leading cursor icon, the text (or the placeholder while it is
 * empty) and the trailing icon when trailingIconVisible. Every change goes to onValueChange and
 * onQueryChange; the keyboard's search action runs onSearch and clears the focus.
 */
@Composable
fun SearchBasicTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    onQueryChange: (String) -> Unit,
    focusManager: FocusManager,
    trailingIcon: @Composable () -> Unit,
    trailingIconVisible: Boolean,
    contentPaddingValues: PaddingValues,
    placeholderColor: Color,
    cursorColor: Color,
    cursor: @Composable () -> Unit,
) {
    // singleLine with the Search IME action makes the keyboard's action key run onSearch instead
    // of adding a newline. Focus is cleared after onSearch, which lets the keyboard close once the
    // search has started.
    BasicTextField(
        value = value,
        onValueChange = {
            onValueChange(it)
            onQueryChange(it)
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = true,
        textStyle = AppTextStyles.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
        cursorBrush = SolidColor(cursorColor),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            onSearch()
            focusManager.clearFocus()
        }),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(contentPaddingValues),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The slot named cursor is drawn as the row's first element, before the text box.
                // The text caret itself is painted with cursorColor.
                cursor()
                // weight(1f) gives the text box all the width left after the leading and trailing
                // slots.
                Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    // The placeholder sits in the same Box as innerTextField and is gone once
                    // value is non-empty, e.g. after the first typed letter.
                    if (value.isEmpty()) {
                        Text(placeholder, color = placeholderColor, style = AppTextStyles.bodyLarge, maxLines = 1)
                    }
                    innerTextField()
                }
                // A hidden trailing slot takes no width, so the weighted text box grows into that
                // space.
                if (trailingIconVisible) {
                    trailingIcon()
                }
            }
        },
    )
}

/** The search field's leading magnifier icon. */
@Composable
fun SearchIcon(modifier: Modifier = Modifier, tint: Color) {
    // The icon is drawn from a vector resource, with a null contentDescription and the caller's
    // tint.
    Icon(
        painter = painterResource(R.drawable.outline_search_24),
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

/** The thin vertical line between the search field's parts. */
@Composable
fun SearchDividerLine(modifier: Modifier = Modifier, color: Color) {
    VerticalDivider(modifier = modifier.height(24.dp), color = color)
}
