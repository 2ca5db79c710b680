/*
 * Shows a section header above a horizontally scrolling row of rounded, tappable image tiles, or
 * draws nothing when there are no images. The image collection is turned into a list once per
 * composition, and that list drives the lazy row. Each tile is keyed by its image id and loads its
 * picture with a transition. A tap hands the tapped image back to the click listener carried by
 * the same Images object that supplied the items.
 */
package app.events.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.eventdetails.EventDetails
import compose.bridge.AppSpacing
import design.image.NpsImage

@Composable
fun EventDetailsImagesSection(
    title: String,
    images: EventDetails.Images, modifier: Modifier = Modifier
) {
    // The list feeds the items(...) call below; returning on an empty list means neither the
    // header nor the outer padding takes any space.
    val imageList = images.items.toList()
    if (imageList.isEmpty()) return

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 21.dp)
    ) {
        EventDetailsSectionHeader(
            text = title,
            modifier = Modifier
                .padding(
                    horizontal = AppSpacing.defaultSpacing
                )
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Keying by id lets the row keep each tile's remembered state when items move; ids
            // must be unique within the list, because LazyRow rejects duplicate keys.
            items(
                items = imageList,
                key = { it.id }
            ) { image ->
                val interactionSource = remember { MutableInteractionSource() }
                val rippleIndication = ripple(bounded = true)
                Box(
                    modifier = Modifier
                        .size(width = 251.dp, height = 146.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = rippleIndication,
                        ) {
                            // The listener gets the exact image object for this tile, not its
                            // index.
                            images.onClickListener(image)
                        }
                ) {
                    NpsImage(
                        modifier = Modifier
                            .fillMaxSize(),
                        model = image.image,
                        withTransition = true
                    )
                }
            }
        }
    }
}
