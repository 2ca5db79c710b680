/*
 * Builds a tour header inside a Box by stacking three layers: a 207 dp map, a transparent
 * full-size overlay that sends taps to the header's map click handler, and a small bordered
 * thumbnail at the bottom start that calls the image click handler. Later children draw above
 * earlier ones, so the thumbnail sits on top of the overlay and takes its own taps, while taps
 * elsewhere on the map area reach the overlay.
 */
package app.tours2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import design.image.NpsImage
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TourDetails
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel
import app.map5.Map
import app.map5.MapParams
import app.map5.MapParams.MapPaddingType
import app.map5.MapParams.ScaleBar as ScaleBarSettings

@Composable
fun BoxScope.MapHeader(
    modifier: Modifier = Modifier,
    header: TourDetails.Header,
    layerType: LayerType
) {

    // The map is built with clustering and mapEnabled turned off, a zero attribution margin, and a
    // mapPadding of 100 of the Listing type, all handed to the Map composable.
    Map(
        modifier = modifier
            .fillMaxWidth()
            .height(207.dp),
        mapState = header.mapState,
        mapParams = MapParams.Builder.build {
            attributionMargin = 0.dp
            // The header shows a scale bar (the MapParams of this version carries no unit setting).
            scaleBar =
                ScaleBarSettings(
                    enabled = true
                )

            clusterEnabled = false

            mapEnabled = false

            mapPadding = 100.0

            mapPaddingType = MapPaddingType.Listing
        },
        layerType = layerType
    )

    // The overlay is the same size as the map, so every tap on the map area lands here rather than
    // on the map.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(207.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                enabled = true,
                onClick = { header.onMapClick() }
            )
    )

    // Padding comes before width and height, so the 84 by 60 dp thumbnail sits 16 dp from the
    // start and 32 dp above the bottom, and only that inner area is clickable and bordered.
    val headerModifier = Modifier
        .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 32.dp)
        .width(84.dp)
        .height(60.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            enabled = true,
            onClick = { header.onImageClick() }
        )
        .align(Alignment.BottomStart)
        // Thin translucent rounded border drawn around the thumbnail
        .drawWithCache {
            val infoStroke = 1.dp.toPx()
            val cornerRadius = 4.dp.toPx()
            onDrawWithContent {

                drawContent()

                // The rectangle is grown by half a stroke on each side, and since a stroke
                // straddles its path, the line lies just outside the image: with a 3 px stroke, it
                // spans -3 to 0 px along the left edge.
                drawRoundRect(
                    color = Color.Black.copy(alpha = 0.27f),
                    topLeft = Offset(-infoStroke / 2, -infoStroke / 2),
                    size = Size(size.width + infoStroke, size.height + infoStroke),
                    cornerRadius = CornerRadius(cornerRadius),
                    style = Stroke(width = infoStroke),
                )
            }
        }

    Box(modifier = headerModifier) {
        // Clipping to a 4 dp rounded shape matches the 4 dp corner radius of the border.
        NpsImage(
            modifier = Modifier
                .width(84.dp)
                .height(60.dp)
                .clipToBounds()
                .clip(RoundedCornerShape(4.dp)),
            model = ImageUiModel(
                parkCode = header.parkCode,
                imageUrl = header.image?.url,
                imageType = LowLevel,
                backgroundColor = ColorSource.ResourceColor(R.color.nps_image_background),
                description = ""
            ),
            withTransition = true
        )
    }
}
