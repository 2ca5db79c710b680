/*
 * Draws a place's header: a fixed-height container holding the header image and, near its top
 * start, a 40dp audio description button. The image address and description come from
 * state.headerImage, and the image is clickable only when that address is non-empty, in which case
 * it calls state.onHeaderClick. The button instead calls the onHeaderClick parameter, and only
 * when the device supports ARCore and the state enables audio description. Change tracking uses
 * the same changed and defaults bit layout as the AR list functions. Inside the body each
 * remembered value is read from the next slot in a fixed order: device support, audio flag,
 * interaction source, semantics, button click.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.places.list

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.google.ar.core.ArCoreApk
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import design.image.NpsImage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.headerBackground

/**
 * Modifier uses 2/4 (mask 6) and defaults bit 1; state uses 16/32 (mask 0x30); onHeaderClick uses
 * 128/256 (mask 0x180) and defaults bit 4. The body is skipped only when dirty masked with 0x93 is
 * 146, meaning all three are unchanged and no run is forced.
 */
@Suppress("UNCHECKED_CAST")
fun placeHeader(
    modifier: Modifier?,
    state: Place.Header,
    onHeaderClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val headerComposer = composer.startRestartGroup(35973329)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (headerComposer.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    if ((changed and 0x30) == 0) {
        // state is compared by identity, so a new Header object counts as changed even when its
        // fields match.
        dirty = dirty or if (headerComposer.changedInstance(state)) 32 else 16
    }
    val onClickDefault = defaults and 4
    var currentOnClick: (() -> Unit)?
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
        currentOnClick = onHeaderClick
    } else if ((changed and 0x180) == 0) {
        currentOnClick = onHeaderClick
        dirty = dirty or if (headerComposer.changedInstance(onHeaderClick)) 256 else 128
    } else {
        currentOnClick = onHeaderClick
    }
    if (headerComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (onClickDefault != 0) {
            // The default no-op is remembered before any body slot, so later passes hand on the
            // same instance.
            var defaultOnClick = headerComposer.rememberedValue()
            if (defaultOnClick === Composer.Empty) {
                val noOp: () -> Unit = {}
                defaultOnClick = noOp
                headerComposer.updateRememberedValue(defaultOnClick)
            }
            currentOnClick = defaultOnClick as () -> Unit
        }
        if (isTraceInProgress()) {
            traceEventStart(
                35973329, dirty, -1,
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceHeader (PlaceHeader.kt:41)"
            )
        }
        emit(headerComposer) {
        val enabledDescription = stringResource(R.string.place_header_enabled_description)
        val disabledDescription = stringResource(R.string.place_header_disabled_description)
        // The Context for the ARCore check is read from LocalContext through the composer.
        val context = headerComposer.consume(LocalContext) as Context
        var supported = headerComposer.rememberedValue()
        val emptyMarker = Composer.Empty
        // ARCore is asked once, on the first pass while the slot is still empty, and the stored
        // answer is reused on every later pass.
        if (supported === emptyMarker) {
            supported = ArCoreApk.getInstance().checkAvailability(context).isSupported
            headerComposer.updateRememberedValue(supported)
        }
        val deviceSupported = supported as Boolean
        var audio = headerComposer.rememberedValue()
        // The audio flag is taken from the current state. A state with a different flag replaces the
        // remembered one.
        val audioChanged = audio != state.audioDescriptionEnabled
        // On the first pass the slot holds the empty marker, which never equals a Boolean, so
        // audioChanged is true and the flag is stored. Later, going from false to true stores true
        // and sets audioChanged for the rebuilds below.
        if (audioChanged) {
            audio = state.audioDescriptionEnabled
            headerComposer.updateRememberedValue(audio)
        }
        val audioDescriptionEnabled = audio as Boolean
        // The container is 286dp tall and the image inside it 270dp, leaving 16dp of surface below
        // the image; the !! rests on a defaulted modifier having been replaced above.
        val containerModifier = currentModifier!!.fillMaxWidth().height(286.dp)
            .background(MaterialTheme.colorScheme.surface)
        // The container is a Box with its content at the top start.
        Box(containerModifier, contentAlignment = Alignment.TopStart) {
        val emptyModifier = Modifier
        val imageModifier = emptyModifier.fillMaxWidth().height(270.dp)
            .background(AppColors.headerBackground).clipToBounds()
        val headerImage = state.headerImage
        val headerImageUrl: CharSequence?
        if (headerImage != null) {
            // The image address is read from the header image's subtitle, and its title is used as
            // the description below.
            headerImageUrl = headerImage.getSubtitle()
        } else {
            headerImageUrl = null
        }
        val clickModifier: Modifier
        // The header image is only clickable when it has an address.
        if (headerImageUrl != null && headerImageUrl.length != 0) {
            // The outer replace group keys this branch and the inner one wraps the remembered
            // interaction source. The source's slot is therefore dropped when the address becomes
            // empty and created anew when it returns.
            headerComposer.startReplaceGroup(-2106491644)
            val headerClick = state.onHeaderClick
            headerComposer.startReplaceGroup(-1996852997)
            val indication = ripple(bounded = true)
            var interactionSource = headerComposer.rememberedValue()
            if (interactionSource === emptyMarker) {
                interactionSource = MutableInteractionSource()
                headerComposer.updateRememberedValue(interactionSource)
            }
            // The bounded ripple shares the remembered interaction source. Image clicks go to
            // state.onHeaderClick, not to the onHeaderClick parameter.
            val clickable = emptyModifier.clickable(
                interactionSource as MutableInteractionSource, indication, onClick =
                { headerClick.invoke() }
            )
            headerComposer.endReplaceGroup()
            clickModifier = emptyModifier.then(clickable)
            headerComposer.endReplaceGroup()
        } else {
            headerComposer.startReplaceGroup(-2106554605)
            headerComposer.endReplaceGroup()
            clickModifier = emptyModifier
        }
        val imageBoxModifier = imageModifier.then(clickModifier)
        val parkCode = state.parkCode
        val headerImage1 = state.headerImage
        // With no header image, both the address and the description are null.
        val imageUrl = if (headerImage1 != null) headerImage1.getSubtitle() else null
        val headerImage2 = state.headerImage
        val imageDescription = if (headerImage2 != null) headerImage2.getTitle() else null
        // parkCode fills the first value of the image model, with a PARK type and a primary blue
        // background.
        val imageModel = ImageUiModel(
            parkCode,
            imageUrl,
            imageType = ImageType.PARK,
            backgroundColor = ColorSource.ResourceColor(R.color.primary_blue),
            withTransition = true,
            description = imageDescription
        )
        NpsImage(imageBoxModifier, imageModel, true)
        // The button is 40dp square, 64dp in from the start and 16dp down inside the top-start
        // aligned container.
        val buttonModifier = emptyModifier.padding(start = 64.dp, top = 16.dp).size(40.dp)
        // The semantics lambda is rebuilt only when a description string or the audio flag changes.
        // The device flag it captures stays fixed after the first pass.
        val descriptionsChanged = headerComposer.changed(enabledDescription) or headerComposer.changed(disabledDescription)
        var semantics = headerComposer.rememberedValue()
        if (descriptionsChanged || audioChanged || semantics === emptyMarker) {
            // The enabled text is used only when the device is supported and audio description is
            // on; otherwise the disabled text is set.
            val describe: (SemanticsPropertyReceiver) -> Unit = { receiver ->
                receiver.contentDescription = (
                    if (!deviceSupported || !audioDescriptionEnabled) disabledDescription else enabledDescription
                )
            }
            semantics = describe
            headerComposer.updateRememberedValue(semantics)
        }
        // semantics is called with false, so the button's children are not merged into its node.
        val semanticsModifier = buttonModifier.semantics(false, semantics as (SemanticsPropertyReceiver) -> Unit)
        // The click is rebuilt only when onClick is reported changed (256) or the audio flag changes.
        val clickChanged = (dirty and 0x380) == 256
        var click = headerComposer.rememberedValue()
        // The click is also built on the first pass, while the slot is empty. A defaulted
        // onHeaderClick marks 0x180, which masks to 384 rather than 256, so it never triggers a
        // rebuild by itself.
        if (clickChanged || audioChanged || click === emptyMarker) {
            val handler = currentOnClick
            // Reacts only when the device is supported and audio description is enabled.
            val onButtonClick: () -> Unit = {
                if (deviceSupported && audioDescriptionEnabled) {
                    // handler is non-null here when the default no-op was remembered or the caller
                    // passed a lambda, as PlaceHeader always does.
                    handler!!.invoke()
                }
            }
            click = onButtonClick
            headerComposer.updateRememberedValue(click)
        }
        // The button is an empty Text: it shows no characters, and its accessible name comes from
        // the semantics set above.
        Text(
            "", semanticsModifier.clickable(onClick = click as () -> Unit)
        )
        } }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        headerComposer.skipToGroupEnd()
    }
    val scope = headerComposer.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the resolved modifier and click and the same state, and sets
        // bit 1 of changed so the redraw runs the body.
        val restartModifier = currentModifier
        val restartOnClick = currentOnClick
        scope.updateScope { restart, _ ->
            placeHeader(restartModifier, state, restartOnClick, restart, changed or 1, defaults)
        }
    }
}

/** Runs [content] at this point of the composition, in [composer]'s current group. */
@Suppress("UNCHECKED_CAST")
internal fun emit(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** The header as PlaceDetailsScreen calls it: [onAudioDescriptionClick] drives the audio button. */
@Composable
fun PlaceHeader(header: Place.Header, modifier: Modifier = Modifier, onAudioDescriptionClick: () -> Unit = {}) =
    placeHeader(modifier, header, onAudioDescriptionClick, currentComposer, 0, 0)
