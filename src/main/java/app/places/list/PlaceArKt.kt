/*
 * Draws a place's AR section, which is a divider above a padded box that passes the model's
 * content through StateContainer to PlaceArComposables. It also draws the card for each AR
 * experience: a full-size image with the uppercased name and an AR icon along its bottom edge. The
 * drawing functions take the Composer and a changed mask directly, and the two outer ones also
 * take a defaults mask. In changed, each parameter has two bits saying whether the caller already
 * knows it as same or different; defaults marks parameters to fill in. The outer functions compare
 * parameters against stored slots, skip the body when nothing changed, and register a restart
 * lambda that redraws with the same arguments. PlaceAr and showPlaceArItem are the composable
 * entry points and pass zero for both masks.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.places.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import app.resources2.Result as ArModel
import app.ui.compose.StateContainer
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import design.image.NpsImage
import java.util.Locale
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppColors
import compose.bridge.cardTitle
import theme.AppDimens
import theme.AppTypography
import androidx.compose.ui.text.font.FontWeight

/**
 * Fixed height of each AR card's content box; the image fills it and the title row sits on its
 * bottom edge.
 */
internal val cardHeight = 170.dp

/**
 * Bit 1 of changed forces the body to run; within mask 6, values 2 and 4 report imageModel as same
 * or different, and within mask 0x30, values 16 and 32 do the same for modifier. Bit 2 of defaults
 * means the caller left modifier out, so it becomes the plain Modifier.
 */
fun placeAr(imageModel: ArModel<Place.Ar?>?, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    var currentModifier = modifier
    val restartComposer = composer.startRestartGroup(1098901329)
    var dirty: Int
    // When the caller gives no verdict for imageModel, the composer is asked: 4 if it differs from
    // the stored value, 2 if equal.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(imageModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        // A defaulted modifier is marked 0x30, which includes 16 and so counts as unchanged in the
        // skip test.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(currentModifier)) 32 else 16
    }
    // The body is skipped only when dirty masked with 0x13 equals 18: imageModel same (2),
    // modifier same (16) and no forced run (bit 1). For example, dirty 0x12 skips, while dirty
    // 0x14 from a changed model gives 16 and runs; the second argument lets a forced restart
    // override the skip.
    if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1098901329, dirty, -1,
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceAr (PlaceAr.kt:51)"
            )
        }
        // Nothing to show without a model; the restart scope is still registered.
        if (imageModel == null) {
            // The trace and restart group are closed here because the early return bypasses the
            // closing steps at the end of the function.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                val restartModifier = currentModifier
                // The restart lambda passes changed or 1 so that redrawing this scope runs the
                // body instead of skipping, and it reuses the modifier resolved in this pass.
                scope.updateScope { restart, _ ->
                    placeAr(imageModel, restartModifier, restart, changed or 1, defaults)
                }
                return
            }
            return
        }
        // emit runs the composable block inside this restart group, so its children are stored in
        // this group's slots.
        emit(restartComposer) {
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        // The !! holds because a defaulted modifier was replaced with Modifier above and PlaceAr
        // passes a non-null one. The box is at least 72dp tall and full width, with the app's
        // horizontal padding and 19dp above and below.
        val boxModifier = currentModifier!!.heightIn(min = 72.dp).fillMaxWidth()
            .padding(horizontal = AppDimens.horizontalPadding)
            .padding(vertical = 19.dp)
        Box(boxModifier, contentAlignment = Alignment.TopStart) {
        // The state draws the AR experiences once loaded; a null Ar draws nothing inside the box.
        StateContainer(
            imageModel, loadingContent = {}, content = { ar -> ar?.let { PlaceArComposables.getPlaceArComposable(it) } }
        )
        } }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // With nothing changed, the whole group is kept as stored from the last pass.
        restartComposer.skipToGroupEnd()
    }
    // Closing the group returns the scope to restart, or null when there is none to register, in
    // which case no restart lambda is attached.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val restartModifier = currentModifier
        scope.updateScope { restart, _ ->
            placeAr(imageModel, restartModifier, restart, changed or 1, defaults)
        }
    }
}

