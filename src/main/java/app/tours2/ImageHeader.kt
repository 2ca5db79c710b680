/*
 * Draws a tour's header image as a full-width, 207 dp tall tappable banner that calls the header's
 * image click handler.
 */
package app.tours2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.image.NpsImage
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TourDetails
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.MediumLevel

@Composable
fun ImageHeader(
    modifier: Modifier = Modifier,
    header: TourDetails.Header
) {
    // The interaction source is remembered so it survives recomposition, and the ripple is bounded
    // to the banner.
    val headerModifier: Modifier = modifier
        .fillMaxWidth()
        .height(207.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            enabled = true,
            onClick = { header.onImageClick() }
        )
    // The image URL may be null and is passed through as it is; the description is left empty, and
    // a resource color is used as the background.
    NpsImage(
        modifier = headerModifier,
        model = ImageUiModel(
            parkCode = header.parkCode,
            imageUrl = header.image?.url,
            imageType = MediumLevel,
            backgroundColor = ColorSource.ResourceColor(R.color.nps_image_background),
            description = ""
        ),
        withTransition = true
    )
}
