/*
 * Draws the top header of the tour listing: a background image filling a box, overlaid by a column
 * with the park name, a fixed subtitle and, when known, a tour count. telteTraHeader first sets an
 * opaque status bar colour chosen from the system theme, then lays out the box. The image takes
 * the box's size without setting it, so the text column alone decides the header's height.
 */
package app.tours.listing

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.headerCaption
import compose.bridge.headerSubtitle
import compose.bridge.headerTitle
import compose.bridge.statusBarDark
import compose.bridge.statusBarLight
import app.ui.compose.StatusBars
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra
import image.ResourceImage

@Composable
fun telteTraHeader(
    modifier: Modifier = Modifier,
    header: TelteTra.Header
) {
    // The theme colour is handed over as the Long form of its packed Color value, together with
    // the current composer.
    StatusBars.opaqueStatusBar(
        when {
            isSystemInDarkTheme() -> AppColors.statusBarDark
            else -> AppColors.statusBarLight
        }.value.toLong(), currentComposer, 0
    )
    Box(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.background)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The drawable also follows the system theme; Crop scales it to cover the whole box,
        // trimming edges instead of leaving empty bands.
        ResourceImage(
            when {
                isSystemInDarkTheme() -> R.drawable.static_mapletree_big
                else -> R.drawable.anim_mapletree_big
            },
            null,
            Modifier.fillMaxWidth().matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 72 dp top padding starts the park name well below the top edge of the image.
            Text(
                text = header.parkName,
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.headerTitle,
                modifier = Modifier.padding(top = 72.dp)
                    .padding(horizontal = AppSpacing.defaultSpacing)
            )
            Text(
                text = stringResource(id = R.string.tour_listing_header_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTextStyles.headerSubtitle,
                modifier = Modifier.padding(top = 12.dp)
                    .padding(horizontal = AppSpacing.defaultSpacing)
            )
            // A null count drops the caption and its 16 dp bottom padding, so the header then ends
            // directly under the subtitle.
            if (header.toursCount != null) {
                // The count is passed twice, once as the quantity that picks the plural form and
                // once as the format argument, so a count of 3 selects the form the locale uses
                // for 3 and fills 3 into it.
                Text(
                    text = pluralStringResource(
                        R.plurals.home_tours_count,
                        header.toursCount,
                        header.toursCount
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTextStyles.headerCaption,
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp)
                        .padding(horizontal = AppSpacing.defaultSpacing)
                )
            }
        }
    }
}
