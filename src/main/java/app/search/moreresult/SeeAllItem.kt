/*
 * Renders the row that ends a shortened result group and offers to show all of its items. The row
 * shows a resource string formatted with the category's size and a trailing chevron, and forwards
 * taps to the caller's onClick. It keeps no state of its own, and its modifier chain follows the
 * same order as the result rows in ResultItem.kt.
 */
package app.search.moreresult

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.park.items.ParkItem
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * Only the category's size is read from item; the category's title and type are not shown in this
 * row.
 */
@Composable
fun SeeAllItem(
    modifier: Modifier = Modifier,
    item: ParkItem.Category,
    onClick: () -> Unit,
) {
    // As in the result rows, background comes before clip, so the surface color is not rounded
    // while the ripple of the clickable is.
    Row(modifier = modifier
        .background(MaterialTheme.colorScheme.surface)
        .clip(RoundedCornerShape(8.dp))
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(horizontal = AppSpacing.defaultSpacing), verticalAlignment = Alignment.CenterVertically) {

        // The item size is passed as the format argument of the see_all string. The 24dp
        // horizontal padding adds to the row's own padding, and weight(1f) keeps the chevron at
        // the end.
        Text(text = stringResource(id = R.string.see_all, item.size),
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Start
            )

        // Decorative chevron with a null contentDescription, so only the text is announced.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
