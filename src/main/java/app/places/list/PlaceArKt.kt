package app.places.list

import androidx.compose.foundation.layout.ColumnScope as F_2
import E.b1_2
import E.n1_2
import E.p_2
import E.t1_2
import androidx.compose.foundation.layout.BoxScopeInstance as v_2
import E1.w_2
import androidx.compose.ui.Alignment as c_2
import H0.j_2
import armodel.ArModel
import arview.arView
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import androidx.compose.ui.node.ComposeUiNode as g_2
import i0.E2_2
import i0.b3_2
import androidx.compose.material3.MaterialTheme as h3_2
import i0.s0_2
import i0.t6_2
import image.CardImageStyle
import image.ImageColor
import app.imagemodel.ImageUiModel
import imageview.remoteImage
import java.util.Locale
import m0.G1_2
import androidx.compose.runtime.Updater as O2_2
import m0.m_2
import androidx.compose.runtime.Composer as r_2
import m0.t_2
import compose.bridge.AppColors
import theme.AppDimens
import theme.AppTypography
import androidx.compose.ui.text.font.FontWeight as C_2

/**
 * Height of the image box on every card, shared by placeArCardContent and the accessor at the end
 * of this file.
 */
private val cardHeight = E1.h_2.o(170f)

/**
 * Shows the AR view for one model inside a padded box, and shows nothing for a null model. Bit 2
 * of defaults marks the modifier as omitted.
 */
fun placeAr(imageModel: ArModel?, modifier: H0.o_2?, composer: r_2, changed: Int, defaults: Int) {
    var currentModifier = modifier
    val restartComposer = composer.i(1098901329)
    var dirty: Int
    // Bits 0x6 of changed belong to imageModel. When the caller left them at 0, the model is
    // compared here, giving 4 if it differs and 2 if it does not.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.Z(imageModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    // An omitted modifier gets 0x30 in its slot, so it is never compared.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.Z(currentModifier)) 32 else 16
    }
    // 18 is 0x12, meaning both slots report "unchanged" (0x2 and 0x10) and bit 1 is clear. Only
    // that case may skip the body. For example, dirty 0x12 skips and 0x16 runs.
    if (restartComposer.t((dirty and 0x13) != 18, dirty and 1)) {
        if (modifierDefault != 0) {
            currentModifier = H0.o_2.a_6
        }
        if (t_2.k()) {
            t_2.o(
                1098901329, dirty, -1,
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceAr (PlaceAr.kt:51)"
            )
        }
        // Nothing to show without a model; the restart scope is still registered.
        if (imageModel == null) {
            if (t_2.k()) {
                t_2.n()
            }
            val scope = restartComposer.p()
            if (scope != null) {
                val restartModifier = currentModifier
                scope.a { restart, _ ->
                    placeAr(imageModel, restartModifier, restart, G1_2.a(changed or 1), defaults)
                }
                return
            }
            // Both null-model branches return before the box is built, so the code below always
            // has a non-null model.
            return
        }
        E2_2.c(null, 0.0f, h3_2.a.a(restartComposer, h3_2.b).J(), restartComposer, 0, 3)
        val boxModifier = b1_2.p(
            b1_2.p(
                t1_2.h(t1_2.k(currentModifier, E1.h_2.o(72f), 0.0f, 2, null), 0.0f, 1, null),
                AppDimens.horizontalPadding, 0.0f, 2, null
            ),
            0.0f, E1.h_2.o(19f), 1, null
        )
        val measurePolicy = p_2.i(c_2.a.o(), false)
        val compositeKeyHash = m_2.b(restartComposer, 0).hashCode()
        val localMap = restartComposer.v()
        val materialized = j_2.e(restartComposer, boxModifier)
        val node = g_2.q0
        val factory = node.b()
        if (restartComposer.o() == null) {
            m_2.d()
        }
        restartComposer.L()
        if (restartComposer.g()) {
            restartComposer.n(factory)
        } else {
            restartComposer.w()
        }
        val updater = O2_2.c(restartComposer)
        O2_2.i(updater, measurePolicy, node.f())
        O2_2.i(updater, localMap, node.h())
        O2_2.i(updater, compositeKeyHash, node.c())
        O2_2.g(updater, node.a())
        O2_2.i(updater, materialized, node.g())
        // Shifting by 3 and masking with 0x70 moves imageModel's bits 0x6 into arView's second
        // slot. For example, dirty 0x04 becomes 0x20.
        v_2.a.arView(
            imageModel, null, null, PlaceArSingletons.arContent, restartComposer,
            0x6006 or ((dirty shl 3) and 0x70), 6
        )
        restartComposer.z()
        if (t_2.k()) {
            t_2.n()
        }
    } else {
        restartComposer.P()
    }
    val scope = restartComposer.p()
    if (scope != null) {
        val restartModifier = currentModifier
        scope.a { restart, _ ->
            placeAr(imageModel, restartModifier, restart, G1_2.a(changed or 1), defaults)
        }
    }
}

