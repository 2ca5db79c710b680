/*
 * Shows a fixed-height, full-width horizontal scrolling row that starts with an upper-cased
 * "recent" label. After the label come whatever lazy items the caller adds. The caller supplies
 * those items as a LazyListScope lambda, which runs inside the same row. The private preview fills
 * the row with five RecentItem chips.
 */
package recent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import java.util.Locale
import app.theme3.AppFonts
import compose.bridge.AppSpacing

@Composable
fun RecentList(
    modifier: Modifier = Modifier,
    items: LazyListScope.() -> Unit
) {
    // The height is fixed at 36dp, and children are centred vertically within it.
    LazyRow(
        modifier = modifier
            .height(36.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading "recent" label, followed by the caller's items
        item(key = "recent") {
            // fillMaxHeight lets the label's Box take the full 36dp, so CenterStart places the
            // text halfway up the row.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = AppSpacing.defaultSpacing, end = 12.dp)
            ) {
                // Locale.ROOT makes upper-casing work the same on every device locale; a Turkish
                // locale, for example, would otherwise change how 'i' is upper-cased.
                Text(
                    text = stringResource(R.string.search_recent).uppercase(Locale.ROOT),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The caller's lambda runs on the same LazyListScope, so its entries come after the label.
        // Their keys must differ from "recent", because keys in one lazy list have to be unique.
        items()
    }
}

/**
 * Fills the list with five chips labelled "0" to "4". Each has 4dp of end padding, so neighbouring
 * chips don't touch.
 */
@Composable
private fun recentListPreview() {
    RecentList(
        modifier = Modifier
    ) {
        val labels = List(5) { it.toString() }
        // Each key is built from the label's hash; for example, "0".hashCode() is 48, so its key
        // is "recent48", which differs from the label's "recent" key.
        items(labels.size, key = { "recent${labels[it].hashCode()}" }) { index ->
            RecentItem(
                modifier = Modifier.padding(end = 4.dp),
                text = labels[index],
                onClick = { }
            )
        }
    }
}
