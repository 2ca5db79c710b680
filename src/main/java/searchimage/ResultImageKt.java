/*
 * Draws a BackgroundResource for results with the same three-way choice used for categories: a
 * tinted vector icon padded by 12dp, a box filled with a color resource behind 4dp rounded
 * corners, or a remote image drawn by NpsImageKt.NpsImage and clipped to 4dp corners. resultImage,
 * the only public member, checks the subtype and passes its modifier change bits to the matching
 * private composable's second slot. ColorArgb, null and any other subtype fall back to the URL
 * image with a null URL. Each composable skips its body when the composer reports nothing changed,
 * and re-enters through its ...Recompose helper with the force bit set.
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
 * The members are static composables only, and the class is never instantiated because it is
 * abstract.
 */
public abstract class ResultImageKt {

    /**
     * Differs from the category icon only in wrapping modifier with JavaCompose.padding and the value 12.
     */
    private static final void resultIconImage(int iconRes, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(414207747);
        // iconRes fills slot one. changed(int) compares it with the stored value, giving 2 for
        // unchanged and 4 for changed.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Defaults bit 1 belongs to modifier, the second parameter. It is then marked static (48)
        // and replaced by Modifier.Companion once the body runs.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // Example: an unchanged iconRes and modifier give 2 | 16 = 18, so the body is skipped. A
        // new iconRes gives 4 | 16 = 20, and 20 & 19 = 16, so it runs.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(414207747, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.IconImage (ResultImage.kt:53)");
            }
            // Shifting by 3 moves iconRes's slot bits into vectorResource's second slot, and the 6
            // marks ImageVector.Companion as static in its first slot. The padding, 12dp on both
            // axes, wraps modifier before the icon uses it. The 0 passed to icon leaves every slot
            // for it to compare.
            JavaCompose.icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, iconRes, startRestartGroup, ((dirty << 3) & 112) | 6), null, JavaCompose.padding(modifier, JavaCompose.dp(12), JavaCompose.dp(12)), JavaCompose.primary(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable)), startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier2 = modifier;
            // The lambda replays the original modifier, not Modifier.Companion, because modifier
            // is reassigned only inside the skip check and modifier2 is taken afterwards.
            endRestartGroup.updateScope((nextComposer, force) -> resultIconImageRecompose(iconRes, modifier2, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Setting bit 0 forces resultIconImage's body to run on re-entry. 18 | 1 = 19, which differs
     * from 18.
     */
    private static final Unit resultIconImageRecompose(int iconRes, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        resultIconImage(iconRes, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows a remote image clipped to 4dp rounded corners through NpsImageKt.NpsImage. With a null
     * url, both URL strings in the model are null.
     */
    private static final void resultImageFromUrl(URL url, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        int changedCopy;
        ImageUiModel imageUiModel;
        Composer startRestartGroup = composer.startRestartGroup(1099180860);
        if ((changed & 6) == 0) {
            // changedInstance checks url by reference, so a distinct but equal URL object still
            // reads as changed (4).
            dirty = (startRestartGroup.changedInstance(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            // changedCopy takes the same value as changed in every branch, and it is the value
            // replayed by the recompose lambda.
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
                ComposerKt.traceEventStart(1099180860, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.Image (ResultImage.kt:63)");
            }
            Modifier clip = ClipKt.clip(modifier, JavaCompose.roundedCornerShape(JavaCompose.dp(4)));
            // The URL becomes a String before entering the model. Null stays null rather than
            // throwing.
            String urlString = url != null ? url.toString() : null;
            LowLevel lowLevel = LowLevel.INSTANCE;
            // The model's color source is DimenIds.resId, passed through
            // ColorSource.ResourceColor.unwrap and then back through of.
            int colorValue = ColorSource.ResourceColor.unwrap(DimenIds.resId);
            // urlString fills both the second and third constructor arguments. The later arguments
            // are null or false.
            imageUiModel = new ImageUiModel(null, urlString, urlString, lowLevel, ColorSource.ResourceColor.of(colorValue), null, null, false, false, null);
            // 384 marks the literal true as static in the third slot. Defaults 8 (bit 3) lets
            // NpsImage use its own default for the fourth parameter, in place of the null passed.
            NpsImageKt.NpsImage(clip, imageUiModel, true, null, startRestartGroup, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // modifier may already hold Modifier.Companion, so a final copy is captured for replay.
        if (endRestartGroup != null) {
            final Modifier modifier2 = modifier;
            endRestartGroup.updateScope((nextComposer, force) -> resultImageFromUrlRecompose(url, modifier2, changedCopy, defaults, nextComposer, force));
        }
    }

    private static final Unit resultImageFromUrlRecompose(URL url, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        resultImageFromUrl(url, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Fills a Box with colorRes as the background of modifier, rounded to 4dp like the URL image's
     * clip.
     */
    private static final void resultColorImage(int colorRes, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(-1754301691);
        if ((changed & 6) == 0) {
            // colorRes is compared as an int, so the same resource id reads as unchanged (2) even
            // if the theme behind it differs.
            dirty = (startRestartGroup.changed(colorRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1754301691, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.ImageColor (ResultImage.kt:42)");
            }
            // dirty & 14 passes the colorRes slot bits as the first slot of ColorResources_androidKt.colorResource. The shape
            // argument 4 matches the clip used for URL images.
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
            // The captured modifier2 replays Modifier.Companion only if this run replaced it, and
            // not the omitted caller value.
            endRestartGroup.updateScope((nextComposer, force) -> resultColorImageRecompose(colorRes, modifier2, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Forces the next resultColorImage run by setting bit 0 before updateChangedFlags rewrites the
     * slot bits.
     */
    private static final Unit resultColorImageRecompose(int colorRes, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        resultColorImage(colorRes, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry point for result rows. Bit 0 of defaults marks modifier as omitted, and it is then
     * replaced by Modifier.Companion before dispatch.
     */
    public static final void resultImage(Modifier modifier, BackgroundResource backgroundResource, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(-1741958894);
        int dirty;
        // A defaulted modifier is marked static (6) without comparison. 4 or 2 otherwise records
        // what changed(modifier) reports.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The resource's slot (16/32/48) is filled only if the caller left it empty, and the
        // comparison is by reference.
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(backgroundResource) ? 32 : 16;
        }
        // Both slots unchanged and no force bit means 2 | 16 = 18, so the previous output is kept.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1741958894, dirty, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.image.ResultImage (ResultImage.kt:28)");
            }
            // The distinct replace-group keys stop a switch between subtypes from reusing the
            // slots of another branch's composable.
            if (backgroundResource instanceof BackgroundResource.Drawable) {
                startRestartGroup.startReplaceGroup(1014753487);
                // (dirty << 3) & 112 moves the modifier bits to the callee's second slot and drops
                // the resource bits. Example: dirty 4 | 16 gives 20 << 3 = 160, and 160 & 112 =
                // 32.
                resultIconImage(((BackgroundResource.Drawable) backgroundResource).getId(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.endReplaceGroup();
            } else if (backgroundResource instanceof BackgroundResource.Image) {
                startRestartGroup.startReplaceGroup(1014755692);
                resultImageFromUrl(((BackgroundResource.Image) backgroundResource).getUrl(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.endReplaceGroup();
            } else if (backgroundResource instanceof BackgroundResource.Color) {
                startRestartGroup.startReplaceGroup(1014757808);
                resultColorImage(((BackgroundResource.Color) backgroundResource).getId(), modifier, startRestartGroup, (dirty << 3) & 112, 0);
                startRestartGroup.endReplaceGroup();
            } else if (backgroundResource instanceof BackgroundResource.ColorArgb) {
                startRestartGroup.startReplaceGroup(1014760167);
                // ColorArgb gets no color drawing here. It falls back to the URL image with a null
                // URL, and the 6 marks that null as static.
                resultImageFromUrl(null, modifier, startRestartGroup, ((dirty << 3) & 112) | 6, 0);
                startRestartGroup.endReplaceGroup();
            } else {
                // Null and any other subtype take the same fallback as ColorArgb, with a null URL
                // marked static.
                startRestartGroup.startReplaceGroup(1014761383);
                resultImageFromUrl(null, modifier, startRestartGroup, ((dirty << 3) & 112) | 6, 0);
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the earlier output in place and still closes the group properly.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier2 = modifier;
            // Re-runs this composable with the same arguments when its scope is invalidated.
            endRestartGroup.updateScope((nextComposer, force) -> resultImageRecompose(modifier2, backgroundResource, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Bit 0 is set on changed before re-entry. It becomes the second argument of the shouldExecute check.
     */
    private static final Unit resultImageRecompose(Modifier modifier, BackgroundResource backgroundResource, int changed, int defaults, Composer composer, int force) {
        // The ...Recompose helpers all share this pattern: the same arguments, plus the force bit.
        resultImage(modifier, backgroundResource, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
