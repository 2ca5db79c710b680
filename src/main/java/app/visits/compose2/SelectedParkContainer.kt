/*
 * Renders a fixed-height tappable card with a dashed rounded outline that either prompts the user
 * to pick a park or shows the one already picked. SelectedParkContainer reads state.selectedPark,
 * a Result. It sends the error, loading and empty-success cases to SelectParkButton, and a success
 * carrying a park to Park. A tap anywhere on the card calls state.onSelectParkClick, whichever
 * content is showing. Both content composables extend RowScope so they can center themselves
 * vertically inside the card's Row.
 */
package app.visits.compose2

import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.ui.mapoverlay.IconResIds
import app.ui.mapoverlay.PlaceholderRes
import visit.details.AddEditVisit
import app.resources2.Result
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import design.image.NpsImage as RemoteImage
import androidx.compose.ui.graphics.toArgb
import app.theme3.AppFonts
import kotlin.collections.firstOrNull

// Dashed outline stroke: 32px dashes separated by 16px gaps.
private val dashedBorderStroke = Stroke(
    width = 4f,
    pathEffect = PathEffect.dashPathEffect(floatArrayOf(32f, 16f), 0f)
)

@Composable
fun SelectedParkContainer(
    modifier: Modifier = Modifier,
    state: AddEditVisit
) {
    // colorResource can only be called in composable scope, so the color is resolved here and
    // captured by the drawBehind lambda, which runs in a DrawScope.
    val borderColor = colorResource(id = PlaceholderRes.dashedBorder)
    Box(
        modifier
            .fillMaxWidth()
            .height(92.dp)
            .drawBehind {
                // The rectangle takes the Box's full size, so half of the 4px stroke falls outside
                // its bounds. The 12.dp radius matches the clip shape below. Because clip comes
                // after drawBehind in the chain, it clips the click ripple and the content but not
                // this outline.
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(12.dp.toPx()),
                    style = dashedBorderStroke,
                )
            }
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = state.onSelectParkClick),
    ) {
        // The Row is centered in the 92.dp card and inset 16.dp on every side, leaving 60.dp of
        // height for the 48.dp thumbnail or the 32.dp icon.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp)
        ) {
            // Error and Loading both fall back to the prompt, so a failed lookup looks the same to
            // the user as having no selection.
            when(val selectedPark = state.selectedPark) {
                is Result.Error,
                is Result.Loading,
                -> SelectParkButton()
                is Result.Success -> {
                    val park = selectedPark.data
                    // A Success can still carry null data, which is treated as nothing selected.
                    if (park == null) {
                        SelectParkButton()
                    } else {
                        Park(park)
                    }
                }
            }
        }
    }
}

@Suppress("ImplicitContextReceiver")
@Composable
private fun RowScope.SelectParkButton() {
    // Color.Unspecified leaves the vector's own colors untinted. The content description is null
    // because the text next to it already carries the meaning.
    Icon(
        imageVector = ImageVector.vectorResource(id = IconResIds.selectPark),
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .align(alignment = Alignment.CenterVertically),
        tint = Color.Unspecified,
    )

    // The horizontal padding spaces the label 16.dp from the icon and from the row's trailing
    // edge.
    Text(
        text = "Select park",
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .align(alignment = Alignment.CenterVertically),
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Light,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Suppress("ImplicitContextReceiver")
@Composable
private fun RowScope.Park(park: ParksDataResponse) {
    // Only the first image is used. If images is null or empty, no thumbnail is drawn and the text
    // column starts at the row's leading edge.
    park.images?.firstOrNull()?.let { image ->

        RemoteImage(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .size(48.dp)
                .align(alignment = Alignment.CenterVertically),
            model = ImageUiModel(
                parkCode = park.parkCode,
                imageUrl = image.url,
                imageType = ImageType.LowLevel,
                backgroundColor = ColorSource.SimpleColor(MaterialTheme.colorScheme.surfaceVariant.toArgb()),
                placeholderImage = PlaceholderRes.imagePlaceholder,
            ),
            true,
        )
    }

    // The Column is the Row's last child, so fillMaxWidth gives it whatever width remains after
    // the thumbnail.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .align(alignment = Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null name leaves only the subtitle line visible.
        park.name?.let { text ->
            Text(
                text = text,
                style = TextStyle(
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.ExtraLight,
                    fontSize = 16.sp,
                    letterSpacing = 0.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    lineHeight = 17.sp,
                ),
            )
        }

        // The subtitle is the same fixed string for every park and does not come from the park
        // data.
        Text(
            text = "National Park",
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.ExtraLight,
                fontSize = 12.sp,
                letterSpacing = 0.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                lineHeight = 14.sp,
            ),
        )
    }
}