/**
 * The casts apply to stored values that are read back and used as the click lambdas.
 */
@Suppress("UNCHECKED_CAST")
private fun placeArItem(
    modifier: H0.o_2?,
    item: Place.Ar.ArExperienceItem,
    onClick: ((Place.Ar.ArExperienceItem) -> Unit)?,
    composer: r_2,
    changed: Int,
    defaults: Int
) {
    // Bit 1 of defaults omits the modifier, and bit 4 omits onClick, in which case a stored no-op
    // is used.
    var dirty = changed
    val itemComposer = composer.i(-1745442458)
    val modifierDefault = defaults and 1
    var currentModifier: H0.o_2?
    if (modifierDefault != 0) {
        // An omitted modifier is marked 6, so it is never compared.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (itemComposer.Z(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (itemComposer.Z(item)) 32 else 16
    }
    val onClickDefault = defaults and 4
    var currentOnClick: ((Place.Ar.ArExperienceItem) -> Unit)?
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
        currentOnClick = onClick
    } else if ((changed and 0x180) == 0) {
        currentOnClick = onClick
        dirty = dirty or if (itemComposer.H(onClick)) 256 else 128
    } else {
        currentOnClick = onClick
    }
    // 146 is 0x92, meaning all three slots report "unchanged" and bit 1 is clear. Only then is the
    // body skipped.
    if (itemComposer.t((dirty and 0x93) != 146, dirty and 1)) {
        if (modifierDefault != 0) {
            currentModifier = H0.o_2.a_6
        }
        if (onClickDefault != 0) {
            // The no-op default is created once and stored, so the same object is reused on later
            // passes.
            var defaultOnClick = itemComposer.F()
            if (defaultOnClick === r_2.a.a()) {
                val noOp: (Place.Ar.ArExperienceItem) -> Unit = {}
                defaultOnClick = noOp
                itemComposer.x(defaultOnClick)
            }
            currentOnClick = defaultOnClick as (Place.Ar.ArExperienceItem) -> Unit
        }
        if (t_2.k()) {
            t_2.o(
                -1745442458, dirty, -1,
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceArItem (PlaceAr.kt:92)"
            )
        }
        val shape = N.g_2.c(E1.h_2.o(10f))
        val cardModifier = t1_2.h(currentModifier, 0.0f, 1, null)
        // The card click captures both onClick and item, so it is rebuilt when either is reported
        // changed: 256 for onClick, 32 for item.
        val invalid = ((dirty and 0x380) == 256) || ((dirty and 0x70) == 32)
        var clickHandler = itemComposer.F()
        if (invalid || clickHandler === r_2.a.a()) {
            val handler = currentOnClick
            // If onClick is null and the default bit was not set, this throws when the card is
            // clicked.
            val onCardClick: () -> Unit = { handler!!.invoke(item) }
            clickHandler = onCardClick
            itemComposer.x(clickHandler)
        }
        val contentModifier = currentModifier
        s0_2.d(
            clickHandler as () -> Unit, cardModifier, false, shape, null, null, null, null,
            y0.m_2.e(
                -1478886949, true,
                { _: F_2, contentComposer: r_2, contentChanged: Int ->
                    placeArCardContent(contentModifier, item, contentComposer, contentChanged)
                },
                itemComposer, 54
            ),
            itemComposer, 100663296, 244
        )
        if (t_2.k()) {
            t_2.n()
        }
    } else {
        itemComposer.P()
    }
    val scope = itemComposer.p()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartOnClick = currentOnClick
        scope.a { restart, _ ->
            placeArItem(restartModifier, item, restartOnClick, restart, G1_2.a(changed or 1), defaults)
        }
    }
}

/**
 * Card body: a box of height cardHeight that holds the item image, overlaid by a row with the
 * optional name and an icon.
 */
