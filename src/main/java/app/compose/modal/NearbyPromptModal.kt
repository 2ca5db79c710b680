/*
 * Shows a full-width prompt for a park the user is near. From top to bottom it has a media
 * collage, a welcome headline, a switch for offline download and a Nearby button. Every text, flag
 * and callback comes from the `prompt` inside the given `NearbyState`, and the collage comes from
 * `nearby.media`. Nothing is drawn while `prompt` is null. The private `sz` helper turns the
 * optional download size into the label beside the switch.
 */
package app.compose.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.items.ParkState.NearbyState
import park.nearby.MediumCollage
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import compose.bridge.accent
import compose.bridge.buttonContainer
import compose.bridge.buttonContent
import compose.bridge.gray
import kotlin.math.ceil

@Composable
fun NearbyPromptModal(nearby: NearbyState) {
    // A null prompt returns before anything is emitted, so callers can always place this
    // composable and it only appears once a prompt exists.
    val prompt = nearby.prompt ?: return
    val bg = MaterialTheme.colorScheme.background
    Column(Modifier.fillMaxWidth().background(bg)) {
        Spacer(Modifier.height(40.dp))
        // The collage is centred on its own and gets an empty string as its second argument along
        // with the park's media.
        MediumCollage(Modifier.align(Alignment.CenterHorizontally), "", nearby.media)
        Spacer(Modifier.height(32.dp))
        Text(
            "Welcome to ${prompt.parkName}",
            Modifier.fillMaxWidth().padding(horizontal = 48.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = AppTextStyles.headlineMedium
        )
        Spacer(Modifier.height(12.dp))
        Text(
            "Explore all the nearby experiences the park has to offer.",
            Modifier.fillMaxWidth().padding(horizontal = 48.dp),
            color = AppColors.gray,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium
        )
        Spacer(Modifier.height(32.dp))
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    "Download park for offline use",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = AppTextStyles.titleMedium
                )
                // The size line is shown only when `prompt.size` is non-null. For example, 1536.2
                // is shown as "(1.6 GB)".
                prompt.size?.let { s -> Text("(${sz(s)})", color = AppColors.gray, style = AppTextStyles.titleMedium) }
            }
            // The weighted spacer takes up all free width, so the switch sits at the row's end
            // whatever the label length.
            Spacer(Modifier.weight(1f))
            // No toggle state is kept here. The switch moves only after the caller updates
            // `withOfflineDownload` through `onOfflineChange`, and it stays disabled for a park
            // that is already offline.
            Switch(checked = prompt.withOfflineDownload,
                   onCheckedChange = prompt.onOfflineChange,
                   enabled = !prompt.isOfflinePark,
                   colors = SwitchDefaults.colors(
                       checkedThumbColor = Color(0xFFECECEC),
                       checkedTrackColor = AppColors.accent,
                       uncheckedThumbColor = Color(0xFFECECEC),
                       uncheckedTrackColor = AppColors.gray
                   ))
        }
        Spacer(Modifier.height(32.dp))
        Button(
            onClick = prompt.onNearbyClick,
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors().copy(
                containerColor = AppColors.buttonContainer,
                contentColor = AppColors.buttonContent
            )
        ) {
            Text("Nearby", style = AppTextStyles.labelLarge)
        }
        Spacer(Modifier.height(16.dp))
    }
}

// Formats a size given in megabytes as whole MB, or as GB with one decimal
private fun sz(d: Double): String {
    // Rounding up happens first, so no size shows as smaller than it is: 0.2 becomes "1 MB", while
    // 0.0 stays "0 MB".
    val mb = ceil(d)
    if (mb < 1000.0) return "${mb.toInt()} MB"
    // Rounded sizes from 1000 to 1023 MB are shown as "1.0 GB" instead of a four-digit MB count.
    if (mb < 1024.0) return "1.0 GB"
    // Converts at 1024 MB per GB and rounds up to one decimal. For example, 1537 / 1024 ≈ 1.501,
    // times 10 gives 15.01, rounded up to 16, which gives "1.6 GB". A value of 2048 gives "2.0
    // GB".
    return "${ceil(mb / 1024 * 10.0) / 10.0} GB"
}