/**
 * Modifier uses 2/4 (mask 6) and defaults bit 1. Item uses 16/32 (mask 0x30) and has no default.
 * onClick uses 128/256 (mask 0x180) and defaults bit 4. The card's click calls onClick with the
 * item it was built for.
 */
@Suppress("UNCHECKED_CAST")
private fun placeArItem(
    modifier: Modifier?,
    item: Place.Ar.ArExperienceItem,
    onClick: ((Place.Ar.ArExperienceItem) -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val itemComposer = composer.startRestartGroup(-1745442458)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        // A defaulted modifier sets both bits of 6, which mask to 2 in the skip test and so read
        // as unchanged.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (itemComposer.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    if ((changed and 0x30) == 0) {
        // item has no default, so it is compared here unless the caller already reported it.
        dirty = dirty or if (itemComposer.changed(item)) 32 else 16
    }
    val onClickDefault = defaults and 4
    var currentOnClick: ((Place.Ar.ArExperienceItem) -> Unit)?
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
        currentOnClick = onClick
    } else if ((changed and 0x180) == 0) {
        currentOnClick = onClick
        // changedInstance compares the lambda by identity, so a new lambda object on each pass
        // counts as changed even when its code is the same.
        dirty = dirty or if (itemComposer.changedInstance(onClick)) 256 else 128
    } else {
        currentOnClick = onClick
    }
    // Skips only when the masked value is 146: modifier same (2), item same (16), onClick same
    // (128) and no forced run. For example, with defaults 0 and all three unchanged, dirty is
    // 2+16+128 = 146 and the body is skipped.
    if (itemComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (onClickDefault != 0) {
            // The default no-op is remembered so the same instance is handed on in later passes.
            // This slot is read before the click handler's slot, so the two reads must keep their
            // order.
            var defaultOnClick = itemComposer.rememberedValue()
            if (defaultOnClick === Composer.Empty) {
                val noOp: (Place.Ar.ArExperienceItem) -> Unit = {}
                defaultOnClick = noOp
                itemComposer.updateRememberedValue(defaultOnClick)
            }
            currentOnClick = defaultOnClick as (Place.Ar.ArExperienceItem) -> Unit
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1745442458, dirty, -1,
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceArItem (PlaceAr.kt:92)"
            )
        }
        val shape = RoundedCornerShape(10.dp)
        val cardModifier = currentModifier!!.fillMaxWidth()
        // The card's click lambda is rebuilt when onClick was reported changed (256 within 0x380)
        // or item changed (32 within 0x70). For example, a new item with the same onClick gives 32
        // and a rebuild, so the click passes the current item; a defaulted onClick masks to 384
        // and never triggers it alone.
        val invalid = ((dirty and 0x380) == 256) || ((dirty and 0x70) == 32)
        var clickHandler = itemComposer.rememberedValue()
        if (invalid || clickHandler === Composer.Empty) {
            val handler = currentOnClick
            // Clicking needs a non-null handler, either the remembered no-op or the caller's
            // lambda, which showPlaceArItem always supplies.
            val onCardClick: () -> Unit = { handler!!.invoke(item) }
            clickHandler = onCardClick
            itemComposer.updateRememberedValue(clickHandler)
        }
        // The same caller modifier given to the card is also passed to the card's content, where
        // the image fills it.
        val contentModifier = currentModifier
        emit(itemComposer) {
        // The content block calls placeArCardContent with changed 0.
        Card(
            clickHandler as () -> Unit, cardModifier, shape = shape,
            content =
                { placeArCardContent(contentModifier, item, currentComposer, 0) },
        )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        itemComposer.skipToGroupEnd()
    }
    val scope = itemComposer.endRestartGroup()
    if (scope != null) {
        // The restart lambda reuses the resolved modifier and onClick and the item from this call.
        val restartModifier = currentModifier
        val restartOnClick = currentOnClick
        scope.updateScope { restart, _ ->
            placeArItem(restartModifier, item, restartOnClick, restart, changed or 1, defaults)
        }
    }
}

/**
 * Draws one card's inside: a box of cardHeight with the image filling it, and a bottom row holding
 * the optional title and the AR icon. Only bit 1 and bit 16 of changed are tested; with the 0
 * passed from placeArItem, 0 and 0x11 is 0, not 16, so the body runs on every call from there.
 */
