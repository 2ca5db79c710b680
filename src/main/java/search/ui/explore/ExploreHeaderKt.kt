/*
 * Renders the header row for an explore category: the title in upper case on the left, filling the
 * remaining width. Expandable categories also get a "See all"/"See less" toggle at the end. The
 * toggle label follows category.isExpanded through AnimatedContent. A tap only reports
 * category.section to category.onExpandClick, so the label switches once the caller supplies a
 * category with an updated isExpanded. When clickable is false, the toggle is still shown but
 * ignores taps.
 */
package search.ui.explore

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search2.SearchParkState
import compose.bridge.AppTextStyles

@Composable
fun ExploreHeader(modifier: Modifier = Modifier, category: SearchParkState.ExploreState.Category, clickable: Boolean) {
    // Kotlin's uppercase() ignores the device locale, so "Popular" becomes "POPULAR" everywhere.
    val upperCase = category.title.uppercase()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                top = 16.dp, bottom = 12.dp
            )
    ) {
        Text(
            upperCase,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp
        )
        // Categories that are not expandable show only the title, with no toggle.
        if (category.isExpandable) {
            AnimatedContent(
                targetState = category.isExpanded,
                contentAlignment = Alignment.Center,
                label = ""
            ) { expanded ->
                val clickableModifier = if (clickable) {
                    // The interaction source is remembered so it persists across recompositions.
                    // The ripple is unbounded, so it may spread past the text's own bounds.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false)
                    ) { category.onExpandClick(category.section) }
                } else {
                    Modifier
                }
                // The label comes from the animated state parameter rather than from category
                // directly. This lets the outgoing and incoming content each keep their own label
                // during the transition.
                Text(
                    text = if (expanded) "See less" else "See all",
                    modifier = Modifier.then(clickableModifier),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp
                )
            }
        }
    }
}
