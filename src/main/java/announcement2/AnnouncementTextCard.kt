/*
 * Renders an announcement as a rounded card with an "Improvements" label, one title and
 * description pair for each entry of the announcement's list content, and an action button across
 * the bottom. The outer Box stacks the content Column, the fade overlay and the button in that
 * order, so each later child draws over the earlier ones. The button text depends on isPrimary,
 * and a tap is passed to onClick.
 */
package announcement2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import app.home3.Announcement
import app.park.format.format
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

/**
 * The caller's modifier sizes only the outer Box, and the inner Column fills it.
 */
@Composable
fun AnnouncementTextCard(
    modifier: Modifier = Modifier,
    announcement: Announcement,
    isPrimary: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier.background(
            color = AppColors.color37,
            shape = RoundedCornerShape(20.dp)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This chip has no width modifier, so it is as wide as its text plus 8dp on each side.
            Box(
                modifier = Modifier
                    .background(AppColors.color09, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 5.dp),
            ) {
                Text(
                    "Improvements",
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.color04,
                    style = AppTextStyles.labelLarge
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            (announcement.textInformation as? Announcement.Content.ListInformation)?.let {
                // Only ListInformation content shows entries; any other content type leaves this
                // area empty. Each element is cast to TextInformation, so the list is expected to
                // hold only that type.
                it.list.forEach { item ->
                    AnnouncementsTextCardItem(item as Announcement.Content.TextInformation)
                    // This spacer also follows the last entry, so 20dp plus the 48dp tail sit
                    // below it.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            // The tail space keeps the last entry clear of the button. The button is 44dp tall and
            // sits 24dp above the bottom, a 68dp band, while this 48dp gap plus the Column's 24dp
            // bottom padding gives 72dp.
            Spacer(modifier = Modifier.height(48.dp))
        }

        // Fade-out overlay behind the bottom button
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(0.4f)
                .background(
                    Brush.verticalGradient(listOf(Color(0x00F5F4EE), Color(0xFFF5F4EE))),
                    RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp)
                )
        )

        // Padding comes before background and clickable, so the fill and the tap area cover only
        // the inner 44dp strip, not the 24dp margins. Because this Box comes after the overlay, it
        // draws on top of the fade.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp)
                .height(44.dp)
                .background(AppColors.color09, RoundedCornerShape(28.dp))
                .then(
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = { onClick() }
                    )
                )
        ) {
            Text(
                stringResource(
                    when {
                        // True selects the primary message resource, and false falls through to
                        // the secondary one.
                        isPrimary -> R.string.ANNOUNCEMENT_ITEM_STATE_PRIMARY_MESSAGE
                        else -> R.string.ANNOUNCEMENT_ITEM_STATE_SECONDARY_MESSAGE
                    }
                ),
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.color11,
                style = AppTextStyles.labelMediumAlt
            )
        }
    }
}

/**
 * Draws one entry as the title with the description 4dp below it. Both strings go through format()
 * before display.
 */
@Composable
private fun AnnouncementsTextCardItem(item: Announcement.Content.TextInformation) {
    Column(
        modifier = Modifier.Companion.fillMaxWidth()
    ) {
        Text(
            text = item.title.format(),
            color = AppColors.color04,
            style = AppTextStyles.titleMedium
        )
        Text(
            text = item.description.format(),
            modifier = Modifier.Companion.padding(top = 4.dp),
            color = AppColors.color04,
            style = AppTextStyles.bodyMedium
        )
    }
}
