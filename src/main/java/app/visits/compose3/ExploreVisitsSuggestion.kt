/*
 * Draws the explore-visits suggestion: an optional collage image layered over a rounded card with
 * a title, a description, a confirm button and an optional close button. All content and callbacks
 * come from ExploreVisitsState. A null in the state drops the image or the close button. When an
 * image is present, the card and its text also move down so that the picture overlaps the card's
 * top. VisitsImage renders each kind of BackgroundResource as a coloured box, a drawable or a
 * remote image.
 */
package app.visits.compose3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.MediumLevel
import app.ui.mapoverlay.TextIconResIds
import design.image.NpsImage
import app.park.format.format
import ui.visits.components.visitsBackground
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.visits.components.CloseButton
import visits.suggestion.ConfirmButton
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.R

@Composable
fun ExploreVisitsSuggestion(
    modifier: Modifier = Modifier,
    state: ExploreVisitsState
) {
    Box(
        modifier = modifier
    ) {
        // The image is 40% of the width but at least 160dp, inset 27dp from the start. zIndex 1
        // draws it above the card, which is declared later.
        state.collageImage?.let { collageImage ->
            VisitsImage(
                modifier = Modifier
                    .zIndex(1f)
                    .defaultMinSize(minWidth = 160.dp)
                    .fillMaxWidth(0.4f)
                    .padding(start = 27.dp),
                resource = collageImage,
                contentDescription = stringResource(TextIconResIds.exploreVisitsImageDescription)
            )
        }

        // The card leaves room at the top for the collage image when there is one.
        Box(
            modifier = Modifier
                .padding(
                    top = if (state.collageImage != null) 50.dp else 0.dp
                )
                .background(
                    color = visitsBackground(),
                    shape = RoundedCornerShape(size = 12.dp)
                )
                .padding(AppSpacing.defaultSpacing)
        ) {
            // Pinned to the card's top end, with zIndex 2 so it is drawn above the column that
            // follows it.
            state.onClickClose?.let { onClickClose ->
                CloseButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .zIndex(2f),
                    onClick = onClickClose
                )
            }
            // With an image, the card's 50dp offset plus these 70dp put the title 120dp below the
            // outer Box's top, plus the card's own spacing. Without an image, both offsets are 0.
            Column(
                modifier = Modifier.padding(
                    top = if (state.collageImage != null) 70.dp else 0.dp
                )
            ) {
                // StringResource values become display text through format() at composition time.
                Text(
                    text = state.title.format(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTextStyles.headlineMedium
                )
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
                Text(
                    text = state.description.format(),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTextStyles.bodyMediumVariant
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The button has a fixed 48dp height. Its label is passed as a StringResource
                // rather than as formatted text, unlike the title and description.
                ConfirmButton(
                    modifier = Modifier.height(height = 48.dp),
                    text = state.buttonLabel,
                    showIcon = state.isButtonIconVisible,
                    onClick = state.onClickConfirm
                )
            }
        }
    }
}

/**
 * Renders one BackgroundResource inside the given modifier. Only the drawable and remote-image
 * branches use contentDescription, so colour fills carry no accessibility text.
 */
@Composable
private fun VisitsImage(
    modifier: Modifier = Modifier,
    resource: BackgroundResource,
    contentDescription: String?
) {
    // A drawable is scaled to fill the height and pinned to the top end, matching the image's
    // placement beside the card.
    when (resource) {
        is BackgroundResource.Color -> Box(
            modifier = modifier.background(color = colorResource(resource.id)),
        )

        is BackgroundResource.ColorArgb -> Box(
            modifier = modifier.background(color = Color(resource.argb)),
        )

        is BackgroundResource.Drawable -> Image(
            painter = painterResource(resource.id),
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = Alignment.TopEnd,
            contentScale = ContentScale.FillHeight
        )

        is BackgroundResource.Image -> {
            // A remote image loads from the Uri's string form, with R.color.img_placeholder as its
            // background colour and placeholder display left on.
            NpsImage(
                modifier,
                ImageUiModel(
                    null,
                    imageUrl = resource.url.toString(),
                    imageType = MediumLevel,
                    backgroundColor = ColorSource.ResourceColor(R.color.img_placeholder),
                    ignorePlaceholder = false,
                    description = contentDescription,
                ),
                true,
            )
        }
    }
}
