/*
 * Lays out a detail section: a full-width divider, then a column that stacks a header, a gap of
 * the given height and the caller's content from the top left.
 */
package app.trails.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.component.TextDetailsHeader

@Composable
fun TrailSection(
    title: String,
    modifier: Modifier = Modifier.Companion,
    titleModifier: Modifier = Modifier.Companion,
    spacing: Dp = 16.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    Column(
        modifier =
            Modifier.Companion
                .fillMaxWidth()
                .then(modifier)
                .padding(vertical = 19.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextDetailsHeader(title, titleModifier)
        // The gap defaults to 16 dp, and the related-trails section passes 12 dp.
        Spacer(modifier = Modifier.Companion.height(spacing))
        content()
    }
}
