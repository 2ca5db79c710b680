/*
 * Renders one passport stamp as a tappable row: a 72dp image, a title of up to two lines, and a
 * trailing external-link icon. A tap anywhere on the row calls item.onClick with item.id, so the
 * caller decides what to open for that stamp. A null image list or null title falls back to a
 * default, so a stamp with missing fields still lays out.
 */
package app.ui.backbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.PassportStamp
import app.imagemodel.ColorSource.ResourceColor as ColorResource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import design.image.NpsImage

@Composable
fun PassportItem(
    modifier: Modifier = Modifier,
    item: PassportStamp.Stamp,
) {
    // Remembered so the same interaction source survives recomposition while a press is in
    // progress.
    val interactionSource = remember { MutableInteractionSource() }
    // clip comes before clickable, so the ripple is bounded by the 16dp corners. padding comes
    // after clickable, so the horizontal inset is still touchable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
            .clip(RoundedCornerShape(16.dp))
            .then(
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = true,
                    onClick = { item.onClick.invoke(item.id) },
                )
            )
            .padding(horizontal = AppSpacing.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the first image is shown. A null list and an empty list both take the fallback
        // after ?:. The background color comes from R.color.placeholder_background through the
        // ColorResource alias of ColorSource.ResourceColor.
        NpsImage(
            modifier = Modifier.size(72.dp),
            model = ImageUiModel(
                parkCode = item.parkCode,
                imageUrl = item.images?.firstOrNull() ?: "",
                imageType = ImageType.LowLevel,
                backgroundColor = ColorResource(R.color.placeholder_background),
                ignorePlaceholder = true
            ),
            withTransition = true
        )
        // weight(1f, true) makes the title fill the space between the image and the icon, which
        // keeps the icon at the end. Text past two lines is cut with an ellipsis.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp)
                .weight(1f, true),
            text = item.title ?: "",
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // The tint is a fixed color literal, not a theme color, so unlike the row's surface and
        // text it does not change with the color scheme.
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.compose_ic_external_link),
            contentDescription = null,
            tint = Color(0xFFB8CCC1)
        )
    }

}
