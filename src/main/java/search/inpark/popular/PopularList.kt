/*
 * Shows the list of popular search entries once loading has succeeded. The Loading and Error
 * states draw nothing. On success, a centred column filled with the surface colour holds a header
 * followed by one PopularItem per entry. Each entry's click handling stays in its own state
 * object.
 */
package search.inpark.popular

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import app.resources2.Result as LoadState
import search.SearchState
import androidx.compose.foundation.layout.fillMaxSize
import app.theme3.AppFonts

@Composable
fun PopularList(
    modifier: Modifier = Modifier,
    state: LoadState<List<SearchState.Main.Popular>>,
) {
    // The Loading and Error branches are empty, so in those states not even the background column
    // is drawn.
    when (state) {
        is LoadState.Loading -> {
        }

        is LoadState.Error -> {
        }

        is LoadState.Success -> {
            val models = state.data
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier =
                    modifier
                        .background(
                            MaterialTheme.colorScheme.surface,
                        ).fillMaxSize(),
            ) {
                // If the list loads with no entries, the column still fills the space with the
                // surface colour but shows no header.
                if (models.isNotEmpty()) {
                    // The header is uppercased in code, so the string resource keeps its normal
                    // case. Its padding is 24dp above and 16dp below.
                    Text(
                        text = stringResource(R.string.popular_title).uppercase(),
                        fontFamily = AppFonts.primary,
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp,
                        letterSpacing = 0.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier =
                            Modifier.padding(bottom = 16.dp, top = 24.dp),
                    )
                    models.forEachIndexed { index, model ->
                        PopularItem(state = model)
                        // A spacer goes only between entries. For 3 entries there are spacers
                        // after index 0 and index 1. Each spacer is empty with 8dp padding on
                        // every side, which gives a 16dp vertical gap.
                        if (index != models.lastIndex) {
                            Spacer(
                                modifier = Modifier.padding(8.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}
