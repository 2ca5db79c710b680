/*
 * Draws one draft image as a rounded tile that, when expanded, animates up in size and is drawn
 * above neighbouring tiles; a full-size layer stacked over the image carries the extra-items
 * overlay.
 */
package app.visits.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import images.GalleryImage

import overlay.additionalItemsOverlay

import visits.VisitsModel.VisitDetails

import w.G_2

@Composable
fun VisitDetailsGallery(
  image: VisitDetails.DraftImage,
  expanded: Boolean,
  borderWidth: Float,
  showOverlay: Boolean,
  onOverlayClick: () -> Unit,
) {
  // Expanded tiles grow by ten percent over a 100 ms tween, so a tile laid out 100 dp wide is
  // drawn about 110 dp wide.
  val targetScale = if (expanded) 1.1f else 1f
  val animatedScale: State<Float> =
    animateFloatAsState(
      targetValue = targetScale,
      animationSpec = tween(durationMillis = 100, easing = G_2.e()),
    )
  // Scaling in graphicsLayer changes only drawing, not layout, so neighbours keep their places,
  // and the larger zIndex keeps the grown tile on top of them.
  val transformedModifier =
    Modifier
      .graphicsLayer {
        scaleX = animatedScale.value
        scaleY = animatedScale.value
      }.zIndex(if (expanded) 100f else 1f)
      .aspectRatio(borderWidth)

  Box(
    modifier =
      transformedModifier.clip(RoundedCornerShape(8.dp)),
  ) {
    GalleryImage(
      Modifier.fillMaxSize(),
      image.media.referenceUri,
      image.isSelected,
      image.title,
      image.subtitle,
      image.onClick,
      image.onDelete,
    )

    // The overlay is turned off whenever the tile is expanded, even if showOverlay is true.
    Box(
      modifier =
        Modifier
          .fillMaxSize()
          .additionalItemsOverlay(showOverlay && !expanded, onOverlayClick)
          .clip(RoundedCornerShape(8.dp)),
    )
  }
}
