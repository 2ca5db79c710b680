/*
 * Draws a full-width "More results" row on the surface-variant background. It runs the item's
 * callback when first composed and again whenever query changes. The result is used only for that
 * callback.
 */
package app.search.results

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.search2.SearchParkState.ResultsState.SearchResultItem
import app.theme3.AppFonts

@Composable
public fun SearchResultsMoreItem(
    modifier: Modifier = Modifier,
    result: SearchResultItem.MoreItem,
    query: String,
) {
  // The caller's modifier comes first, then full width and the background are chained after it.
  Row(
          modifier =
              modifier
                  .fillMaxWidth()
                  .background(
                      color = MaterialTheme.colorScheme.surfaceVariant),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // The label is fixed, so neither query nor result changes the text shown.
        Text(
            text = "More results",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.primaryFontFamily,
            letterSpacing = 0.sp,
        )
      }

  // Fires the result's callback each time the query changes
  LaunchedEffect(query) { result.callback() }
}
