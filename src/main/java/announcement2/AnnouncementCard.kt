/*
 * Renders a Compose card for one Announcement: an optional background image, then a vertically
 * centered column with a label pill, title and description tinted with the announcement's color,
 * and a full-width action button at the bottom. The caller owns the selection state, so the card
 * only shows it in the button text and reports taps through onClick; any toggling has to happen
 * upstream.
 */
package announcement2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home3.Announcement
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import announcement.AnnouncementImage
import gov.fendabex.mobileapp.R
import app.park.format.format

@Composable
fun AnnouncementCard(
    modifier: Modifier = Modifier,
    announcement: Announcement,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Box children stack in declaration order, so the image drawn first sits beneath the Column;
    // the transparent rounded background paints nothing visible and does not clip the image.
    Box(
        modifier = modifier.background(Color.Transparent, RoundedCornerShape(20.dp))
    ) {
        // Background image behind the content
        announcement.image?.let { resource ->
            AnnouncementImage(Modifier.align(Alignment.Center), resource)
        }

        // Content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Safe cast: if textInformation is null or any other Content type, textInfo is null
            // and the label, title and description are all skipped, leaving only the button in the
            // centered column.
            val textInfo = announcement.textInformation as? Announcement.Content.TextInformation
            if (textInfo != null) {
                // Label pill tinted with the announcement's color
                Text(
                    text = stringResource(R.string.announcement_label),
                    modifier = Modifier
                        .background(
                            Color(textInfo.color.argb).copy(alpha = 0.06f),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    color = Color(textInfo.color.argb),
                    style = AppTextStyles.labelSmall
                )
                // Title and description reuse the label's color; the title stops at two lines and
                // the description at four, each ending in an ellipsis, so long text cannot grow
                // the column without limit and crowd out the button.
                Text(
                    text = textInfo.title.format(),
                    modifier = Modifier.padding(top = AppSpacing.small),
                    color = Color(textInfo.color.argb),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.headlineLarge
                )
                Text(
                    text = textInfo.description.format(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color(textInfo.color.argb),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = AppTextStyles.bodyLarge
                )
            }

            // Action button
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(AppColors.primary, RoundedCornerShape(28.dp))
                    .then(
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = { onClick() }
                        )
                    )
            ) {
                // The label picks one of two string resources from selected, so selected = true
                // shows announcement_selected and false shows announcement_unselected; the
                // button's color and shape stay the same in both states.
                Text(
                    text = stringResource(
                        if (selected) R.string.announcement_selected else R.string.announcement_unselected
                    ),
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.onPrimary,
                    style = AppTextStyles.labelLarge
                )
            }
        }
    }
}
