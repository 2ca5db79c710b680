/*
 * Renders a section listing trails as tappable rows under an optional subtitle, and draws nothing
 * when the list is empty. popularHikes lays out the section and passes each trail to hikeItem.
 * hikeItem builds a row of thumbnail, name, location, stats and favorite toggle from that trail.
 * Taps go straight to each trail's own onClick and onFavoriteClick callbacks. The composables keep
 * no state beyond the remembered interaction sources for their click ripples.
 */
package app.trails.component2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.R as DesignSystemR
import app.image.model.ImageModel
import app.image.model.ImagePlaceholder
import app.imagemodel.ImageType
import app.image.ui.RemoteImage
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import app.trails.TrailsScreenModel
import gov.fendabex.mobileapp.R

// Clip shapes for a list item and its thumbnail.
private val itemShape = RoundedCornerShape(16.dp)
private val imageShape = RoundedCornerShape(12.dp)

/**
 * Shows trails in list order with 16dp between rows; the caller's modifier applies only to the
 * outer column, while each row gets its own 16dp horizontal inset.
 */
@Composable
fun popularHikes(
    trails: List<TrailsScreenModel.Trail>,
    modifier: Modifier = Modifier,
    subtitle: String? = null
) {
  // Returning before any layout means an empty list emits no background or padding, so the section
  // takes no space at all.
  if (trails.isEmpty()) return

  // With a subtitle, there is 24dp above it and another 24dp between it and the first row; without
  // one, the rows start 8dp below the top with no extra gap.
  Column(
      modifier =
          modifier
              .background(color = MaterialTheme.colorScheme.a())
              .padding(
                  top = if (subtitle != null) 24.dp else 8.dp,
              )
              .fillMaxWidth(),
  ) {
    if (subtitle != null) {
      Text(
          subtitle,
          modifier = Modifier.padding(start = 16.dp),
          color = MaterialTheme.colorScheme.s(),
          style = AppTextStyles.sectionSubtitle
      )
    }

    Column(
        modifier = Modifier.padding(top = if (subtitle != null) 24.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
      trails.forEach { item ->
        hikeItem(item, modifier = Modifier.padding(horizontal = 16.dp))
      }
    }
  }
}

/**
 * Builds one row whose whole surface triggers item.onClick, with the text column between an 80dp
 * thumbnail and the favorite button.
 */
@Composable
private fun hikeItem(item: TrailsScreenModel.Trail, modifier: Modifier = Modifier) {
  // clip comes before clickable, so the bounded ripple stays inside the rounded 16dp corners
  // instead of filling a square.
  Row(
      modifier =
          modifier
              .fillMaxWidth()
              .clip(itemShape)
              .clickable(
                  interactionSource = remember { MutableInteractionSource() },
                  indication = ripple(bounded = true),
                  onClick = item.onClick
              ),
      verticalAlignment = Alignment.CenterVertically
  ) {
        hikeImage(item.image, Modifier.size(80.dp))
        // weight(1f) gives the text column whatever width is left after the thumbnail and the
        // button, so a long location is cut to one ellipsized line rather than pushing the button
        // off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
        ) {
          Text(item.name, color = MaterialTheme.colorScheme.Q(), style = AppTextStyles.itemTitle)
          Text(
              item.location,
              modifier = Modifier.padding(top = 4.dp),
              color = MaterialTheme.colorScheme.s(),
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = AppTextStyles.itemSubtitle
          )
          hikeStats(
              item.difficulty,
              item.length,
              item.duration,
              Modifier.padding(top = 12.dp)
          )
        }

        // The button has its own clickable inside the row's, so a tap on it is handled by
        // onFavoriteClick instead of opening the trail.
        favoriteButton(item.isFavorite, item.onFavoriteClick, Modifier.padding(start = 8.dp))
      }
}

/**
 * A null image passes null for park code, URL and alt text, while the placeholder color and
 * mountain drawable are set either way.
 */
@Composable
private fun hikeImage(image: TrailsScreenModel.TrailImage?, modifier: Modifier = Modifier) {
  RemoteImage(
      modifier
          .clip(imageShape)
          .background(MaterialTheme.colorScheme.d0().copy(alpha = 0.1f)),
      ImageModel(
          parkCode = image?.parkCode,
          imageUrl = image?.url,
          imageType = ImageType.THUMBNAIL,
          placeholder = ImagePlaceholder.SolidColor(AppColors.placeholderBackground.toArgb()),
          placeholderImage = DesignSystemR.drawable.ic_mountain,
          crossfade = false,
          contentDescription = image?.altText
      ),
      false
  )
}

/**
 * Shows a 40dp circular tap target; isFavorite picks both the icon and its content description, so
 * the spoken label matches the icon shown.
 */
@Composable
private fun favoriteButton(
    isFavorite: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
  Box(
      modifier = modifier
          .size(40.dp)
          .clip(CircleShape)
          .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = ripple(bounded = true),
              onClick = onClick
          ),
      contentAlignment = Alignment.Center
  ) {
    Icon(
        painter = painterResource(
            if (isFavorite) DesignSystemR.drawable.ic_favorite_selected
            else DesignSystemR.drawable.ic_favorite_unselected
        ),
        contentDescription = stringResource(
            if (isFavorite) R.string.favorite_button_selected
            else R.string.favorite_button_unselected
        ),
        tint = MaterialTheme.colorScheme.L()
    )
  }
}
