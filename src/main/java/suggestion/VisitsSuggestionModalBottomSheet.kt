/*
 * Shows a full-height modal bottom sheet that suggests a feature. The sheet holds a scrolling
 * column with an image, a "New feature" tag, a title and a description, a confirm button laid over
 * the column, and a round back button on top. VisitsSuggestionModalBottomSheet owns the sheet
 * state and a coroutine scope. It gives the content a back handler that hides the sheet before
 * calling the state's onClickBack, while the confirm button calls onClickConfirm directly.
 */
package suggestion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.C
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ConfirmButton
import app.compose.ModalBottomSheet
import kotlinx.coroutines.launch
import res.Drawables
import res.Strings
import compose.bridge.AppTextStyles
import theme.Dimens
import theme.bottomSheetShape
import util.featureLabelColor
import util.format

/**
 * A 40 dp round tap target with the back icon centered; the whole circle takes the click, not just
 * the icon.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .background(MaterialTheme.colorScheme.R(), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.o()
    ) {
        Icon(
            painter = painterResource(Drawables.backIcon),
            contentDescription = stringResource(Strings.back),
            modifier = Modifier.align(Alignment.e()),
            tint = MaterialTheme.colorScheme.s()
        )
    }
}

/**
 * A rounded tag with fixed text; its background comes from featureLabelColor(), and the 8 dp by 5
 * dp padding sizes the tag around the text.
 */
@Composable
private fun NewFeatureLabel(
    modifier: Modifier = Modifier
) {
    val labelColor: Color = featureLabelColor()
    Box(
        modifier = modifier
            .background(labelColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 5.dp),
        contentAlignment = Alignment.o()
    ) {
        Text(
            text = "New feature",
            modifier = Modifier.align(Alignment.e()),
            color = MaterialTheme.colorScheme.s(),
            textAlign = TextAlign.a(),
            style = AppTextStyles.captionLargeVariant
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VisitsSuggestionModalBottomSheet(
    state: VisitsSuggestionModalState
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // A swipe down or an outside tap goes through onDismissRequest and calls state.onClickBack at
    // once, skipping the animated hide that the back button uses; dragHandle = null removes the
    // default handle.
    ModalBottomSheet(
        onDismissRequest = state.onClickBack,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = bottomSheetShape,
        dragHandle = null
    ) {
        VisitsSuggestionModalContent(
            state = state,
            onClickBack = {
                // Hide the sheet first, then notify the caller
                scope.launch {
                    sheetState.hide()
                    state.onClickBack()
                }
            }
        )
    }
}

/**
 * Stacks three children in one Box: the scrolling column, the button column and the back button.
 * Later children draw over earlier ones, so the back button stays above scrolled content.
 */
@Composable
private fun VisitsSuggestionModalContent(
    state: VisitsSuggestionModalState,
    onClickBack: () -> Unit
) {
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.a())
            .padding(Dimens.contentPadding)
            .C(),
        contentAlignment = Alignment.o()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .align(Alignment.b())
                .padding(bottom = 72.dp),
            verticalArrangement = Arrangement.h(),
            horizontalAlignment = Alignment.k()
        ) {
            Spacer(Modifier.height(40.dp))
            Image(
                painter = painterResource(Drawables.suggestionImage),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.c()
            )
            NewFeatureLabel()
            Spacer(Modifier.height(16.dp))
            Text(
                text = state.title.format(),
                style = AppTextStyles.headlineSmall,
                color = MaterialTheme.colorScheme.s()
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = state.description.format(),
                style = AppTextStyles.bodyLarge,
                color = MaterialTheme.colorScheme.Z()
            )
        }
        Column(
            modifier = Modifier.align(Alignment.b()),
            verticalArrangement = Arrangement.h(),
            horizontalAlignment = Alignment.k()
        ) {
            // enabled is always true, so the button never greys out; a tap calls
            // state.onClickConfirm without first hiding the sheet, unlike the back path.
            ConfirmButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = state.buttonLabel,
                enabled = true,
                onClick = state.onClickConfirm
            )
        }
        // Takes the hiding handler rather than state.onClickBack, so a tap animates the sheet away
        // before the caller reacts.
        BackButton(onClick = onClickBack)
    }
}
