package app.places.list

import C.k_2
import androidx.compose.foundation.interaction.MutableInteractionSource as l_2
import E.b1_2
import E.p_2
import E.t1_2
import androidx.compose.ui.Alignment as c_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import device.DeviceSupport
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import i0.H4_2
import androidx.compose.material3.MaterialTheme as h3_2
import i0.t6_2
import image.HeaderImageStyle
import image.ImageColor
import app.imagemodel.ImageUiModel
import imageview.remoteImage
import m0.G1_2
import androidx.compose.runtime.Updater as O2_2
import m0.m_2
import androidx.compose.runtime.Composer as r_2
import m0.t_2
import m1.g_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as G_2
import o1.u_2
import compose.bridge.AppColors

/**
 * Header with the park image, which is clickable only when the image has an address, and an
 * audio-description button.
 */
@Suppress("UNCHECKED_CAST")
fun placeHeader(
    modifier: H0.o_2?,
    state: Place.Header,
    onHeaderClick: (() -> Unit)?,
    composer: r_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val headerComposer = composer.i(35973329)
    val modifierDefault = defaults and 1
    var currentModifier: H0.o_2?
    if (modifierDefault != 0) {
        // An omitted modifier is marked 6, so it is never compared.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (headerComposer.Z(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (headerComposer.H(state)) 32 else 16
    }
    val onClickDefault = defaults and 4
    var currentOnClick: (() -> Unit)?
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
        currentOnClick = onHeaderClick
    } else if ((changed and 0x180) == 0) {
        currentOnClick = onHeaderClick
        dirty = dirty or if (headerComposer.H(onHeaderClick)) 256 else 128
    } else {
        currentOnClick = onHeaderClick
    }
    // 146 is 0x92, meaning all three slots report "unchanged" and bit 1 is clear. Only then is the
    // body skipped.
    if (headerComposer.t((dirty and 0x93) != 146, dirty and 1)) {
        if (modifierDefault != 0) {
            currentModifier = H0.o_2.a_6
        }
        if (onClickDefault != 0) {
            var defaultOnClick = headerComposer.F()
            if (defaultOnClick === r_2.a.a()) {
                val noOp: () -> Unit = {}
                defaultOnClick = noOp
                headerComposer.x(defaultOnClick)
            }
            currentOnClick = defaultOnClick as () -> Unit
        }
        if (t_2.k()) {
            t_2.o(
                35973329, dirty, -1,
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceHeader (PlaceHeader.kt:41)"
            )
        }
        val enabledDescription = g_2.c(2131952184, headerComposer, 6)
        val disabledDescription = g_2.c(2131952618, headerComposer, 6)
        val context = headerComposer.R(AndroidCompositionLocals_androidKt.c()) as Context
        // Device support is checked once from the context and kept. Later passes reuse the first
        // result.
        var supported = headerComposer.F()
        val emptyMarker = r_2.a
        if (supported === emptyMarker.a()) {
            supported = DeviceSupport.isSupported(context)
            headerComposer.x(supported)
        }
        val deviceSupported = supported as Boolean
        var audio = headerComposer.F()
        // The audio flag is taken from the first state seen. Later states with a different flag do
        // not replace it.
        if (audio === emptyMarker.a()) {
            audio = state.audioDescriptionEnabled
            headerComposer.x(audio)
        }
        val audioDescriptionEnabled = audio as Boolean
        // The container is 286 tall and the image is 270, so 16 of the container background stays
        // uncovered by the image.
        val containerModifier = y.j_2.d(
            t1_2.i(t1_2.h(currentModifier, 0.0f, 1, null), E1.h_2.o(286f)),
            h3_2.a.a(headerComposer, h3_2.b).a(), null, 2, null
        )
        val measurePolicy = p_2.i(c_2.a.o(), false)
        val compositeKeyHash = m_2.b(headerComposer, 0).hashCode()
        val localMap = headerComposer.v()
        val materialized = H0.j_2.e(headerComposer, containerModifier)
        val node = h1.g_2.q0
        val factory = node.b()
        if (headerComposer.o() == null) {
            m_2.d()
        }
        headerComposer.L()
        if (headerComposer.g()) {
            headerComposer.n(factory)
        } else {
            headerComposer.w()
        }
        val updater = O2_2.c(headerComposer)
        O2_2.i(updater, measurePolicy, node.f())
        O2_2.i(updater, localMap, node.h())
        O2_2.i(updater, compositeKeyHash, node.c())
        O2_2.g(updater, node.a())
        O2_2.i(updater, materialized, node.g())
        val emptyModifier = H0.o_2.a_6
        val imageModifier = M0.h_2.b(
            y.j_2.d(
                t1_2.i(t1_2.h(emptyModifier, 0.0f, 1, null), E1.h_2.o(270f)),
                AppColors.headerBackground, null, 2, null
            )
        )
        val headerImage = state.headerImage
        val headerImageUrl: CharSequence?
        if (headerImage != null) {
            headerImageUrl = headerImage.url
        } else {
            headerImageUrl = null
        }
        val clickModifier: H0.o_2
        // The header image is only clickable when it has an address.
        if (headerImageUrl != null && headerImageUrl.length != 0) {
            headerComposer.a0(-2106491644)
            // The image click uses state.onHeaderClick. The onHeaderClick parameter drives only
            // the button below.
            val headerClick = state.onHeaderClick
            headerComposer.a0(-1996852997)
            val indication = H4_2.e(true, 0.0f, 0L, 6, null)
            var interactionSource = headerComposer.F()
            // The interaction source is created once and reused on every later pass.
            if (interactionSource === emptyMarker.a()) {
                interactionSource = k_2.a()
                headerComposer.x(interactionSource)
            }
            val clickable = y.H_2.m(
                emptyModifier, interactionSource as l_2, indication, false, null, null,
                { headerClick.invoke() }, 28, null
            )
            headerComposer.U()
            clickModifier = emptyModifier.h(clickable)
            headerComposer.U()
        } else {
            headerComposer.a0(-2106554605)
            headerComposer.U()
            clickModifier = emptyModifier
        }
        val imageBoxModifier = imageModifier.h(clickModifier)
        val parkCode = state.parkCode
        val headerImage1 = state.headerImage
        val imageUrl = if (headerImage1 != null) headerImage1.url else null
        val headerImage2 = state.headerImage
        val imageDescription = if (headerImage2 != null) headerImage2.altText else null
        val imageModel = ImageUiModel(
            parkCode,
            imageUrl,
            style = HeaderImageStyle,
            placeholderColor = ImageColor(R.color.primary_blue),
            crossfade = true,
            contentDescription = imageDescription
        )
        remoteImage(imageBoxModifier, imageModel, true, null, headerComposer, 384, 8)
        val buttonModifier = t1_2.t(
            b1_2.r(emptyModifier, E1.h_2.o(64f), E1.h_2.o(16f), 0.0f, 0.0f, 12, null),
            E1.h_2.o(40f)
        )
        // The semantics lambda is rebuilt only when a description string changes. The two flags it
        // captures stay fixed after the first pass.
        val descriptionsChanged = headerComposer.Z(enabledDescription) or headerComposer.Z(disabledDescription)
        var semantics = headerComposer.F()
        if (descriptionsChanged || semantics === emptyMarker.a()) {
            val describe: (G_2) -> Unit = { receiver ->
                o1.E_2.b0(
                    receiver,
                    if (!deviceSupported || !audioDescriptionEnabled) disabledDescription else enabledDescription
                )
            }
            semantics = describe
            headerComposer.x(semantics)
        }
        val semanticsModifier = u_2.d(buttonModifier, false, semantics as (G_2) -> Unit, 1, null)
        // The click is rebuilt only when onClick is reported changed (256).
        val clickChanged = (dirty and 0x380) == 256
        var click = headerComposer.F()
        if (clickChanged || click === emptyMarker.a()) {
            val handler = currentOnClick
            // Reacts only when the device is supported and audio description is enabled.
            val onButtonClick: () -> Unit = {
                if (deviceSupported && audioDescriptionEnabled) {
                    // With bit 4 of defaults set, this is the stored no-op. If onHeaderClick is
                    // null and that bit was not set, this throws when clicked.
                    handler!!.invoke()
                }
            }
            click = onButtonClick
            headerComposer.x(click)
        }
        // The text is empty, so the button is announced only through the semantics description set
        // above.
        t6_2.l(
            "", y.H_2.q(semanticsModifier, false, null, null, null, click as () -> Unit, 15, null), 0L, null, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, headerComposer, 6, 0, 262140
        )
        headerComposer.z()
        if (t_2.k()) {
            t_2.n()
        }
    } else {
        headerComposer.P()
    }
    val scope = headerComposer.p()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartOnClick = currentOnClick
        scope.a { restart, _ ->
            placeHeader(restartModifier, state, restartOnClick, restart, G1_2.a(changed or 1), defaults)
        }
    }
}
