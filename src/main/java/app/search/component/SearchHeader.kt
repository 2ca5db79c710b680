/*
 * Draws a search bar row: an optional circular back button, a rounded search field that fills the
 * remaining width, and an optional cancel label. SearchHeader passes its query, colours, focus
 * objects and callbacks straight through to SearchMainField, and routes both the back button and
 * the cancel label to onBack. BackButton is a private helper that only SearchHeader uses.
 */
package app.search.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.filled.ArrowBack
import resources.StringResources
import theme.AppDimens
import compose.bridge.AppTextStyles

/**
 * Only the 48dp circle takes the tint colour. The 24dp icon is always coloured with the theme's
 * onBackground, whatever tint is passed.
 */
@Composable
private fun BackButton(
    modifier: Modifier = Modifier,
    tint: Color,
    icon: ImageVector = Icons.Default.ArrowBack,
    onClick: () -> Unit = {}
) {
    // The background is drawn with CircleShape before clip is applied, so the filled circle and
    // the clipped content share the same round outline.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(48.dp)
            .background(color = tint, shape = CircleShape)
            .clip(CircleShape),
        content = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    )
}

/**
 * showClearIcon defaults from the other arguments. For example, query "ab" with no trailingContent
 * gives true, and query "" with trailingContent null gives false. isReadOnly defaults to true, so
 * by default the field is passed enabled = false. fieldState is attached to the field, so a caller
 * that holds it can request focus.
 */
@Composable
fun SearchHeader(
    modifier: Modifier = Modifier,
    query: String = "",
    isFocused: Boolean = true,
    placeholder: String = stringResource(StringResources.searchPlaceholder),
    showBackButton: Boolean = true,
    showSearchField: Boolean = true,
    onBack: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    isReadOnly: Boolean = true,
    onSearch: () -> Unit = {},
    onFocus: () -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    context: FocusManager = LocalFocusManager.current,
    fieldState: FocusRequester = remember { FocusRequester() },
    textColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
    iconColor: Color = MaterialTheme.colorScheme.onBackground,
    cancelColor: Color = MaterialTheme.colorScheme.onBackground,
    icon: ImageVector = Icons.Default.ArrowBack,
    divider: @Composable () -> Unit = { SearchDividerLine(color = iconColor) },
    trailingContent: (@Composable () -> Unit)? = null,
    showClearIcon: Boolean = trailingContent != null || query.isNotEmpty()
) {
    // Only the field has weight(1f). When either AnimatedVisibility hides its child, the field
    // widens to fill the freed space.
    Row(modifier = modifier.fillMaxWidth()) {
        // showBackButton toggles the button with AnimatedVisibility's default enter and exit
        // animations, not an instant removal.
        AnimatedVisibility(
            visible = showBackButton,
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // Clicks run onBack, the same callback as the cancel label; onSearch only reaches the
            // field.
            BackButton(
                modifier = Modifier.padding(start = AppDimens.horizontalPadding),
                tint = textColor,
                icon = icon,
                onClick = onBack
            )
        }
        // Padding comes before background here, so the rounded background is inset by the
        // horizontal padding. Its 48dp height matches the back button. textColor is used both as
        // this background and as the field's textColor argument. backgroundColor goes to the
        // placeholder, and divider is passed as the field's cursor.
        SearchMainField(
            modifier = Modifier
                .focusRequester(fieldState)
                .weight(1f)
                .padding(horizontal = AppDimens.horizontalPadding)
                .background(textColor, RoundedCornerShape(36.dp))
                .height(48.dp),
            value = query,
            placeholder = placeholder,
            onQueryChange = { onQueryChange(it) },
            onSearch = { onSearch() },
            enabled = !isReadOnly,
            onFocus = onFocus,
            onValueChange = onTextChange,
            focusManager = context,
            textColor = textColor,
            placeholderColor = backgroundColor,
            cursorColor = iconColor,
            cursor = divider,
            trailingIcon = trailingContent,
            trailingIconVisible = showClearIcon
        )
        // Despite its name, showSearchField controls only this cancel label. The search field
        // above is composed in every case.
        AnimatedVisibility(
            visible = showSearchField,
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // Tapping the label runs the same action as the back button, without a ripple
            Text(
                text = stringResource(StringResources.cancel),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onBack() }
                    )
                    .padding(end = AppDimens.horizontalPadding),
                color = cancelColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp
            )
        }
    }
}
