/*
 * Renders one service as a clickable card. ServiceItem sets a container color from the system
 * theme and hands the data to ServiceCardContent, which puts a fixed-size cover on the left and a
 * column of tags, title and description on the right. Which cover is shown depends on its kind: a
 * local drawable, an image loaded from a URL, or a placeholder-only image. Tag colors and the text
 * of tags and the description come from the extensions at the end, which read the system theme and
 * resolve nested string resources.
 */
package app.ui.services

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.response.color.ServiceColorPalette
import gov.fendabex.mobileapp.park.data.response.services.ServicesDataModel
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.imagemodel.ColorSource.ResourceColor
import gov.fendabex.mobileapp.R
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import design.drawable.DrawableImage
import design.image.NpsImage
import zennotor.ServiceUiItem

@Composable
private fun ServiceCardContent(serviceModel: ServiceUiItem) {

    // The three padding calls add up to 12dp top and bottom, 10dp at the start and 16dp at the
    // end.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .padding(start = 10.dp)
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip and the border use the same 7dp rounded shape, so the border follows the
        // clipped corners. Every cover branch uses the same 76x106dp size, so the text column
        // starts at the same offset whatever the cover kind.
        val imageModifier = Modifier
            .clip(RoundedCornerShape(7.dp))
            .border(1.dp, Color(0xFF000000).copy(alpha = 0.08f), RoundedCornerShape(7.dp))
            .width(76.dp)
            .height(106.dp)
        // Binding the subject to cover lets smart casts expose id or url inside each branch. Any
        // other kind of cover falls through to else.
        when(val cover = serviceModel.serviceModel.cover){
            is BackgroundResource.Drawable -> {
                DrawableImage(
                    cover.id,
                    null,
                    imageModifier,
                    contentScale = ContentScale.Crop
                )
            }
            is BackgroundResource.Image -> {
                // The url is passed on as text through toString. The placeholder color resource is
                // set as the background.
                NpsImage(
                    imageModifier,
                    ImageUiModel(
                        null,
                        imageUrl = cover.url.toString(),
                        imageType = ImageType.LowLevel,
                        backgroundColor = ResourceColor(R.color.image_placeholder),
                    ),
                    true,
                )
            }
            else -> {
                // With imageUrl null, the frame keeps its size and placeholder color even when
                // there is no cover to load.
                NpsImage(
                    imageModifier,
                    ImageUiModel(
                        null,
                        imageUrl = null,
                        imageType = ImageType.LowLevel,
                        backgroundColor = ResourceColor(R.color.image_placeholder),
                    ),
                    true,
                )
            }
        }
        Column(
            Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
        ) {
            val tags = serviceModel.serviceModel.tags
            // For null or empty tags the tag row is skipped entirely. The title then sits at the
            // top of the column instead of below an empty row with 8dp bottom padding.
            if(!tags.isNullOrEmpty()){
                ServiceTags(tags)
            }
            // A null title becomes an empty string, so the Text still takes its place in the
            // layout.
            Text(
                text = serviceModel.serviceModel.title?.format() ?: "",
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.headlineLarge,
            )
            // The description is capped at three lines and ends in an ellipsis. In dark theme its
            // color is a fixed tone at 60% alpha; in light theme it is a different opaque color.
            Text(
                text = serviceModel.serviceModel.description?.formatResource() ?: "",
                modifier = Modifier.padding(top = 4.dp),
                color = if (isSystemInDarkTheme()) Color(0xFFF0EDE4).copy(alpha = 0.6f) else Color(0xFF707071),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTextStyles.bodyMedium,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ServiceTags(
    serviceModelTags: Collection<ServicesDataModel.Tag>
) {
    // FlowRow wraps tags onto new lines when they don't fit the width.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
    ) {
        // Each tag's color is worked out once and used twice: as the text color, and at 6% alpha
        // as the chip background. The end padding comes before background, so the 4dp gap between
        // chips stays uncolored. The inner padding comes after background, so it falls inside the
        // tinted area.
        serviceModelTags.forEach { tag ->
            val tagColor = tag.color.toComposeColor()
            Text(
                tag.text.formatResource(),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .background(tagColor.copy(alpha = 0.06f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                color = tagColor,
                style = AppTextStyles.captionLarge
            )
        }
    }
}

@Composable
fun ServiceItem(
    serviceModel: ServiceUiItem,
    modifier: Modifier = Modifier,
) {
    // The container color is read again on each recomposition, so the card follows changes to the
    // system theme.
    val card = CardDefaults.cardColors(containerColor = if (isSystemInDarkTheme()) AppColors.color20 else AppColors.color37)
    // The onClick makes the whole card clickable. With zero elevation, only the container color
    // sets the card apart.
    Card(
        onClick = serviceModel.onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = card,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        ServiceCardContent(serviceModel)
    }
}

// Each palette maps to a day color (first) and a night color (second).
@Composable
private fun ServiceColorPalette.toComposeColor(): Color {
    // This when is an expression over the enum with no else, so a new palette value won't compile
    // until it gets a pair here. Several palettes share a night color; CERULEAN_BLUE, OCEAN_TEAL
    // and ELECTRIC_INDIGO all use the same one.
    val (day, night) = when (this) {

        ServiceColorPalette.CERULEAN_BLUE -> Color(0xFF196799) to Color(0xFF84C3ED)

        ServiceColorPalette.RUST_BROWN -> Color(0xFF894A35) to Color(0xFFFFB294)

        ServiceColorPalette.MIDNIGHT_FOREST -> Color(0xFF142114) to Color(0xFF95D9D2)

        ServiceColorPalette.BURNT_ORANGE -> Color(0xFFB7531B) to Color(0xFFFFB294)

        ServiceColorPalette.OCEAN_TEAL -> Color(0xFF087CA2) to Color(0xFF84C3ED)

        ServiceColorPalette.MOSS_GREEN -> Color(0xFF618628) to Color(0xFF95D9D2)

        ServiceColorPalette.ELECTRIC_INDIGO -> Color(0xFF5B66FA) to Color(0xFF84C3ED)

        ServiceColorPalette.PINE_GREEN -> Color(0xFF4C8A56) to Color(0xFF95D9D2)

        ServiceColorPalette.PUMPKIN -> Color(0xFFB8560B) to Color(0xFFFFB294)

        ServiceColorPalette.SCARLET -> Color(0xFFB03706) to Color(0xFFFFB294)

    }
    // Because this is composable, it can read the system theme directly, and tags switch colors
    // along with it.
    return if (isSystemInDarkTheme()) night else day
}

/**
 * Simple returns its text unchanged. Resource first resolves each of its arguments recursively and
 * then spreads them into the varargs of stringResource. For example, Resource(id, [Simple("5")])
 * becomes stringResource(id, "5").
 */
@Composable
private fun StringResource.formatResource(): String = when(this){
    is StringResource.Simple -> text
    is StringResource.Resource -> stringResource(id, *args.map { it.formatResource() }.toTypedArray())
}
