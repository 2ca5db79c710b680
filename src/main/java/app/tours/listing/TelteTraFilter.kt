/*
 * Renders a horizontally scrolling row of pill-shaped filter buttons from a TelteTra.FilterList.
 * telteTraFilter walks the filters by index and draws each one through the private filterItem,
 * passing its name and isSelected flag and routing its click back to filterList.onClick with that
 * filter. Neither function keeps selection state of its own, so a button's highlight changes only
 * when the caller recomposes with filters whose isSelected values differ.
 */
package app.tours.listing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.selectedFilterText
import compose.bridge.selectedFilterTextDark
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra

@Composable
private fun filterItem(
    modifier: Modifier = Modifier,
    name: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        colors = when (selected) {
            true -> ButtonDefaults.outlinedButtonColors(
                containerColor = MaterialTheme.colorScheme.onSurface,
                contentColor = MaterialTheme.colorScheme.background
            )

            false -> ButtonDefaults.outlinedButtonColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onSurface
            )
        },
        // Lets the button shrink below the default minimum size
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface),
        contentPadding = PaddingValues(vertical = 7.dp, horizontal = 12.dp)
    ) {
        Text(
            text = name,
            color = when (selected) {
                true -> if (isSystemInDarkTheme()) AppColors.selectedFilterTextDark else AppColors.selectedFilterText
                false -> MaterialTheme.colorScheme.onSurface
            },
            fontFamily = AppTextStyles.fontFamily,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        )
    }
}

@Composable
fun telteTraFilter(
    modifier: Modifier = Modifier,
    filterList: TelteTra.FilterList
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background),
        contentPadding = PaddingValues(
            vertical = AppSpacing.defaultSpacing,
            horizontal = AppSpacing.defaultSpacing
        )
    ) {
        // Items are keyed by filter name, so names within one list must be unique, since two
        // filters with the same name would give two items the same key, which a lazy list does not
        // allow.
        items(
            count = filterList.filters.size,
            key = { index -> filterList.filters[index].name }
        ) { index ->
            val filter = filterList.filters[index]
            filterItem(
                name = filter.name,
                selected = filter.isSelected,
                onClick = {
                    filterList.onClick(filter)
                }
            )
            // The 8 dp gap sits inside each item except the last, so with three filters spacers
            // follow items 0 and 1 and nothing trails the final button before the end padding.
            if (index != filterList.filters.lastIndex) {
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
            }
        }
    }
}
