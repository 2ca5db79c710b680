/*
 * Renders the download confirmation modal as a scrollable column: a close button, a title and
 * description, an optional size line, and then either a confirm button or a restriction banner.
 * The caller decides both optional parts through nullable parameters. The two click callbacks are
 * passed unchanged to the buttons. The icon and button-label content come from
 * DownloadConfirmationComposables, and formatSize turns the megabyte figure into the text that is
 * shown.
 */
package app.compose.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.LowDataModeBanner
import app.network2.ConnectivityMonitor
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import kotlin.math.ceil
import gov.fendabex.mobileapp.R

/**
 * Content for the download confirmation modal.
 */
@Composable
@Suppress("LongMethod")
fun DownloadConfirmationModalContent(
    downloadSize: Double?,
    restrictionReason: ConnectivityMonitor.ConnectionState.RestrictionReason?,
    onCloseClick: () -> Unit,
    onConfirmationClick: () -> Unit
) {
    // Background is applied before verticalScroll, so it fills the visible area rather than only
    // the scrolled content.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.a)
            .verticalScroll(rememberScrollState())
    ) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.padding(vertical = 8.dp),
            content = DownloadConfirmationComposables.closeIconComposable
        )

        Column {
            Text(
                text = stringResource(R.string.download_confirmation_title),
                modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
                color = MaterialTheme.colorScheme.s,
                fontSize = 22.sp,
                fontWeight = FontWeight.b,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 27.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.download_confirmation_description),
                modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
                color = MaterialTheme.colorScheme.Q,
                fontSize = 16.sp,
                fontWeight = FontWeight.d,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )

            // The size line appears only when a size is given; a size of 0.0 still shows, as "0
            // MB".
            if (downloadSize != null) {
                Text(
                    text = stringResource(R.string.download_confirmation_size, formatSize(downloadSize)),
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.Q,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.f,
                    fontFamily = AppTextStyles.fontFamily,
                    letterSpacing = 0.sp,
                    lineHeight = 22.sp
                )
            }

            // A non-null restriction reason replaces the confirm button with the banner, so this
            // content offers no way to reach onConfirmationClick while a restriction is reported.
            if (restrictionReason == null) {
                Button(
                    onClick = onConfirmationClick,
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .padding(top = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = AppColors.buttonContainer,
                        contentColor = AppColors.buttonContent
                    ),
                    content = DownloadConfirmationComposables.buttonComposable
                )
            } else {
                // The banner receives the same reason that selected it and the same horizontal and
                // vertical padding as the button it replaces.
                LowDataModeBanner(
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .padding(top = 16.dp, bottom = 16.dp),
                    restrictionReason = restrictionReason
                )
            }
        }
    }
}

/**
 * Formats a size in MB to a readable string.
 */
private fun formatSize(sizeMb: Double): String {
    // Rounding up first means any fraction counts as a whole megabyte: 0.2 becomes 1 MB and 299.1
    // becomes 300 MB.
    val ceilMb = ceil(sizeMb)
    return when {
        ceilMb < 1000 -> "${ceilMb.toInt()} MB"
        // Rounded values from 1000 to 1023 are shown as 1.0 GB instead of a four-digit megabyte
        // count, even though they are below 1024 MB.
        ceilMb < 1024 -> "1.0 GB"
        else -> {
            // Gigabytes are 1024 MB each and round up to one decimal: 1500 gives 1.4648, times 10
            // is 14.648, the ceiling is 15, and dividing by 10 gives 1.5 GB; 2048 gives exactly
            // 2.0 GB.
            val sizeGb = ceilMb / 1024
            // Ceil to 1 decimal place
            val ceilGb = (ceil(sizeGb * 10) / 10)
            "$ceilGb GB"
        }
    }
}
