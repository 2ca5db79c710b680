/*
 * Draws a small overlay badge for a layer item. BadgeCardView picks an icon and a label based on
 * the item's concrete type, then passes both to BadgeText, which lays them out side by side on a
 * translucent dark rounded background. An item of any other type, or one whose label source is
 * null, emits no composable at all, so the caller gets an empty slot rather than an empty badge.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.fendabex.mobileapp.R
import app.amenities2.LayerItem
import app.amenities2.MediaItem
import app.amenities2.ParkImageItem
import app.amenities2.TourMedia
import app.theme3.AppFonts

@Composable
fun BadgeCardView(modifier: Modifier = Modifier, item: LayerItem) {
    // Only these three subtypes get a badge: the when tests them in order, and every other
    // LayerItem falls through to the empty else branch.
    when (item) {
        is MediaItem -> {
            // The description is the label here, so a media item with a null description shows no
            // badge even though its type matches.
            item.description?.let {
                BadgeText(
                    modifier = modifier,
                    badgeDrawable = painterResource(R.drawable.ic_badge_media),
                    badgeText = it
                )
            }
        }

        is TourMedia -> {
            item.description?.let {
                BadgeText(
                    modifier = modifier,
                    badgeDrawable = painterResource(R.drawable.ic_badge_tour),
                    badgeText = it
                )
            }
        }

        is ParkImageItem -> {
            // Park images are labelled with their numeric order instead of a description, so an
            // order of 3 shows the text 3, and a null order shows nothing.
            item.order?.let { order ->
                BadgeText(
                    modifier = modifier,
                    badgeDrawable = painterResource(R.drawable.ic_badge_park_image),
                    badgeText = order.toString()
                )
            }
        }

        else -> {}
    }
}

@Composable
fun BadgeText(modifier: Modifier = Modifier, badgeDrawable: Painter, badgeText: String) {
    // Background comes before padding in the chain, so the 40% black tint also fills the 4dp inner
    // margin around the icon and text.
    Row(
        modifier = modifier.background(
            color = Color.Black.copy(alpha = 0.4f), shape = RoundedCornerShape(4.dp)
        ).padding(4.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description makes accessibility services skip the icon and read only the
        // adjacent text.
        Icon(
            painter = badgeDrawable,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color.LightGray
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = badgeText,
            color = Color.LightGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily
        )
    }
}
