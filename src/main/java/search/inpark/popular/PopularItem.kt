/*
 * Renders one popular search entry as a compact, pill-shaped button whose tap hands the entry's
 * model back through the state's own onClick callback, so the composable holds no state itself.
 * Inside, a dimmed icon sits before the title on a single row. The look comes from an
 * OutlinedButton restyled with a surface fill, no border and uneven padding.
 */
package search.inpark.popular

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import search.SearchState
import app.theme3.AppFonts

@Composable
fun PopularItem(
    modifier: Modifier = Modifier,
    state: SearchState.Main.Popular,
) {
    // No minimum touch target, so the button keeps its compact size
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // With border set to null and a surface container colour, the outlined button shows as a
        // plain filled chip. The padding is uneven: 10dp at the start beside the icon and 24dp at
        // the end after the text.
        OutlinedButton(
            onClick = {
                state.onClick(state.model)
            },
            modifier = modifier,
            shape = RoundedCornerShape(20.dp),
            colors =
                ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
            border = null,
            contentPadding =
                PaddingValues(
                    top = 10.dp,
                    bottom = 10.dp,
                    start = 10.dp,
                    end = 24.dp,
                ),
        ) {
            Row {
                // A null contentDescription makes accessibility services skip the icon, so only
                // the title is announced. Its onSurface tint at half alpha makes it lighter than
                // the title text.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_popular),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(end = 10.dp),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                )
                // With maxLines set to 1 and an Ellipsis overflow, a long title is cut short with
                // a trailing ellipsis instead of wrapping, so every entry stays one line tall.
                Text(
                    text = state.model.title,
                    fontFamily = AppFonts.primary,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
