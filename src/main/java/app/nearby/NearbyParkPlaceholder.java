/*
 * Draws a loading skeleton for a nearby-park item. The outer box has a fixed color and 12dp
 * rounded corners and holds two children. The first is a full-size box padded for the top safe
 * area. The second is a full-size column in which a weighted spacer pushes a padded group of two
 * bars to the bottom. The single composable builds its three layout nodes by hand, each with the
 * same sequence: measure policy, key hash, composition locals, modifier, create-or-reuse the node,
 * then write the values. It closes with a restart scope that re-invokes it through restartLambda
 * with the same arguments.
 */
package app.nearby;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import compose.bridge.JavaCompose;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.compose.SafeAreaModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NearbyParkPlaceholder {

    /**
     * Shared by every composition: the same shape object is used both for the background and for
     * the clip.
     */
    private static final RoundedCornerShape placeholderShape = JavaCompose.roundedCornerShape(JavaCompose.dp(12));

    /**
     * Receives the restart callback's composer and changed value and forwards them with the
     * captured modifier and flags.
     */
    public static Unit restartLambda(Modifier modifier, int $changed, int $default, Composer composer, int changed) {
        return restartPlaceholder(modifier, $changed, $default, composer, changed);
    }

    /**
     * $default bit 0 set means no modifier was supplied, and Modifier.Companion is used instead.
     * $changed carries the caller's change bits for the modifier in bits 1 to 3.
     */
    public static final void NearbyParkItemPlaceholder(Modifier parkPlaceholderModifier, Composer composerI, int $changed, int $default) {
        int $dirty = $changed;
        Composer composerI2 = composerI.startRestartGroup(-200814184);
        int defaultFlags = $default & 1;
        Modifier modifier2;
        // $dirty records whether the modifier differs from the last run. A defaulted modifier is
        // marked with 6, meaning no comparison is needed. If the caller gave no information (bits
        // 1 and 2 are 0), composer.changed decides: 4 if the modifier differs, 2 if it is equal.
        // For example, $changed=0 with an equal modifier gives $dirty=2, and the body may skip.
        if (defaultFlags != 0) {
            $dirty = $changed | 6;
            modifier2 = parkPlaceholderModifier;
        } else if (($changed & 6) == 0) {
            modifier2 = parkPlaceholderModifier;
            $dirty = (composerI2.changed(parkPlaceholderModifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = parkPlaceholderModifier;
        }
        if (composerI2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (defaultFlags != 0) {
                // The default is substituted only on the executing path. restartPlaceholder passes
                // $default again, so a restart repeats this substitution.
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-200814184, $dirty, -1,
                        "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParkItemPlaceholder (NearbyParkPlaceholder.kt:23)");
            }
            // Fixed ARGB color packed as a long, shared by every placeholder.
            long jD = ColorKt.Color(4293914607L);
            RoundedCornerShape shape = placeholderShape;
            // The background is painted with the rounded shape, and the clip with the same shape
            // keeps the children inside the rounded corners.
            Modifier modifierA = ClipKt.clip(JavaCompose.background(modifier2, jD, shape), shape);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicyBox = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            // The composite key hash is a long and is narrowed to an int for the node's key hash
            // setter.
            int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerI2, 0));
            CompositionLocalMap compositionContextV = composerI2.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerI2, modifierA);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 function0B = node.getConstructor();
            // Nodes can only be created under an applier, so a missing one is reported before any
            // node is started.
            if (composerI2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // When inserting on first composition, a new node is built from the constructor.
            // Otherwise the node already at this slot is reused, which keeps recomposition from
            // rebuilding the tree.
            composerI2.startReusableNode();
            if (composerI2.getInserting()) {
                composerI2.createNode(function0B);
            } else {
                composerI2.useNode();
            }
            Composer composerA = JavaCompose.updater(composerI2);
            // Writes the measure policy, locals, key hash and modifier into the node. The two
            // nodes below repeat this same order.
            JavaCompose.updaterSet(composerA, measurePolicyBox, node.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerA, compositionContextV, node.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(composerA, iHashCode, node.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerA, node.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerA, modifierE, node.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // This box fills the outer box and carries the top safe-area modifier. The column that
            // follows also fills the parent, so the two are stacked in the same space.
            BoxKt.Box(SafeAreaModifiers.withSafeTop(SizeKt.fillMaxSize(modifierCompanion, 1.0f)), composerI2, 0);
            Modifier modifierF = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composerI2, 0);
            int iHashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerI2, 0));
            CompositionLocalMap compositionContextV2 = composerI2.getCurrentCompositionLocalMap();
            Modifier modifierE2 = ComposedModifierKt.materializeModifier(composerI2, modifierF);
            Function0 function0B2 = node.getConstructor();
            if (composerI2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerI2.startReusableNode();
            if (composerI2.getInserting()) {
                composerI2.createNode(function0B2);
            } else {
                composerI2.useNode();
            }
            Composer composerA2 = JavaCompose.updater(composerI2);
            JavaCompose.updaterSet(composerA2, measurePolicyA, node.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerA2, compositionContextV2, node.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(composerA2, iHashCode2, node.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerA2, node.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerA2, modifierE2, node.getSetModifier());
            // Weight 1 with fill=true takes all height the column has left, which pushes the bar
            // group below it to the bottom edge.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(modifierCompanion, 1.0f, true), composerI2, 0);
            // The bar group spans the full width with two 16dp padding values.
            Modifier modifierN = JavaCompose.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), JavaCompose.dp(16), JavaCompose.dp(16));
            MeasurePolicy measurePolicyA3 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composerI2, 0);
            int iHashCode3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerI2, 0));
            CompositionLocalMap compositionContextV3 = composerI2.getCurrentCompositionLocalMap();
            Modifier modifierE3 = ComposedModifierKt.materializeModifier(composerI2, modifierN);
            Function0 function0B3 = node.getConstructor();
            if (composerI2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerI2.startReusableNode();
            if (composerI2.getInserting()) {
                composerI2.createNode(function0B3);
            } else {
                composerI2.useNode();
            }
            Composer composerA3 = JavaCompose.updater(composerI2);
            JavaCompose.updaterSet(composerA3, measurePolicyA3, node.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerA3, compositionContextV3, node.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(composerA3, iHashCode3, node.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerA3, node.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerA3, modifierE3, node.getSetModifier());
            // Two text-line bars: 70% width at 18dp tall, then 40% width at 14dp tall, separated
            // by an 8dp spacer. Each bar carries the bottom safe-area modifier.
            BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.height(SizeKt.fillMaxWidth(modifierCompanion, 0.7f), JavaCompose.dp(18))), composerI2, 0);
            // 6 marks the first argument's change bits the same way as the defaulted modifier at
            // the top.
            SpacerKt.Spacer(JavaCompose.height(modifierCompanion, JavaCompose.dp(8)), composerI2, 6);
            BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.height(SizeKt.fillMaxWidth(modifierCompanion, 0.4f), JavaCompose.dp(14))), composerI2, 0);
            // Three endNode calls close the inner column, the column and the outer box, in reverse
            // order of their start. Their count must match the startReusableNode calls, or the
            // slot table becomes unbalanced.
            composerI2.endNode();
            composerI2.endNode();
            composerI2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerI2.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise a callback is
        // registered so Compose can re-run only this function.
        ScopeUpdateScope scopeUpdateScopeP = composerI2.endRestartGroup();
        if (scopeUpdateScopeP != null) {
            // modifier2 is reassigned above, so it is copied into a local that is never reassigned
            // before the lambda captures it.
            Modifier modifier3 = modifier2;
            scopeUpdateScopeP.updateScope((scopeComposer, scopeChanged) -> restartLambda(modifier3, $changed, $default,
                    scopeComposer, scopeChanged));
        }
    }

    private static final Unit restartPlaceholder(Modifier modifier, int $changed, int $default, Composer composer, int changed) {
        // OR-ing bit 0 into $changed before updateChangedFlags forces the restarted call to
        // execute instead of skipping on its old flags.
        NearbyParkItemPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

}
