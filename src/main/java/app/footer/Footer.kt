/*
 * Renders a footer section as a column holding a title and, below it, a horizontally scrollable
 * row of pill buttons. The row has one button per entry in the footer state's items, in list
 * order. Each button's label comes from resolveText on the item's text. A tap passes the item
 * itself back to that item's own onClick callback.
 */
package app.footer

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import app.text.resolveText
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.horizontal
import compose.bridge.sectionTitle
import app.ui.items.ParkState

@Composable
fun Footer(
    footer: ParkState.FooterState,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.footer_title),
            modifier = Modifier.padding(start = AppSpacing.horizontal),
            style = AppTextStyles.sectionTitle,
            color = MaterialTheme.colorScheme.onSurface
        )
        // The row scrolls instead of wrapping, so any number of items fits. Its scroll position is
        // remembered across recompositions.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // spacedBy also puts its 6dp gap after this spacer, so the first button starts 12 + 6
            // = 18dp from the edge. The trailing spacer does the same at the end. With an empty
            // list the row still holds the two spacers, 6dp apart.
            Spacer(modifier = Modifier.width(12.dp))
            footer.items.forEach { item ->
                FooterButton(
                    icon = item.icon,
                    text = resolveText(item.text),
                    onClick = {
                        item.onClick.invoke(item)
                    }
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
