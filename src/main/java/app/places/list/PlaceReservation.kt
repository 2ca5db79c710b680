/*
 * Shows a place's reservation details: nothing is drawn for a null reservation; otherwise a
 * divider is followed by a ClosableLayout. ClosableLayout receives a title, a lambda with the site
 * counts and an optional button, the haveDetails flag, a lambda with the HTML description, a pair
 * of button labels and the styled modifier. ReadMoreButton is the private full-width button that
 * forwards taps to the reservation's onClick.
 */
package app.places.list

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.ClosableLayout
import app.ui.component.TextDots
import app.ui.component.TextHtml
import app.components.textDotsStyle
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.buttonBorder
import compose.bridge.horizontal
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

@Composable
fun PlaceReservation(
  reservation: Place.Reservation?,
  modifier: Modifier = Modifier,
) {
  // Returning here emits neither the divider nor the layout, so a missing reservation leaves no
  // empty section behind.
  if (reservation == null) {
    return
  }
  // The divider sits outside modifier2, so it takes neither the surface background nor the
  // padding.
  HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
  // The caller's modifier comes first. Background is applied before padding, so the surface color
  // also fills the 19dp vertical and horizontal padding.
  val modifier2: Modifier = modifier
    .background(MaterialTheme.colorScheme.surface)
    .padding(horizontal = AppSpacing.horizontal)
    .padding(vertical = 19.dp)
  val title: String = stringResource(R.string.place_reservation_vertical)
  val description: String? = reservation.reservationsDescription

  // The description part can only be expanded when there is a description to show
  val haveDetails: Boolean = !description.isNullOrBlank()

  // Both labels are resolved here in composable scope and handed to ClosableLayout as one pair.
  val detailButtonText: Pair<String, String> = Pair(
    stringResource(R.string.place_reservation_string_resource_065f),
    stringResource(R.string.place_reservation_string_resource_0660)
  )
  ClosableLayout(
    title,
    {
      val sitesReservable: String? = reservation.sitesReservable
      // Each count row appears only for non-blank text. The second row keeps its 8dp top padding
      // even when this 16dp row is hidden.
      if (!sitesReservable.isNullOrBlank()) {
        TextDots(
          Modifier.padding(top = 16.dp),
          Pair(stringResource(R.string.place_reservation_string_resource_065d), textDotsStyle),
          Pair(sitesReservable, textDotsStyle)
        )
      }
      val sitesFirstCome: String? = reservation.sitesFirstCome
      if (!sitesFirstCome.isNullOrBlank()) {
        TextDots(
          Modifier.padding(top = 8.dp),
          Pair(stringResource(R.string.place_reservation_string_resource), textDotsStyle),
          Pair(sitesFirstCome, textDotsStyle)
        )
      }
      // The button depends only on isReservable, not on whether sitesReservable has text.
      if (reservation.isReservable) {
        ReadMoreButton(Modifier.padding(top = 16.dp), reservation.onClick)
      }
    },
    haveDetails,
    {
      val reservationsDescription: String? = reservation.reservationsDescription
      // This is the same non-blank check as haveDetails, so the body is empty exactly when expansion is
      // off.
      if (!reservationsDescription.isNullOrBlank()) {
        // Both colors are read from the theme here and converted to ARGB Ints before the trailing
        // lambda applies them.
        val textColor: Int = MaterialTheme.colorScheme.onSurface.toArgb()
        val linkColor = MaterialTheme.colorScheme.primary
        // animateContentSize comes before clipToBounds, so the text is clipped to the animated
        // bounds while its size changes.
        TextHtml(
          Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .animateContentSize()
            .clipToBounds(),
          reservationsDescription,
          R.style.TextAppearance_Place_ReservationDescription
        ) {
          setTextColor(textColor)
          setLinkTextColor(linkColor.toArgb())
        }
      }
    },
    detailButtonText,
    modifier2
  )
}

@Composable
private fun ReadMoreButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
) {
  // fillMaxWidth stretches the button across the row, so the 50dp minimum width only matters if
  // the incoming constraints are narrower.
  Button(
    onClick = onClick,
    modifier = modifier
      .defaultMinSize(minWidth = 50.dp, minHeight = 1.dp)
      .fillMaxWidth(),
    enabled = true,
    shape = RoundedCornerShape(30.dp),
    colors = ButtonDefaults.buttonColors(
      containerColor = MaterialTheme.colorScheme.primary,
      contentColor = MaterialTheme.colorScheme.onPrimary
    ),
    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
    border = ButtonDefaults.outlinedButtonBorder.copy(
      width = 0.dp,
      brush = SolidColor(AppColors.buttonBorder)
    ),
    contentPadding = PaddingValues(vertical = 14.dp)
  ) {
    // The label is always the read_more string, whatever the reservation holds.
    Text(text = stringResource(R.string.read_more))
  }
}