private fun placeArCardContent(modifier: Modifier?, item: Place.Ar.ArExperienceItem, composer: Composer, changed: Int) {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1478886949, changed, -1,
                "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceArItem.<anonymous> (PlaceAr.kt:98)"
            )
        }
        val emptyModifier = Modifier
        val boxModifier = emptyModifier.height(cardHeight)
        val alignment = Alignment
        emit(composer) {
        Box(boxModifier, contentAlignment = alignment.TopStart) {
        // The !! relies on placeArItem having replaced a defaulted modifier before passing it on.
        val imageModifier = modifier!!.fillMaxSize()
        val url = item.url
        // The image model has a null first value and no description, a CARD type, a primary blue
        // background and the replay drawable as placeholder, with transition on.
        NpsImage(
            imageModifier,
            ImageUiModel(
                null,
                url,
                imageType = ImageType.CARD,
                backgroundColor = ColorSource.ResourceColor(R.color.primary_blue),
                placeholderImage = R.drawable.ic_replay,
                withTransition = true,
                description = null
            ),
            true
        )
        val rowAlignment = alignment.CenterVertically
        val arrangement = Arrangement.SpaceBetween
        // The row sits at the bottom centre of the box, padded 16dp on all sides; SpaceBetween
        // pushes the title to the start and the icon to the end.
        val rowModifier = emptyModifier.fillMaxWidth().align(alignment.BottomCenter)
        val padding = 16f
        val paddedRowModifier = rowModifier.padding(padding.dp)
        Row(paddedRowModifier, horizontalArrangement = arrangement, verticalAlignment = rowAlignment) {
        // Each branch opens a replace group with its own key, so the title's slots are dropped
        // when the name turns null and rebuilt when it returns; both branches share the single
        // endReplaceGroup below.
        if (item.name != null) {
            composer.startReplaceGroup(-1754647958)
            // Locale.ROOT keeps the uppercase mapping independent of the device language.
            val title = item.name!!.uppercase(Locale.ROOT)
            val font = AppTypography.titleFont
            val weight = FontWeight.Medium
            val fontSize = 14.sp
            val letterSpacing = 0.sp
            val color = AppColors.cardTitle
            val textAlign = TextAlign.Start
            // The 16dp end padding keeps the title apart from the icon.
            Text(
                title, emptyModifier.padding(end = padding.dp), color,
                fontSize = fontSize, fontWeight = weight, fontFamily = font, letterSpacing = letterSpacing,
                textAlign = textAlign
            )
        } else {
            composer.startReplaceGroup(-1759430979)
        }
        composer.endReplaceGroup()
        // Color.Unspecified applies no tint, so the vector keeps its own colors.
        Icon(
            ImageVector.vectorResource(R.drawable.place_ar), stringResource(R.string.close), Modifier,
            Color.Unspecified
        )
        // The first brace closes the row and the second closes the box.
        }
        } }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Public pass-through to placeArItem. changed and defaults are forwarded as they are, so callers
 * must build them with the bit layout placeArItem reads.
 */
fun PlaceArItem(
    modifier: Modifier?,
    item: Place.Ar.ArExperienceItem,
    onClick: ((Place.Ar.ArExperienceItem) -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    placeArItem(modifier, item, onClick, composer, changed, defaults)
}

/**
 * Returns the card height as a bare number of dp, 170f, without the Dp type.
 */
fun `access$getCardHeight`(): Float = cardHeight.value

/** The AR section as PlaceDetailsScreen calls it. */
@Composable
fun PlaceAr(ar: ArModel<Place.Ar?>?, modifier: Modifier = Modifier) =
    placeAr(ar, modifier, currentComposer, 0, 0)

/** One AR experience card as PlaceArComposables calls it. */
@Composable
fun showPlaceArItem(modifier: Modifier = Modifier, place: Place.Ar.ArExperienceItem, onItemClick: (Place.Ar.ArExperienceItem) -> Unit) =
    placeArItem(modifier, place, onItemClick, currentComposer, 0, 0)
