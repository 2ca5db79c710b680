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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.compose.StatusBars
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra
import image.ResourceImage

@Composable
fun telteTraHeader(
    modifier: Modifier = Modifier,
    header: TelteTra.Header
) {
    // The status bar colour follows the system dark setting, matching the theme-based image choice
    // below.
    StatusBars.opaqueStatusBar(
        color = when {
            isSystemInDarkTheme() -> AppColors.statusBarDark
            else -> AppColors.statusBarLight
        }
    )
    Box(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.a())
            .fillMaxWidth(),
        contentAlignment = Alignment.o()
    ) {
        // The dark theme gets the static image and the light theme the animated one.
        ResourceImage(
            when {
                isSystemInDarkTheme() -> R.drawable.static_mapletree_big
                else -> R.drawable.anim_mapletree_big
            },
            null,
            Modifier.fillMaxWidth().matchParentSize(),
            contentScale = ContentScale.a()
        )
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.h(),
            horizontalAlignment = Alignment.k()
        ) {
            Text(
                text = header.parkName,
                color = MaterialTheme.colorScheme.L(),
                style = AppTextStyles.headerTitle,
                modifier = Modifier.padding(top = 72.dp)
                    .padding(horizontal = AppSpacing.standard)
            )
            Text(
                text = stringResource(id = R.string.tour_listing_header_subtitle),
                color = MaterialTheme.colorScheme.s(),
                style = AppTextStyles.headerSubtitle,
                modifier = Modifier.padding(top = 12.dp)
                    .padding(horizontal = AppSpacing.standard)
            )
            // With no count, the caption and its 16.dp bottom padding are dropped, so the subtitle
            // ends the header.
            if (header.toursCount != null) {
                // The count is passed twice: first to pick the plural form, then as the number to
                // insert.
                Text(
                    text = pluralStringResource(
                        R.plurals.home_tours_count,
                        header.toursCount,
                        header.toursCount
                    ),
                    color = MaterialTheme.colorScheme.s(),
                    style = AppTextStyles.headerCaption,
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp)
                        .padding(horizontal = AppSpacing.standard)
                )
            }
        }
    }
}
