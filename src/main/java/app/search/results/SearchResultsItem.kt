/*
 * Draws one search result as a row: a 48dp image, a title with the query highlighted, an optional
 * one-line description and a trailing chevron. The whole row reacts to taps only when clickable is
 * true. A tap passes the item's result to its own onClick. The default highlighter is remembered,
 * so it survives recomposition.
 */
package app.search.results

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.search2.SearchParkState.ResultsState.SearchResultItem
import gov.fendabex.mobileapp.R
import app.search3.SearchHighlighter
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import searchimage.ResultImage as resultImage
import ui.search.highlight.HighlightedText

@Composable
fun SearchResultsItem(
    modifier: Modifier = Modifier,
    highlighter: SearchHighlighter = remember { SearchHighlighter() },
    query: String,
    item: SearchResultItem.Item,
    clickable: Boolean
) {
    val result = item.result

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .clip(RoundedCornerShape(8.dp))
            .then(
                if (clickable) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = { item.onClick(item.result) }
                    )
                } else {
                    // When not clickable, an empty Modifier is chained, so the row has no click
                    // handling or ripple.
                    Modifier
                }
            )
            .padding(horizontal = AppSpacing.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 48dp plus 9dp above and below gives the row at least 66dp of height.
        resultImage(
            modifier = Modifier
                .padding(top = 9.dp, bottom = 9.dp)
                .size(48.dp),
            image = result.image
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 8.dp)
        ) {
            // The title always gets query highlighting and may wrap to two lines without
            // truncation.
            HighlightedText(
                query = query,
                highlight = true,
                truncate = false,
                text = result.title,
                textStyle = AppTextStyles.bodyLarge,
                textHighlighter = highlighter,
                maxLines = 2
            )

            // With a null description, neither the spacer nor the text is drawn, and the title
            // stands alone.
            result.description?.let {
                Spacer(Modifier.height(2.dp))
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // The chevron is decorative; a null contentDescription keeps accessibility services from
        // announcing it.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
