/*
 * Builds the black large top app bar for the PriroTix screen, with white title and icons and a
 * back button that calls the caller's onBackClick. The title swaps between an expanded column
 * (icon, small title, large label) and a one-line collapsed label, depending on how far the
 * caller-supplied scroll behavior has collapsed the bar. The caller owns that scroll behavior, and
 * the bar only collapses when the same behavior is connected to the scrolling content.
 */
package app.ui.downloaded

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import settings.SettingsDrawables
import settings.SettingsStrings
import compose.bridge.AppTextStyles

/**
 * Compact title for the collapsed bar: the same label as the expanded layout, but one line in
 * headlineSmall so it fits the 56dp collapsed height.
 */
@Composable
private fun CollapsedPriroTixTitle() {
    Text(
        text = stringResource(SettingsStrings.priroTixLabel),
        style = AppTextStyles.headlineSmall,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PriroTixTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit,
) {
    // scrolledContainerColor matches containerColor, so the bar stays black while content scrolls
    // under it instead of switching to a scrolled tint.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Black,
        titleContentColor = Color.White,
        actionIconContentColor = Color.White,
        navigationIconContentColor = Color.White,
        scrolledContainerColor = Color.Black,
    )
    LargeTopAppBar(
        title = {
            if (scrollBehavior.state.collapsedFraction > 0.5f) {
                CollapsedPriroTixTitle()
            } else {
                ExpandedPriroTixTitle()
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        collapsedHeight = 56.dp,
        expandedHeight = 190.dp,
        scrollBehavior = scrollBehavior,
        colors = colors,
    )
}

@Composable
private fun ExpandedPriroTixTitle() {
    Column(
        modifier = Modifier.padding(start = 4.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(SettingsDrawables.priroTixIcon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(SettingsStrings.priroTixTitle),
            style = AppTextStyles.labelLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Unlike the collapsed title, this larger label may wrap to two lines before it is
        // ellipsized.
        Text(
            text = stringResource(SettingsStrings.priroTixLabel),
            style = AppTextStyles.headlineLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
