/*
 * Shows a horizontally scrolling row of pill buttons for filtering by one tag or by none. The
 * first pill stands for no filter and reports null through onTagClick, and each later pill reports
 * its own tag. The row keeps no selection state: the caller passes selectedTag back in, and each
 * pill's selected look is derived from it on every recomposition.
 */
package app.ui.saved2

import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R

@Composable
fun EventTagsFilter(
    modifier: Modifier = Modifier,
    tags: List<String>,
    selectedTag: String?,
    onTagClick: (String?) -> Unit
) {
    // Each tag also serves as its item key, so tags must hold no duplicates and no entry equal to
    // "all_filter", since LazyRow rejects repeated keys.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        contentPadding = PaddingValues(vertical = 0.dp, horizontal = AppSpacing.defaultSpacing)
    ) {
        // Pill 1: "All"
        item(key = "all_filter") {
            EventTagFilterItem(
                text = stringResource(R.string.filter_all),
                selected = selectedTag == null,
                onClick = { onTagClick(null) }
            )

            // The gap after the "All" pill appears only when tag pills follow, so a lone pill has
            // no trailing space.
            if (tags.isNotEmpty()) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }

        // Pill 2, 3, 4, etc: Tags
        items(count = tags.size, key = { index -> tags[index] }) { index ->
            val tag = tags[index]
            // The String? equals extension is false when selectedTag is null, and selection
            // ignores letter case.
            val isSelected = selectedTag.equals(tag, ignoreCase = true)
            EventTagFilterItem(
                text = tag,
                selected = isSelected,
                onClick = { onTagClick(tag) }
            )

            // Add spacing dynamically so we don't get a dangling space at the very end
            if (index != tags.lastIndex) {
                // For three tags, gaps follow indices 0 and 1 only.
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * Draws one pill, with fill and content colors swapped between the selected and unselected states.
 */
@Composable
private fun EventTagFilterItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The border stays the outline color in both states, and the 1.dp minimum size replaces the
    // button's default minimum so the pill is sized by its padding and text.
    OutlinedButton(
        onClick = onClick,
        shape = RoundedCornerShape(20.dp),
        colors = if (selected)
            ButtonDefaults.outlinedButtonColors(
                containerColor = MaterialTheme.colorScheme.outline,
                contentColor = MaterialTheme.colorScheme.surface
            ) else
            ButtonDefaults.outlinedButtonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.outline
            ),
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        // The explicit text color takes precedence over the button's contentColor.
        Text(
            text = text,
            color = if (selected) AppColors.color09 else MaterialTheme.colorScheme.outline,
            style = AppTextStyles.labelSmall
        )
    }
}
