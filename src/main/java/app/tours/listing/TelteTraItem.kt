/*
 * Draws one clickable row of a tour listing: a 58dp thumbnail, the tour name with a line of
 * details under it, and a trailing arrow. TelteTraItem reads every value from the TelteTra.Tour it
 * is given. It hands the place count, duration and type to TelteTraDescription, which shows only
 * the non-null ones and puts a small dot from Circle before the duration and before the type. A
 * click reports the tour's id through tour.onClick, and the only state kept is a remembered
 * interaction source.
 */
package app.tours.listing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.imagemodel.ColorSource.ResourceColor
import app.imagemodel.ImageUiModel
import app.imagemodel.LowLevel
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import design.image.NpsImage
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra

@Composable
private fun Circle(modifier: Modifier = Modifier) {
    // The caller's modifier comes before background and size, so any padding it carries sits
    // outside the 4dp filled dot and only adds space.
    Box(
        modifier = modifier
            .background(color = AppColors.color08, shape = CircleShape)
            .size(4.dp)
    )
}

@Composable
private fun TelteTraDescription(
    modifier: Modifier = Modifier,
    placeCount: Int?,
    duration: String?,
    type: String?
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count both picks the plural form and fills the format argument, so a count of 1 and
        // a count of 3 can use different wording.
        placeCount?.let {
            Text(
                text = pluralStringResource(R.plurals.place_count, it, it),
                style = AppTextStyles.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        duration?.let {
            Circle(modifier = Modifier.padding(horizontal = 6.dp))
            Text(
                text = it,
                style = AppTextStyles.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        type?.let {
            Circle(modifier = Modifier.padding(horizontal = 6.dp))
            Text(
                text = it,
                style = AppTextStyles.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
fun TelteTraItem(
    modifier: Modifier = Modifier,
    tour: TelteTra.Tour
) {
    // Remembered so the same source is kept across recompositions and feeds the ripple of this
    // row's clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here: the background is drawn before the clip, so it stays a full
    // rectangle while the ripple is clipped to 16dp corners. The padding comes after clickable, so
    // the touch area includes it. The alpha comes last, so only the content fades and the
    // background and ripple stay at full opacity.
    Row(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = { tour.onClick(tour.id) }
            )
            .padding(horizontal = AppSpacing.defaultSpacing)
            // Disabled tours are shown faded
            .alpha(if (tour.disabled) 0.33f else 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 18dp top and bottom padding around the 58dp image sets the row's height to at least
        // 94dp.
        Box(
            modifier = Modifier
                .padding(top = 18.dp, bottom = 18.dp)
                .size(58.dp)
                .clip(RoundedCornerShape(4.dp))
                .clipToBounds()
        ) {
            // The image is loaded from the tour's image and park code. A grey5 background shows
            // behind it and the placeholder is kept. A transition is asked for both in the model
            // and on the composable.
            NpsImage(
                modifier = Modifier
                    .size(58.dp)
                    .clip(RoundedCornerShape(4.dp)),
                model = ImageUiModel(
                    parkCode = tour.parkCode,
                    imageUrl = tour.image,
                    backgroundColor = ResourceColor(R.color.grey5),
                    ignorePlaceholder = false,
                    imageType = LowLevel,
                    withTransition = true,
                ),
                withTransition = true
            )
            // The badge is aligned to the box's bottom-end corner on top of the image.
            // Color.Unspecified keeps the drawable's own colours instead of tinting it.
            if (tour.isAudio) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_volume_formatted),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(24.dp)
                        .align(Alignment.BottomEnd),
                    tint = Color.Unspecified
                )
            }
        }

        // weight(1f) gives the text column all the width the image and arrow leave free, so the
        // arrow stays pinned at the end.
        Column(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = tour.name,
                style = AppTextStyles.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
            TelteTraDescription(
                modifier = Modifier.padding(top = 4.dp),
                placeCount = tour.placeCount,
                duration = tour.duration,
                type = tour.type
            )
        }
        // contentDescription is null, so accessibility services treat the arrow as decorative.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_forward_arrow),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
