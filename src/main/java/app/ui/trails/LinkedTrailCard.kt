/*
 * Draws a clickable trail card fixed at 180 dp wide. It shows a rounded 180 dp square remote image
 * above a title of up to three lines and an optional subtitle of up to two. The whole column is
 * the click target, with a bounded ripple driven by a remembered interaction source. The image
 * goes through an ImageUiModel built from the park code and URL, with a light grey background
 * colour, a placeholder drawable and the trail name as its description.
 */
package app.ui.trails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import compose.bridge.AppTextStyles.labelMedium
import compose.bridge.AppTextStyles.titleMedium
import gov.fendabex.mobileapp.R
import design.image.NpsImage as RemoteImage

@Composable
fun LinkedTrailCard(
    name: String,
    subtitle: String?,
    imageUrl: String?,
    parkCode: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before the 180 dp width, so a size it sets constrains the card
    // first. The interaction source is remembered so the ripple keeps its state across
    // recompositions.
    Column(
        modifier = modifier
            .width(180.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick,
                enabled = true
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // The full card width combined with the 180 dp height keeps the image square, and the 12
        // dp rounded clip is applied after sizing.
        RemoteImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .clip(RoundedCornerShape(12.dp)),
            model = ImageUiModel(
                parkCode = parkCode,
                imageUrl = imageUrl,
                imageType = ImageType.CARD,
                backgroundColor = ColorSource.SimpleColor(Color(0xFFF2F2F2).toArgb()),
                placeholderImage = R.drawable.image_placeholder,
                description = name
            ),
            withTransition = true
        )
        // The 8 dp top padding separates the title from the image, and names longer than three
        // lines end with an ellipsis.
        Text(
            text = name,
            style = titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(top = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // A null subtitle omits the second text, which makes the card shorter. An empty string
        // still adds a blank line with 4 dp top padding.
        subtitle?.let {
            Text(
                text = it,
                style = labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
