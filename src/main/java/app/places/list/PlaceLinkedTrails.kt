/*
 * Renders a place's linked trails as a column of clickable cards under a divider, and draws
 * nothing when the list is empty. PlaceLinkedTrails resolves the section label string once and
 * passes it to linkedTrailCard for each trail, so every card shows the same label above its own
 * trail name. Each card puts an 80 dp thumbnail beside the label and name, and hands taps to that
 * trail's own onClick. The card corners and the thumbnail clip use one shared 12 dp shape.
 */
package app.places.list

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

import design.image.NpsImage

import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel

import compose.bridge.AppSpacing
import compose.bridge.body
import compose.bridge.categoryGap
import compose.bridge.sectionTitle
import compose.bridge.AppTextStyles

@Composable
fun PlaceLinkedTrails(
    modifier: Modifier = Modifier,
    state: List<Place.LinkedTrail>,
) {
    // An empty list returns before the divider and padded column are composed, so no empty section
    // with a stray divider appears.
    if (state.isEmpty()) return

    // Resolved once here rather than inside each card, since every card shows this same text.
    val sectionLabel = stringResource(R.string.place_detail__place_linked_trails_label)

    Column(
        modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
    ) {
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        // The arrangement puts 12 dp between cards, so a single trail gets no gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.categoryGap, vertical = 19.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            state.forEach { trail ->
                linkedTrailCard(trail = trail, sectionLabel = sectionLabel)
            }
        }
    }
}

@Composable
private fun linkedTrailCard(
    trail: Place.LinkedTrail,
    sectionLabel: String
) {
    // Elevation is zero, so only the container color sets cards apart. In dark theme that color
    // follows the scheme, while light theme uses a fixed literal that ignores the scheme.
    Card(
        modifier = Modifier.fillMaxWidth(),
        onClick = trail.onClick,
        shape = cardShape,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSystemInDarkTheme()) {
                MaterialTheme.colorScheme.surfaceContainerLow
            } else {
                Color(0xFFF9F8EE)
            }
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The thumbnail is clipped to the card's shape. The trail name is passed as the image
            // description, and parkCode, imageUrl and the placeholder settings reach NpsImage
            // inside ImageUiModel.
            NpsImage(
                modifier = Modifier.size(width = 80.dp, height = 80.dp).clip(cardShape),
                model = ImageUiModel(
                    parkCode = trail.parkCode,
                    imageUrl = trail.imageUrl,
                    imageType = ImageType.LowLevel,
                    backgroundColor = ColorSource.ResourceColor(R.color.placeholder_image),
                    placeholderImage = R.drawable.ic_default_trail,
                    description = trail.name
                ),
                withTransition = true
            )

            // weight(1f) gives the text the width left after the 80 dp image and the 16 dp start
            // padding, so long text ellipsizes instead of squeezing the image.
            Column(
                modifier = Modifier.weight(1f).padding(start = 16.dp)
            ) {
                Text(
                    text = sectionLabel,
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.sectionTitle
                )
                // The name may wrap to two lines before it ellipsizes, while the label above is
                // capped at one.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = trail.name,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.body()
                )
            }
        }
    }
}

/**
 * The card and the thumbnail clip share this shape so their corner radii stay equal.
 */
private val cardShape = RoundedCornerShape(12.dp)
