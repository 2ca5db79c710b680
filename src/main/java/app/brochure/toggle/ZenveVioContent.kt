/*
 * Renders the detail sheet for one brochure map. ZenveVio observes the view model's LiveData and
 * hands each non-null value to ZenveVioContent. ZenveVioContent draws a header, a clickable cover
 * image, lines for download size and pixel size, and then either a low-data banner or an action
 * button. All data and callbacks come from the ZenveVioModel. The button's label and enabled flag
 * are derived from the map's state.
 */
package app.brochure.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.LowDataModeBanner
import app.compose.TextActionButton
import app.format2.ByteCountFormatter
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import app.imagemodel.MediumLevel
import app.layers.brochure.ZenveVioModel
import compose.bridge.AppTextStyles
import app.theme3.DefaultContentPadding
import maptoggle.MapToggleBottomSheetHeader
import design.image.NpsImage
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.ZenveVioState.State
import toggle.view.brochure.ZenveVioViewModel

@Composable
fun ZenveVio(
    modifier: Modifier = Modifier,
    viewModel: ZenveVioViewModel,
) {
    // observeAsState yields null until the LiveData holds a value, so nothing is drawn before the
    // first model arrives.
    val state = viewModel.state.observeAsState().value
    state?.let { ZenveVioContent(modifier, state) }
}

@Composable
fun ZenveVioContent(
    modifier: Modifier = Modifier,
    state: ZenveVioModel,
) {
    val zenveVioState = state.brochureState
    // mapState is null whenever brochureState is null, and the label mapping below treats that
    // case like NONE.
    val mapState = zenveVioState?.state
    Column(modifier = modifier
        .fillMaxWidth()
        .background(
            MaterialTheme.colorScheme.surface,
            DefaultContentPadding.getDefaultPadding()
        )
        .navigationBarsPadding()
    ) {
        // A missing map falls back to an empty title, so the header and its close action still
        // appear.
        MapToggleBottomSheetHeader(title = state.brochureState?.map?.title ?: "", onClose = state.onClose)
        Spacer(modifier = Modifier.padding(12.dp))
        // The interaction source is remembered so it survives recompositions, and the ripple stays
        // tied to the same image.
        val interactionSource = remember { MutableInteractionSource() }
        // The minimum height keeps Glide's measure finite while the colour placeholder, which has
        // no size of its own, stands in for the cover.
        NpsImage(Modifier
            .width(200.dp)
            .heightIn(min = 1.dp)
            .clip(RoundedCornerShape(12.dp))
            .align(Alignment.CenterHorizontally)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true)
            ) {
                // The click forwards to onImageClick without passing any data from the map.
                state.onImageClick()
            },
            ImageUiModel(
                parkCode = null,
                imageUrl = state.brochureState?.map?.coverURL,
                imageType = MediumLevel,
                backgroundColor = ColorSource.ResourceColor(R.color.brandColorbackgroundPrimaryContainer10)
            ),
            false
        )
        Spacer(modifier = Modifier.padding(12.dp))
        // This line appears only when a map is present. The map's fileSize goes to
        // ByteCountFormatter, so the entry with fileSize 303 shows whatever string formatBytes
        // returns for 303.
        state.brochureState?.map?.let { ByteCountFormatter.INSTANCE.formatBytes(it.fileSize) }?.let { fileSize ->
            Text(
                text = "Download size: $fileSize",
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
            )
        }
        // When sizeAsString yields null, the pixel-size line is left out while the download-size
        // line can still appear.
        state.brochureState?.map?.sizeAsString()?.let {
            Text(
                text = "Size (pixels): $it",
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
            )
        }
        // When isNone is true, the banner takes the button's place and shows reducedReason, so no
        // download or delete action is offered.
        if (state.isNone) {
            LowDataModeBanner(
                modifier = Modifier.padding(16.dp),
                reason = state.reducedReason
            )
        } else {
            // The label is "Download" for NONE or a null state, "Delete" for DOWNLOADED or
            // SELECTED, and "Downloading…" while DOWNLOADING. For example, SELECTED("") gives
            // "Delete".
            val tb = when (mapState) {
                State.NONE -> "Download"
                is State.DOWNLOADED,
                is State.SELECTED -> "Delete"
                State.DOWNLOADING -> "Downloading…"
                null -> "Download"
            }
            // The button is disabled only during DOWNLOADING, which blocks repeated taps
            // mid-download. The same onDownload callback is wired whether the label reads Download
            // or Delete.
            TextActionButton(
                modifier = Modifier.padding(16.dp),
                text = tb,
                enabled = mapState != State.DOWNLOADING,
                onClick = state.onDownload
            )
        }
        // The spacer sits inside the column that already has navigation-bar padding, so this 16 dp
        // gap is added on top of that inset.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