private fun placeArCardContent(modifier: H0.o_2?, item: Place.Ar.ArExperienceItem, composer: r_2, changed: Int) {
    // The body is skipped only when changed and 0x11 equals 0x10, that is, the slot is unchanged
    // and bit 1 is clear.
    if (composer.t((changed and 0x11) != 16, changed and 1)) {
        if (t_2.k()) {
            t_2.o(
                -1478886949, changed, -1,
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceArItem.<anonymous> (PlaceAr.kt:98)"
            )
        }
        val emptyModifier = H0.o_2.a_6
        val boxModifier = t1_2.i(emptyModifier, cardHeight)
        val alignment = c_2.a
        val boxPolicy = p_2.i(alignment.o(), false)
        val boxKeyHash = m_2.b(composer, 0).hashCode()
        val boxLocalMap = composer.v()
        val boxMaterialized = j_2.e(composer, boxModifier)
        val node = g_2.q0
        val boxFactory = node.b()
        if (composer.o() == null) {
            m_2.d()
        }
        composer.L()
        if (composer.g()) {
            composer.n(boxFactory)
        } else {
            composer.w()
        }
        val boxUpdater = O2_2.c(composer)
        O2_2.i(boxUpdater, boxPolicy, node.f())
        O2_2.i(boxUpdater, boxLocalMap, node.h())
        O2_2.i(boxUpdater, boxKeyHash, node.c())
        O2_2.g(boxUpdater, node.a())
        O2_2.i(boxUpdater, boxMaterialized, node.g())
        val boxScope = v_2.a
        // The caller's modifier reaches only the image, not the box around it.
        val imageModifier = t1_2.f(modifier, 0.0f, 1, null)
        val url = item.url
        remoteImage(
            imageModifier,
            ImageUiModel(
                null,
                url,
                style = CardImageStyle,
                placeholderColor = ImageColor(R.color.primary_blue),
                errorImage = R.drawable.ic_replay,
                crossfade = true,
                contentDescription = null
            ),
            true, null, composer, 384, 8
        )
        val rowAlignment = alignment.i()
        val arrangement = E.g_2.a.e()
        val rowModifier = boxScope.b(t1_2.h(emptyModifier, 0.0f, 1, null), alignment.b())
        // The same 16 pads the row and spaces the title.
        val padding = 16f
        val paddedRowModifier = b1_2.n(rowModifier, E1.h_2.o(padding))
        val rowPolicy = n1_2.b(arrangement, rowAlignment, composer, 54)
        val rowKeyHash = m_2.b(composer, 0).hashCode()
        val rowLocalMap = composer.v()
        val rowMaterialized = j_2.e(composer, paddedRowModifier)
        val rowFactory = node.b()
        if (composer.o() == null) {
            m_2.d()
        }
        composer.L()
        if (composer.g()) {
            composer.n(rowFactory)
        } else {
            composer.w()
        }
        val rowUpdater = O2_2.c(composer)
        O2_2.i(rowUpdater, rowPolicy, node.f())
        O2_2.i(rowUpdater, rowLocalMap, node.h())
        O2_2.i(rowUpdater, rowKeyHash, node.c())
        O2_2.g(rowUpdater, node.a())
        O2_2.i(rowUpdater, rowMaterialized, node.g())
        // Both branches open a group with different keys. The shared call after the if closes
        // either one.
        if (item.name != null) {
            composer.a0(-1754647958)
            // Locale.ROOT keeps upper-casing independent of the device locale; a Turkish default
            // locale, for example, would turn "i" into a dotted capital I.
            val title = item.name!!.uppercase(Locale.ROOT)
            val font = AppTypography.titleFont
            val weight = C_2.b.f()
            val fontSize = w_2.h(14)
            val letterSpacing = w_2.h(0)
            val color = AppColors.cardTitle
            val textAlign = C1.j_2.b.f()
            t6_2.l(
                title, b1_2.r(emptyModifier, 0.0f, 0.0f, E1.h_2.o(padding), 0.0f, 11, null), color, null,
                fontSize, null, weight, font, letterSpacing, null, C1.j_2.h(textAlign), 0L, 0, false, 0, 0,
                null, null, composer, 102260784, 0, 260648
            )
        } else {
            composer.a0(-1759430979)
        }
        composer.U()
        b3_2.e(
            m1.h_2.b(U0.d_2.k, 2131230860, composer, 54), m1.g_2.c(2131951825, composer, 6), null,
            P0.x0_2.b.f(), composer, 3072, 4
        )
        // The first call closes the row and the second closes the box.
        composer.z()
        composer.z()
        if (t_2.k()) {
            t_2.n()
        }
    } else {
        composer.P()
    }
}

/**
 * Public entry point that passes every argument through unchanged.
 */
fun PlaceArItem(
    modifier: H0.o_2?,
    item: Place.Ar.ArExperienceItem,
    onClick: ((Place.Ar.ArExperienceItem) -> Unit)?,
    composer: r_2,
    changed: Int,
    defaults: Int
) {
    placeArItem(modifier, item, onClick, composer, changed, defaults)
}

fun `access$getCardHeight`(): Float = cardHeight
