/*
 * Renders the bottom-sheet body for a trail PDF map. It stacks a header with a close action, a
 * fixed-size cover image, an optional file-size line and one primary button. The button's label
 * and enabled state follow the download flags. The composable keeps no state of its own: it only
 * reads item, isDownloading and isDownloaded and forwards taps to onCloseClick and onPrimaryClick.
 */
package app.ui.trailsmap

import gov.fendabex.mobileapp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.TextActionButton
import app.format2.ByteCountFormatter
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.MediumLevel
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.theme3.BottomSheetShape
import app.trails.TrailsScreenModel
import maptoggle.MapToggleBottomSheetHeader
import design.image.NpsImage as AppImage

@Composable
public fun TrailsPdfMapDetailsContent(
  item: TrailsScreenModel.TrailsPdfMapItem,
  isDownloading: Boolean,
  isDownloaded: Boolean,
  onCloseClick: () -> Unit,
  onPrimaryClick: () -> Unit
) {
    // The background comes before navigationBarsPadding in the chain, so the surface colour fills
    // the padded area under the navigation bar while the children are inset above it.
    Column(
      modifier = Modifier
          .fillMaxWidth()
          .background(MaterialTheme.colorScheme.surface, BottomSheetShape)
          .navigationBarsPadding()
    ) {
      MapToggleBottomSheetHeader(title = item.title, onClose = onCloseClick)
      Spacer(modifier = Modifier.height(12.dp))
      // The height is set: the image node (Glide compose) can't measure a free height while it
      // shows a placeholder colour, which has no size of its own.
      AppImage(
          modifier = Modifier
              .width(200.dp)
              .height(200.dp)
              .clip(RoundedCornerShape(12.dp))
              .align(Alignment.CenterHorizontally),
          model = ImageUiModel(
              parkCode = null,
              imageUrl = item.coverUrl,
              imageType = MediumLevel,
              backgroundColor = ColorSource.ResourceColor(R.color.image_placeholder)
          ),
          withTransition = false
      )
      Spacer(modifier = Modifier.height(16.dp))
      // The size row is skipped when downloadSizeMb is null or not positive. For 2.5 MB, 2.5 *
      // 1024 * 1024 gives 2621440 bytes, and that value goes to formatBytes. toInt drops any
      // fractional byte.
      item.downloadSizeMb?.takeIf { it > 0 }?.let { sizeMb ->
        val bytes = (sizeMb.toDouble() * 1024 * 1024).toInt()
        Text(
            text = stringResource(R.string.trails_map_file_size_format, ByteCountFormatter.INSTANCE.formatBytes(bytes)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.defaultSpacing),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.bodyMedium.fontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Start,
        )
      }
      // The branches are checked in order, so isDownloading wins when both flags are true and the
      // label reads downloading rather than open.
      val buttonText = when {
          isDownloading -> stringResource(R.string.downloading)
          isDownloaded -> stringResource(R.string.trails_map_open_action)
          else -> stringResource(R.string.trails_download_action)
      }
      // The same onPrimaryClick serves both download and open, so the caller must choose the
      // action from its own state. Taps are disabled while isDownloading is true.
      TextActionButton(
          modifier = Modifier.padding(16.dp),
          text = buttonText,
          enabled = !isDownloading,
          onClick = onPrimaryClick
      )
    }
  }
