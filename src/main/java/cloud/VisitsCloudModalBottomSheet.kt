/*
 * Shows a bottom sheet with steps for bringing cloud photo backups onto the device so that park
 * visits can be created from them. VisitCloudModalBottomSheet holds the sheet state and a
 * coroutine scope. It hands the content a back callback that first animates the sheet closed and
 * then calls the caller's onClickBack. Confirm goes straight to the caller without hiding the
 * sheet. Swipe or outside-tap dismissals call onClickBack directly, without the hide step.
 */
package cloud

import androidx.compose.material3.ModalBottomSheet

import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.theme3.DefaultContentPadding

import app.ui.mapoverlay.IconResIds
import app.ui.mapoverlay.TextIconResIds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A 40dp circle filled with the theme background, with the back arrow centred in it. Because
 * clickable comes after size, the whole 40dp box is the tap target.
 */
@Composable
private fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = CircleShape,
            ).clickable(onClick = onClick),
    ) {
        Icon(
            painter = painterResource(id = IconResIds.backArrow),
            contentDescription = stringResource(id = TextIconResIds.backDescription),
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * clip comes before clickable so the ripple stays inside the circle. padding comes after clickable
 * so the 14dp vertical padding is still tappable. The height comes from the caller's modifier,
 * which is 48dp in the content below.
 */
@Composable
fun ConfirmButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .background(
                color = AppColors.color02,
                shape = CircleShape,
            ).clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "Ok",
                modifier = Modifier,
                color = AppColors.color09,
                style = AppTextStyles.labelLargeAlt,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VisitCloudModalBottomSheet(
    onClickConfirm: () -> Unit,
    onClickBack: () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet opens fully expanded, and hide() goes straight to
    // hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // This scope is tied to the composition, so a hide started by dismissSheet is cancelled if
    // this composable leaves the screen.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onClickBack,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = DefaultContentPadding.getDefaultPadding(),
        dragHandle = null,
    ) {
        VisitCloudModalBottomSheetContent(
            onClickConfirm = onClickConfirm,
            onClickBack = { dismissSheet(scope = scope, sheetState = sheetState, onClickBack) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VisitCloudModalBottomSheetContent(
    onClickConfirm: () -> Unit,
    onClickBack: () -> Unit,
) {
    // Body text uses onSurfaceVariant in dark theme and AppColors.color35 in light theme. The
    // heading uses onSurface in both themes.
    val textColor = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.onSurfaceVariant
    } else {
        AppColors.color35
    }
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(AppSpacing.defaultSpacing),
    ) {
        BackButton(onClick = onClickBack)

        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Download Photo backups to create park visits", color = MaterialTheme.colorScheme.onSurface, style = AppTextStyles.headlineSmall)
        Spacer(modifier = Modifier.height(18.dp))
        // The double newlines put a blank line between the three instructions.
        Text(
            text = "Type “National Parks” in Google Photos or other cloud backup apps\n\n" +
                    "Select photos taken in National Parks and save them back to your device. 1 photo per visit will create an entry\n\n" +
                    "Settings > Rescan to create visits from downloaded photos",
            color = textColor,
            style = AppTextStyles.bodyLarge,
        )
        Spacer(modifier = Modifier.height(18.dp))
        // contentDescription is null, so accessibility services skip this image. The 12dp end
        // padding is applied before the 200dp width, giving a 212dp box that is centred. The image
        // therefore sits 6dp left of centre. FillWidth scales the height to keep the picture's
        // aspect ratio.
        Image(painter = painterResource(id = IconResIds.cloudBackupIllustration), contentDescription = null, Modifier.padding(end = 12.dp).width(200.dp).align(
            Alignment.CenterHorizontally), contentScale = ContentScale.FillWidth)
        Spacer(modifier = Modifier.height(24.dp))
        ConfirmButton(modifier = Modifier.fillMaxWidth().height(48.dp), onClick = onClickConfirm)
    }
}

// Hides the sheet, then reports the back click once the hide animation has finished.
@OptIn(ExperimentalMaterial3Api::class)
private fun dismissSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onClickBack: () -> Unit,
) {
    scope.launch {
        sheetState.hide()
        // This runs only after hide() returns. If the scope is cancelled mid-animation, hide()
        // throws a cancellation and onClickBack is never called.
        onClickBack()
    }
}
