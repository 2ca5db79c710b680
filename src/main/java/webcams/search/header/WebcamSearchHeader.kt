/*
 * Lays out a search row: a search field that takes the remaining width, followed by a "clear" text
 * action that animates in and out. The caller owns the query. The field shows text and reports
 * edits through onTextChange, and onSearch and onClear are forwarded unchanged. A focus manager is
 * passed down to the field so it can act on focus.
 */
package webcams.search.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import androidx.compose.ui.focus.FocusManager
import app.search.component.SearchMainField
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * leadingIcon is a FocusManager that defaults to the composition's LocalFocusManager. It is handed
 * to SearchMainField as its focusManager.
 */
@Composable
fun WebcamSearchHeader(
    modifier: Modifier = Modifier,
    text: String = "",
    showClear: Boolean = true,
    onSearch: () -> Unit = {},
    onClear: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    leadingIcon: FocusManager = LocalFocusManager.current
) {
    // The row aligns its children to the top, so the clear action centres itself vertically
    // through its own align modifier.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surface,
            )
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        val search = stringResource(R.string.search)
        // weight(1f) gives the field all of the width the clear action does not use. Its height is
        // fixed at 40dp.
        SearchMainField(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppSpacing.defaultSpacing)
                .height(
                    40.dp
                ),
            value = text,
            onSearch = onSearch,
            onValueChange = { onTextChange(it) },
            focusManager = leadingIcon,
            placeholder = search
        )
        // When showClear turns false, the clear action animates away, and the weighted field takes
        // up the width it frees.
        AnimatedVisibility(
            modifier = Modifier.align(
                Alignment.CenterVertically,
            ),
            visible = showClear
        ) {
            val clear = stringResource(R.string.clear)
            // Because the click has no indication and uses a remembered interaction source,
            // tapping "clear" shows no ripple. The source also stays the same across
            // recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClear() }
                    )
                    .padding(end = 16.dp),
                text = clear,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp
            )
        }

    }
}
