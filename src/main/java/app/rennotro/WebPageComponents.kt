/*
 * Compose pieces for a web page screen: a large bold title, a grey pill-shaped offline notice with
 * a cloud icon, and a centred load-failure message. titleError stacks the optional title above the
 * label that matches the page's load progress. Only the offline and failed-to-load states add a
 * label, so any other progress shows the title alone, or nothing if no title is given.
 */
package app.rennotro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.webpage.WebPageState
import gov.fendabex.mobileapp.R

/**
 * The background is applied before the padding, so the grey rounded fill also covers the 8dp by
 * 4dp inset around the icon and text.
 */
@Composable
private fun cloudErrorLabel(modifier: Modifier = Modifier, text: String) {
    // The icon and text sit 8dp apart and are centred vertically, so the icon lines up with the
    // small 12sp text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(Color(0xFF999999), RoundedCornerShape(25.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Icon(
            painterResource(R.drawable.ic_cloud),
            "ic_cloud",
            tint = Color.White
        )
        Text(
            text,
            modifier = Modifier,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.fontFamilyResolver
        )
    }
}

/**
 * Uses a fixed light-grey colour and centred alignment; the caller decides width and spacing
 * through the modifier.
 */
@Composable
fun failedToLoadLabel(modifier: Modifier) {
    Text(
        stringResource(R.string.text_problem_loading_page),
        modifier = modifier,
        color = Color(0xFFADADAD),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTextStyles.fontFamilyResolver,
        textAlign = TextAlign.Center
    )
}

/**
 * Colour comes from the current MaterialTheme onSurface value, so the title follows the active
 * colour scheme.
 */
@Composable
fun title(modifier: Modifier = Modifier, title: String) {
    Text(
        title,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTextStyles.fontFamilyResolver,
        letterSpacing = 0.sp
    )
}

/**
 * The column fills the width of whatever modifier is passed. When a title is present, it gets 12dp
 * of space below it before the status label.
 */
@Composable
fun titleError(modifier: Modifier, progress: WebPageState.Progress, mainTitle: String? = null) {
    Column(modifier.fillMaxWidth()) {
        if (mainTitle != null) {
            title(
                title = mainTitle,
                modifier = Modifier
                    .padding(horizontal = AppSpacing.defaultSpacing)
                    .padding(bottom = 12.dp)
            )
        }
        // Any progress state other than the two error types falls to the empty branch and draws
        // nothing here.
        when (progress) {
            is WebPageState.Progress.OfflineModeError -> {
                cloudErrorLabel(
                    text = stringResource(R.string.msg_offline_mode),
                    modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing)
                )
            }
            is WebPageState.Progress.FailedToLoadError -> {
                // fillMaxWidth lets TextAlign.Center centre the text across the screen. The 100dp
                // top padding pushes the message well below the title.
                failedToLoadLabel(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 100.dp)
                        .padding(horizontal = AppSpacing.defaultSpacing)
                )
            }
            else -> {}
        }
    }
}
