/*
 * Draws a horizontally scrolling row of rounded filter buttons from a NewsState.FilterList,
 * passing each tap to the list's onClick with the tapped filter. NewsFilterRow handles keys and
 * spacing, while NewsFilterItem draws one compact outlined button whose fill colours swap between
 * the selected and unselected states.
 */
package app.learn.news

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.NewsState
import compose.bridge.AppTextStyles

@Composable
fun NewsFilterRow(
    modifier: Modifier = Modifier,
    filterList: NewsState.FilterList
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // Items are keyed by filter type, so each type may appear only once in filters, because
        // LazyRow fails on duplicate keys.
        items(
            filterList.filters.size,
            key = { index ->
                filterList.filters[index].type
            }
        ) { index ->
            val filter = filterList.filters[index]
            // The lambda captures the filter object rather than its index, so onClick receives the
            // filter this item was composed with.
            NewsFilterItem(
                title = filter.type.title,
                isSelected = filter.isSelected,
                onClick = {
                    filterList.onClick(filter)
                }
            )
            // The gap follows every item but the last, so N filters get N-1 gaps: for example, 3
            // filters give two 8 dp gaps and no trailing space.
            if (index != filterList.filters.lastIndex) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * The 1 dp minimum size, together with the zeroed interactive size, lets the button shrink to its
 * text plus 12 by 7 dp of padding.
 */
@Composable
private fun NewsFilterItem(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Removes the minimum interactive size so the button keeps its compact size
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp,
        content = {
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                shape = RoundedCornerShape(20.dp),
                contentPadding = PaddingValues(12.dp, 7.dp),
                colors = if (isSelected) {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.onSurface,
                        contentColor = MaterialTheme.colorScheme.primary
                    )
                } else {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onSurface
                    )
                },
                content = {
                    // The Text sets its own colour, overriding the button's contentColor: the
                    // background's, which reads on both fills (onSurface and primary).
                    val contentColor = MaterialTheme.colorScheme.background
                    Text(
                        text = title,
                        fontFamily = AppTextStyles.fontFamily,
                        fontWeight = FontWeight.SemiBold,
                        color = contentColor,
                        fontSize = 14.sp,
                        letterSpacing = 0.sp
                    )
                },
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface)
            )
        }
    )
}
