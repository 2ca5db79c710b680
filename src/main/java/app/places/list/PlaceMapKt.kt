/*
 * Renders a place's map section: a divider, an uppercase title, a 200dp map framed on the place's
 * single pin, a directions button and, if there is one, an underlined address link. PlaceMap draws
 * nothing when there is no pin. Otherwise it builds a MapState from that pin and passes map
 * settings to Map, with PreviewMode deciding whether the map is enabled. In Interactive mode an
 * icon and a clickable box are layered over the map so taps go to map.onClick. The private
 * TextAddress and DirectionsButton helpers receive the other click callbacks that Place.Map holds.
 */
package app.places.list

import gov.fendabex.mobileapp.R

import app.map5.Map
import app.map5.MapParams
import app.map5.MapState

import app.ui.component.TextDetailsHeader as SectionTitle

import com.mapbox.geojson.Point

import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.horizontalPadding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

@Composable
public fun PlaceMap(
    modifier: Modifier = Modifier,
    map: Place.Map?,
    layerType: LayerType,
    previewMode: PreviewMode = PreviewMode.Preview,
): Unit {
  // Returns before emitting anything, even the divider, when map is null or has no pin; past this
  // check both map and map.mapPin are used as non-null.
  if (map?.mapPin == null) return
  // Keyed on the pin, so the MapState is rebuilt only when the pin changes, not on every
  // recomposition.
  val mapState = remember(map.mapPin) {
    MapState(listOf(map.mapPin))
  }
  HorizontalDivider(color = MaterialTheme.colorScheme.outline)
  Column(
      modifier
          .fillMaxWidth()
          .padding(horizontal = AppSpacing.horizontalPadding)
          .padding(vertical = 19.dp)
  ) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // String.uppercase() is locale-invariant, so the caption is upper-cased the same way on
      // every device locale.
      val caption = stringResource(2_131_952_438).uppercase()
      SectionTitle(caption)
    }
    Spacer(Modifier.size(16.dp))
    Box(Modifier.fillMaxWidth()) {
      Map(
          modifier = Modifier.fillMaxWidth().height(200.dp),
          mapState = mapState,
          mapParams = MapParams.Builder.build {
            // In Preview mode the map is disabled; only Interactive mode lets the map respond.
            mapEnabled =
                when (previewMode) {
                  PreviewMode.Preview -> false
                  PreviewMode.Interactive -> true
                }
            compass = MapParams.Compass(false, false)
            attributionMargin = 0.dp
            singlePlacePreview = true
            skipAutoCameraOnBoundsUpdate = false
            mapPaddingType = MapParams.MapPaddingType.Detail
            // With auto camera on, the camera frames this single pin's point.
            defaultBounds = listOf(map.mapPin.point)
          },
          layerType = layerType,
          onStylingLoaded = ::onStylingLoaded,
      )
      // Children of a Box are drawn in order, so the icon and the tap box placed here sit on top
      // of the map.
      if (previewMode == PreviewMode.Interactive) {
        Icon(
            ImageVector.vectorResource(2_131_231_197),
            contentDescription = stringResource(2_131_952_055),
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
            tint = Color.Unspecified,
        )
        // Taken into a local so the click lambda below calls the callback held by this map value.
        val onClick = map.onClick
        // Catches taps over the whole map area.
        Box(
            Modifier.fillMaxWidth()
                .height(200.dp)
                .then(
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = { onClick() },
                    )
                )
        ) {
        }
      }
    }
    // Shown whenever a pin exists, in both preview modes.
    DirectionsButton(Modifier.fillMaxWidth().padding(top = 8.dp), map.onDirectionsClick)
    // The address line is left out entirely when address is null.
    map.address?.let { address ->
      TextAddress(Modifier.padding(top = 16.dp), address, map.onAddressClick)
    }
  }
}

// The map reports points here; nothing is done with them.
private fun onStylingLoaded(point: Point): Unit {
}

/**
 * Shows the address as a clickable underlined link.
 */
@Composable
private fun TextAddress(
    modifier: Modifier = Modifier,
    text: String,
    onAddressClick: (() -> Unit)?,
): Unit {
  // Applies the underline to the whole address, since the text is appended inside a single style
  // span.
  val annotated = buildAnnotatedString {
    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
      append(text)
    }
  }
  // Stays clickable, with a ripple, even when onAddressClick is null; a tap then does nothing.
  Text(
      annotated,
      modifier = modifier.then(
          Modifier.clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = ripple(bounded = true),
              onClick = { onAddressClick?.invoke() },
          )
      ),
      color = Color(0xFF617C62),
      textAlign = TextAlign.Start,
      style = AppTextStyles.bodyMedium,
  )
}

@Composable
private fun DirectionsButton(modifier: Modifier = Modifier, onClick: () -> Unit): Unit {
  // Sets the minimum touch size to 0dp so Material does not enlarge the button to its minimum
  // target. Its height then comes from the content padding alone.
  CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isSystemInDarkTheme()) {
              MaterialTheme.colorScheme.surface
            } else {
              Color(0xFFEBF1ED)
            },
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 14.5.dp),
    ) {
      Text(text = stringResource(R.string.directions), style = AppTextStyles.bodyMedium)
    }
  }
}
