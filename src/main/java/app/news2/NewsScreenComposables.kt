/*
 * Holds one lazy-list item lambda that ignores its index, so each item is a news placeholder
 * followed by an 8dp gap.
 */
package app.news2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.learn.news.NewsItemPlaceholder

object NewsScreenComposables {
    val newsItemContent: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        NewsItemPlaceholder()
        Spacer(modifier = Modifier.height(8.dp))
    }
}
