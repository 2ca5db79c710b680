/*
 * Lays out one full-width row with the visit date at the left and an underlined "Add Photos" text
 * action pushed to the right end, both vertically centred.
 */
package app.visits.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import compose.bridge.AppTextStyles as AppTypography
import compose.bridge.heading
import compose.bridge.label

import visit.details.VisitDetails.Visit as VisitDetails

@Composable
@Suppress("LongMethod")
fun VisitsDetailsHeader(
  modifier: Modifier = Modifier,
  visit: VisitDetails,
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = visit.date,
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.Center,
      style = AppTypography.heading,
    )

    // Taking all leftover width, the spacer pushes the action text to the row's end however long
    // the date is.
    Spacer(modifier = Modifier.weight(1f))

    Text(
      modifier =
        Modifier
          .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            onClick = visit.onAddPhotoClick,
          ),
      text = "Add Photos",
      style = AppTypography.label.copy(textDecoration = TextDecoration.Underline),
      color = Color(0xFF497157),
      textAlign = TextAlign.Center,
    )
  }
}
