/*
 * Draws a full-width header for geyser predictions. A background drawable is cropped to fill the
 * header, and a centered column sits on top with the park name, a fixed title string and the
 * description. The name and description come from the passed state. The image uses
 * matchParentSize, so it takes the Box's size instead of setting it, and the Column's content
 * decides how tall the header is.
 */
package app.geyser.ui

import gov.fendabex.mobileapp.R
import app.compose.safeTopPadding
import app.geyser.GeyserPredictionsState
import design.drawable.DrawableImage
import compose.bridge.AppTextStyles
import app.ui.compose.DarkStatusBarTint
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun GeyserHeader(
    modifier: Modifier = Modifier,
    header: GeyserPredictionsState
) {
    // A null or blank value becomes a single space, so the Text always gets non-blank content. The
    // description on the next line follows the same rule.
    val parkName = header.parkName.orEmpty().ifBlank { " " }
    val description = header.description.orEmpty().ifBlank { " " }

    DarkStatusBarTint()

    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Dark theme picks geyser_header_bg, and any other theme picks geyser_header_bg_animated.
        val headerBg = if (isSystemInDarkTheme()) R.drawable.geyser_header_bg else R.drawable.geyser_header_bg_animated
        DrawableImage(
            id = headerBg,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .safeTopPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This 72dp padding is added on top of the column's safeTopPadding, so the name starts
            // 72dp below whatever inset that modifier applies.
            Text(
                text = parkName,
                modifier = Modifier
                    .padding(top = 72.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTextStyles.labelMediumAlt
            )
            Text(
                text = stringResource(id = R.string.geyser_title),
                modifier = Modifier
                    .padding(top = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTextStyles.headlineLarge
            )
            // The 16dp bottom padding is the header's lower margin, because the column's height
            // sets the Box height.
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTextStyles.labelLarge
            )
        }
    }
}
