/*
 * Draws a BackgroundResource as one of three Compose visuals: a vector icon tinted with the
 * theme's primary color, a box filled with a color resource behind 4dp rounded corners, or a
 * remote image drawn by NpsImageKt.NpsImage and clipped to 4dp corners. categoryImage checks the
 * subtype and passes its own modifier change bits to the chosen private composable, moved into
 * that composable's second parameter slot. Each composable opens a restart group and skips its
 * body when the composer reports no changed arguments. It then registers a lambda whose
 * ...Recompose helper re-enters it with the force bit set. The only state shared down the call
 * chain is the Composer.
 */
package searchimage;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import compose.bridge.JavaCompose;

import design.image.NpsImageKt;

import gov.fendabex.mobileapp.common.domain.BackgroundResource;

import app.imagemodel.ColorSource;
import app.imagemodel.ImageUiModel;
import app.imagemodel.LowLevel;

import java.net.URL;

import kotlin.Unit;

import app.map.overlay.DimenIds;

/**
 * Only static composables live here, and being abstract the class cannot be instantiated.
 */
public abstract class CategoryImageKt {

    /**
     * Dispatches on the subtype of backgroundResource. A null value, a ColorArgb or any other
     * subtype all go to imageFromUrl with a null URL. Bit 0 of defaults marks modifier as omitted,
     * and it is then replaced by Modifier.Companion.
     */
    public static final void categoryImage(Modifier modifier, BackgroundResource backgroundResource, Composer composer, int changed, int defaults) {
        // Each path below must reach endRestartGroup, including the skip path. The integer key
        // tells this group apart from its siblings in the slot table.
        Composer startRestartGroup = composer.startRestartGroup(1784744980);
        int dirty;
        // A defaulted modifier gets both slot bits (6) with no comparison. Otherwise 4 or 2
        // records the result of changed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Compares modifier with the value stored for this slot in the previous composition,
            // so 2 marks it unchanged and 4 marks it changed.
            dirty = changed | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The resource takes the second slot (16, 32 or 48). When the caller already filled it,
        // its answer is kept. Otherwise changedInstance compares the new object with the stored
        // one by reference.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(backgroundResource) ? 32 : 16;
        }
        // Mask 19 keeps the force bit and the low bit of each slot. Example: an unchanged modifier
        // and resource give 2 | 16 = 18, so the body is skipped. A static modifier gives 6 | 16 =
        // 22, and 22 & 19 = 18, so it is skipped too. A changed modifier gives 4 | 16 = 20, and 20
        // & 19 = 16, so the body runs.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1784744980, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.CategoryImage (CategoryImage.kt:27)");
            }
            // Each branch has its own replace-group key. When the subtype changes between
            // compositions, the old branch's content is dropped instead of being matched against
            // another composable's slots.
            if (backgroundResource instanceof BackgroundResource.Drawable) {
                startRestartGroup.startReplaceGroup(1447979921);
                // Shifting left by 3 moves the modifier bits from slot one (2/4/6) to slot two
                // (16/32/48), which is the callee's modifier parameter. The mask 112 drops the
                // resource bits. The callee's first slot is left at 0, so it compares iconRes
                // itself. Example: dirty 6 | 32 = 38, then 38 << 3 = 304, and 304 & 112 = 48.
                iconImage(((BackgroundResource.Drawable) backgroundResource).getId(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.endReplaceGroup();
            } else if (backgroundResource instanceof BackgroundResource.Image) {
                startRestartGroup.startReplaceGroup(1447982126);
                imageFromUrl(((BackgroundResource.Image) backgroundResource).getUrl(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.endReplaceGroup();
            } else if (backgroundResource instanceof BackgroundResource.Color) {
                startRestartGroup.startReplaceGroup(1447984242);
                colorImage(((BackgroundResource.Color) backgroundResource).getId(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.endReplaceGroup();
            } else if (backgroundResource instanceof BackgroundResource.ColorArgb) {
                startRestartGroup.startReplaceGroup(1447986601);
                // The extra 6 marks the literal null URL as static, so imageFromUrl does not
                // compare it.
                imageFromUrl(null, modifier, startRestartGroup, ((dirty << 3) & 112) | 6, 0);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(1447987817);
                imageFromUrl(null, modifier, startRestartGroup, ((dirty << 3) & 112) | 6, 0);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what this group emitted last time, while the group's start and end
            // still match.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier may have been replaced by Modifier.Companion above. This final copy is what
            // gets replayed, and the lambda needs an effectively final variable.
            final Modifier modifier2 = modifier;
            // Re-runs this composable with the same arguments when its scope is invalidated.
            endRestartGroup.updateScope((nextComposer, force) -> categoryImageRecompose(modifier2, backgroundResource, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Sets bit 0 of changed before re-entry. Bit 0 of dirty is the second argument of the shouldExecute check.
     */
    private static final Unit categoryImageRecompose(Modifier modifier, BackgroundResource backgroundResource, int changed, int defaults, Composer composer, int force) {
        categoryImage(modifier, backgroundResource, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows iconRes as a vector icon tinted with the primary color of the current MaterialTheme
     * color scheme, with no content description.
     */
    private static final void iconImage(int iconRes, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(-1993719708);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 1 of defaults marks the second parameter, modifier, as omitted. Its slot is then set
        // to 48 (static) with no comparison, and Modifier.Companion is used below.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // The same skip rule as categoryImage applies. iconRes sits in slot one and modifier in
        // slot two.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier modifier2 = (defaults & 2) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1993719708, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.IconImage (CategoryImage.kt:52)");
            }
            ImageVector.Companion source = ImageVector.Companion;
            int shiftedDirty = dirty << 3;
            // shiftedDirty moves the iconRes bits (2 or 4) to 16 or 32, the second slot of VectorResources_androidKt.vectorResource;
            // 6 fills its first slot for the constant source. Masking with 896 moves the modifier
            // bits 16 or 32 to 128 or 256, the third slot, which matches modifier2. The 48 covers
            // the null second argument.
            JavaCompose.icon(VectorResources_androidKt.vectorResource(source, iconRes, startRestartGroup, (shiftedDirty & 112) | 6), null, modifier2, JavaCompose.primary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable)), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Storing the resolved modifier back means the recompose lambda replays
            // Modifier.Companion, not the omitted value, when defaults bit 1 is set.
            modifier = modifier2;
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier;
            // On re-entry, iconImageRecompose passes the same iconRes, modifier, changed and
            // defaults. It only adds the force bit.
            endRestartGroup.updateScope((nextComposer, force) -> iconImageRecompose(iconRes, modifier3, changed, defaults, nextComposer, force));
        }
    }

    private static final Unit iconImageRecompose(int iconRes, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // Adding bit 0 makes (dirty & 19) differ from 18 even when both slots read as unchanged
        // (18 | 1 = 19). The body therefore runs on every scope-driven re-entry.
        iconImage(iconRes, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Clips modifier to 4dp rounded corners and hands NpsImageKt.NpsImage a model built from the
     * URL's string form. A null url gives a model whose two URL strings are both null.
     */
    private static final void imageFromUrl(URL url, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        int changedCopy;
        ImageUiModel imageUiModel;
        Composer startRestartGroup = composer.startRestartGroup(-864554403);
        if ((changed & 6) == 0) {
            // url is compared by reference through changedInstance, so an equal but distinct URL
            // object counts as changed (4).
            dirty = (startRestartGroup.changedInstance(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            // changedCopy holds the original changed value on every path. It, and not dirty, is
            // what the lambda replays.
            changedCopy = changed;
        } else if ((changed & 48) == 0) {
            changedCopy = changed;
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            changedCopy = changed;
        }
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-864554403, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.Image (CategoryImage.kt:62)");
            }
            // The clip has to be applied before the model is drawn, so the image is cut to the
            // same 4dp corner radius that colorImage uses for its background.
            Modifier clip = ClipKt.clip(modifier, JavaCompose.roundedCornerShape(JavaCompose.dp(4)));
            // Converting here keeps the model free of java.net.URL. A null url leads to null in
            // both string positions.
            String urlString = url != null ? url.toString() : null;
            LowLevel lowLevel = LowLevel.INSTANCE;
            // The color passed to ImageUiModel comes from DimenIds.resId, unwrapped to an int and
            // wrapped again by ColorSource.ResourceColor.of.
            int colorValue = ColorSource.ResourceColor.unwrap(DimenIds.resId);
            // The same string fills the second and third constructor arguments. LowLevel.INSTANCE
            // and the color source come next, and the remaining arguments are null or false.
            imageUiModel = new ImageUiModel(null, urlString, urlString, lowLevel, ColorSource.ResourceColor.of(colorValue), null, null, false, false, null);
            // 384 marks the third argument, the constant true, as static (slot three, bits 128 and
            // 256). Defaults 8 sets bit 3, so the fourth parameter is omitted and the null passed
            // for it is not used.
            NpsImageKt.NpsImage(clip, imageUiModel, true, null, startRestartGroup, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier2 = modifier;
            // url and defaults are captured unchanged, so a re-entry rebuilds the same model
            // unless the parent supplies a new URL.
            endRestartGroup.updateScope((nextComposer, force) -> imageFromUrlRecompose(url, modifier2, changedCopy, defaults, nextComposer, force));
        }
    }

    private static final Unit imageFromUrlRecompose(URL url, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        imageFromUrl(url, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Fills a Box with the color resource colorRes and applies it as the background of modifier,
     * with 4dp rounded corners.
     */
    private static final void colorImage(int colorRes, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(1422816230);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(colorRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // When the caller leaves the modifier slot empty, the composer compares modifier
            // itself. 32 marks it changed and 16 unchanged.
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1422816230, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.ImageColor (CategoryImage.kt:41)");
            }
            // dirty & 14 hands the colorRes slot bits to ColorResources_androidKt.colorResource unchanged as its first slot. The
            // shape argument 4 matches the clip in imageFromUrl.
            BoxKt.Box(JavaCompose.background(modifier, ColorResources_androidKt.colorResource(colorRes, startRestartGroup, dirty & 14), JavaCompose.roundedCornerShape(JavaCompose.dp(4))), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier2 = modifier;
            // colorRes is an int, so the captured copy always equals what this call received.
            endRestartGroup.updateScope((nextComposer, force) -> colorImageRecompose(colorRes, modifier2, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Re-enters colorImage with the force bit, so the color is resolved again even when colorRes
     * has not changed.
     */
    private static final Unit colorImageRecompose(int colorRes, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        colorImage(colorRes, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
