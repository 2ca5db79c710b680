/*
 * Shows a small dark, rounded badge with a white icon and bold label for a map layer item, picking
 * the icon and text from the item's concrete type. The overload taking a LayerItem turns each
 * supported type into an icon and a label, then hands them to the overload taking a Painter and a
 * String, which does the layout. Nothing is drawn when the item is another type or its label
 * source is null.
 */
package app.badge

import gov.fendabex.mobileapp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.amenities2.LayerItem
import app.amenities2.MediaItem
import app.amenities2.ParkImageItem
import app.amenities2.TourMedia
import app.theme3.AppFonts

@Composable
fun BadgeCardView(
    modifier: Modifier = Modifier,
    item: LayerItem
) {
    // The when is a statement with no else branch, so unmatched item types fall through and
    // compose nothing.
    when (item) {
        is TourMedia -> item.description?.let {
            // Audio tour media and plain media items both use their description as the label, but
            // they get different play and camera icons.
            BadgeCardView(
                modifier = modifier,
                badgeDrawable = painterResource(com.mapbox.maps.R.drawable.mapbox_ic_audio_play),
                badgeText = it
            )
        }
        is MediaItem -> item.description?.let {
            BadgeCardView(
                modifier = modifier,
                badgeDrawable = painterResource(com.mapbox.maps.R.drawable.mapbox_ic_camera),
                badgeText = it
            )
        }
        is ParkImageItem -> item.order?.let {
            // The order value goes through toInt before display, so the badge always shows an
            // integer string rather than the raw value.
            BadgeCardView(
                modifier = modifier,
                badgeDrawable = painterResource(com.mapbox.maps.R.drawable.mapbox_ic_image),
                badgeText = it.toInt().toString()
            )
        }
    }
}

@Composable
fun BadgeCardView(
    modifier: Modifier = Modifier,
    badgeDrawable: Painter,
    badgeText: String
) {
    // The order of the modifiers matters: the outer 8dp padding sits outside the background as a
    // margin, and the second 4dp padding insets the content inside the 70% opaque black fill.
    Row(
        modifier = modifier
            .padding(8.dp)
            .background(
                color = Color.Black.copy(alpha = 0.7f),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The content description is null because the label beside the icon carries the meaning.
        Icon(
            painter = badgeDrawable,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color.White,
        )
        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = badgeText,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
    }
}
