/*
 * Draws a 40 dp circular button, filled with AppColors color04 at 60% alpha, whose icon and
 * content description follow isFavorite. A click calls onClick with the isFavorite value of the
 * current pass. The function keeps Compose's restartable convention: the changed and defaults bits
 * decide which arguments are compared, the body is skipped when none changed, and the scope set at
 * the end calls it again through recompose. Default values (Modifier.Companion and a callback that
 * does nothing) are filled in only when the body runs.
 */
package app.tour.ui;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import compose.bridge.JavaCompose;
import gov.fendabex.mobileapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.theme3.AppColors;


public abstract class TourFavoritesButtonKt {
    // Round, semi-transparent button that toggles the favorite state of a tour.
    public static final void TourFavoritesButton(Modifier modifier, boolean isFavorite, Function1 onClick, Composer composer, int changed, int defaults) {
        // dirty gets two bits per argument: modifier at 2 (same) or 4 (changed), isFavorite at 16
        // or 32, onClick at 128 or 256. Example: modifier same (2), isFavorite flipped (32),
        // onClick same (128) gives dirty & 0x93 = 130, not 146, so the body runs.
        int dirty = changed;
        // The group key must stay the same on every call and matches the key passed to
        // traceEventStart.
        Composer restartComposer = composer.startRestartGroup(1888046216);
        // Bit 0 of defaults: modifier not given; bit 2: onClick not given.
        int modifierDefault = defaults & 1;
        Modifier modifierOrDefault;
        if (modifierDefault != 0) {
            // Setting both modifier bits (6) includes the "same" bit 2, so an omitted modifier
            // never blocks skipping.
            dirty = changed | 6;
            modifierOrDefault = modifier;
        } else if ((changed & 6) == 0) {
            modifierOrDefault = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierOrDefault = modifier;
        }
        if ((changed & 0x30) == 0) {
            // isFavorite has no default bit, so it is compared whenever the caller left its bits
            // clear.
            dirty |= restartComposer.changed(isFavorite) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        Function1 onClickOrDefault;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            onClickOrDefault = onClick;
        } else if ((changed & 0x180) == 0) {
            onClickOrDefault = onClick;
            // changedInstance compares the lambda by identity, so a new lambda passed on each call
            // counts as changed.
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        } else {
            onClickOrDefault = onClick;
        }
        // 0x93 masks bit 0 plus the "unchanged" bit of each parameter. The masked value equals 146
        // (2 | 16 | 128) only when all three are unchanged and bit 0 is clear, and only then is
        // the body skipped via skipToGroupEnd().
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, 1 & dirty)) {
            if (modifierDefault != 0) {
                modifierOrDefault = Modifier.Companion;
            }
            if (onClickDefault != 0) {
                // The default callback is created once and kept in this slot, so later passes
                // reuse the same instance instead of allocating a new one.
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function1) given -> defaultOnClick((Boolean) given);
                    restartComposer.updateRememberedValue(remembered);
                }
                onClickOrDefault = (Function1) remembered;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1888046216, dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.component.details.TourFavoritesButton (TourFavoritesButton.kt:26)");
            }
            Alignment center = Alignment.Companion.getCenter();
            // The caller's modifier comes first, then the 40x40 size, the circular background and
            // the circular clip; the click modifier is added after the clip, so its ripple is
            // clipped to the circle.
            Modifier background = ClipKt.clip(JavaCompose.background(JavaCompose.size(modifierOrDefault, JavaCompose.dp(40), JavaCompose.dp(40)), JavaCompose.copyColor(AppColors.INSTANCE.getColor04(), 0.6F),
                    RoundedCornerShapeKt.getCircleShape()), RoundedCornerShapeKt.getCircleShape());
            // Each startReplaceGroup group opened here is closed by the matching endReplaceGroup; keep the pairs intact when
            // editing.
            restartComposer.startReplaceGroup(-1996852997);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            IndicationNodeFactory ripple = JavaCompose.ripple(false);
            // The interaction source is remembered so that ripple and press state survive
            // recomposition.
            Object interactionSource = restartComposer.rememberedValue();
            if (interactionSource == Composer.Companion.getEmpty()) {
                interactionSource = InteractionSourceKt.MutableInteractionSource();
                restartComposer.updateRememberedValue(interactionSource);
            }
            Function1 clickHandler = onClickOrDefault;
            // The lambda captures isFavorite from this pass, so onClick gets the state currently
            // shown, and the receiver decides the new value.
            Modifier clickable = JavaCompose.clickable(modifierCompanion, (MutableInteractionSource) interactionSource, ripple, new Function0<Unit>() {
                public final void performClick() {
                    clickHandler.invoke(isFavorite);
                }

                @Override
                public Unit invoke() {
                    performClick();
                    return Unit.INSTANCE;
                }
            });
            restartComposer.endReplaceGroup();
            Modifier boxModifier = background.then(clickable);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            // The long composite key hash is folded to an int with Long.hashCode before it is
            // written to the node.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.getConstructor();
            // With no applier there is nowhere to put the node, so invalidApplier stops
            // composition with an error.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The node is created or reused first. Only after that do the updater writes run, and
            // endNode() closes it.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = JavaCompose.updater(restartComposer);
            JavaCompose.updaterSet(updater, measurePolicy, node.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, localMap, node.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, keyHash, node.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, node.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, materialized, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, isFavorite ? R.drawable.tour_favorites_button_icon : R.drawable.tour_favorites_button_2131231307, restartComposer, 6);
            String description;
            // Each branch has its own replace group key, so flipping isFavorite swaps the string
            // slot instead of reading the other branch's slot.
            if (isFavorite) {
                restartComposer.startReplaceGroup(-1848027083);
                description = StringResources_androidKt.stringResource(R.string.tour_favorites_button_description, restartComposer, 6);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1848025033);
                description = StringResources_androidKt.stringResource(R.string.tour_favorites_button_description_05fa, restartComposer, 6);
                restartComposer.endReplaceGroup();
            }
            JavaCompose.icon(icon, description, Modifier.Companion, JavaCompose.unspecified(), restartComposer, 3072);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup() can return null; the restart lambda is registered only when a scope exists.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The resolved values are captured so the restart call reuses them; defaults is passed
            // on unchanged, so the defaulted arguments are filled in again on that call.
            Modifier finalModifier = modifierOrDefault;
            Function1 finalOnClick = onClickOrDefault;
            scope.updateScope((given0, given1) -> recompose(finalModifier, isFavorite, finalOnClick, changed, defaults, given0, given1));
        }
    }

    /**
     * Default callback: ignores the value it is given and does nothing.
     */
    private static final Unit defaultOnClick(boolean isFavorite) {
        return Unit.INSTANCE;
    }

    private static final Unit recompose(Modifier modifier, boolean isFavorite, Function1 onClick, int changed, int defaults, Composer composer, int force) {
        // Bit 0 is set in changed before the flags are updated; that bit is part of the 0x93 mask,
        // so the masked value cannot equal 146 and a restart runs the body.
        TourFavoritesButton(modifier, isFavorite, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
