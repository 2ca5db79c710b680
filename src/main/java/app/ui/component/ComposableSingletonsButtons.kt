/*
 * Holds composable lambdas as object properties, so each lambda instance is created once and
 * reused. Each property forwards to a private composable. The public one lays out an uppercased
 * header label followed by a chevron icon, for use in a RowScope content slot such as a button's.
 * The two private ones wrap a full-width ReadMoreButton and a full-width Spacer.
 */
package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import app.theme3.AppFonts

public object ComposableSingletonsButtons {
  /**
   * The RowScope receiver lets a row-based content slot take this label-and-chevron content
   * directly, and reusing the stored instance avoids building a new lambda on each recomposition.
   */
  public val outlinedButtonLambda:
      @Composable RowScope.() -> Unit = @Composable
      fun RowScope.() {
    outlinedButtonContent()
  }

  private val readMoreButtonLambda:
      @Composable () -> Unit = @Composable
      fun() {
    placeholderContent()
  }

  private val layoutLambda:
      @Composable () -> Unit = @Composable
      fun() {
    spacerContent()
  }
}

@Composable
private fun RowScope.outlinedButtonContent() {
  Text(
     text = stringResource(R.string.label_header).uppercase(),
     color = MaterialTheme.colorScheme.onSurface,
     fontSize = 14.sp,
     fontWeight = FontWeight.Medium,
     fontFamily = AppFonts.fontFamily,
     letterSpacing = 0.sp,
     textAlign = TextAlign.Center
  )
  // The 24dp start padding separates the chevron from the label, and the Color.Unspecified tint
  // keeps the vector's own colors instead of recoloring it.
  Icon(
    ImageVector.vectorResource(R.drawable.chevron_right),
     contentDescription = stringResource(R.string.icon_read_more_details_content_description),
    modifier = Modifier.padding(start = 24.dp),
    tint = Color.Unspecified
  )
}

@Composable
private fun spacerContent() {
  Spacer(
    modifier = Modifier.fillMaxWidth()
  )
}

@Composable
private fun placeholderContent() {
  ReadMoreButton(
    modifier = Modifier.fillMaxWidth()
  )
}
