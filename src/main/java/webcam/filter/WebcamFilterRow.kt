/*
 * Renders a horizontally scrolling row of pill-shaped toggle buttons, one per WebcamFilter.
 * WebcamFilterRow turns each filter's text (plain string or string resource) and checked flag into
 * a FilterItem. FilterItem draws the button, swapping the primary and surface colors when checked
 * and shortening long titles. A click hands the filter object back to the caller, and the row
 * keeps no selection state, so the checked look comes only from the list it is given.
 */
package webcam.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.common.domain.StringResource
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import webcam.WebcamFilter

@Composable
fun FilterItem(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // Setting the minimum interactive size to 0.dp drops the default enlarged touch target, so
    // each button is only as large as its content padding plus text.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides 0.dp
    ) {
        val shape = RoundedCornerShape(20.dp)
        val border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )
        val contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp)
        // Checked buttons are filled with primary and unchecked ones with surface, with the
        // content color set to the opposite of the two.
        val color =
            if (checked) ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.surface,
                containerColor = MaterialTheme.colorScheme.primary
            )
            else ButtonDefaults.outlinedButtonColors(
                contentColor = MaterialTheme.colorScheme.primary,
                containerColor = MaterialTheme.colorScheme.surface
            )
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            colors = color,
            border = border,
            contentPadding = contentPadding,
        ) {
            // Long titles are cut to 18 characters and end with an ellipsis.
            val text = if (title.length > 18) {
                // A 25-character title shows its first 18 characters plus "...", 21 in all, while
                // an 18-character title is left unchanged.
                title.substring(0, 18) + "..."
            } else title
            // The color given here replaces the button's content color for the text, so checked
            // text uses AppColors.color09 rather than surface.
            Text(
                text = text,
                fontFamily = AppTextStyles.fontFamilyResolver,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                letterSpacing = 0.sp,
                color = if (checked) AppColors.color09 else MaterialTheme.colorScheme.primary
            )
        }
    }
}


/**
 * A composable function that displays a horizontal scrolling row of filter items.
 *
 * @param modifier Modifier for styling the LazyRow containing the filters.
 * @param filterList List of [WebcamFilter] instances to display.
 * @param onFilterClick Callback invoked with the clicked [WebcamFilter].
 */
@Composable
fun WebcamFilterRow(
    modifier: Modifier = Modifier,
    filterList: List<WebcamFilter>,
    onFilterClick: (WebcamFilter) -> Unit = {},
) {
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = AppSpacing.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each key comes from the filter's hashCode, so two filters with the same hash give
        // duplicate keys, which LazyRow rejects. A change that alters a filter's hash gives that
        // item a new key.
        items(
            count = filterList.size,
            key = { index -> "webcam-filter-${filterList[index].hashCode()}" }
        ) { index ->
            val filterItemModifier = Modifier.animateItem()
            // The when covers the two StringResource kinds and resolves resource ids during
            // composition.
            val text = when (val value = filterList[index].text) {
                is StringResource.Simple -> value.text
                is StringResource.Resource -> stringResource(value.id)
            }
            val checked = filterList[index].checked
            FilterItem(
                modifier = filterItemModifier,
                title = text,
                checked = checked,
                onClick = {
                    onFilterClick(filterList[index])
                }
            )
            // The spacer is inside every item, so the last item is also followed by an 8.dp gap
            // before the end content padding.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
