/*
 * Draws one loading placeholder row for a list item: a full-width, surface-colored card clipped to
 * 16 dp rounded corners with a shimmer. Inside it are a 72 by 72 circle and a 14 dp bar, both in
 * half-opacity onSurface color and both shimmering. The alpha argument sets the bar's width
 * fraction, not its opacity, and it defaults to 1.0; the modifier defaults to Modifier.Companion.
 * The row node is created on first insertion and reused afterwards. A restart scope re-invokes the
 * function through PassportItemPlaceholderWithFlags.
 */
package app.passport.placeholder;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.valentinilk.shimmer.ShimmerModifierKt;

import compose.bridge.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme3.AppSpacing;

public abstract class PassportItemPlaceholderKt {

    /**
     * Bit 1 of $default means the modifier was omitted, and bit 2 means alpha was omitted. $dirty
     * carries the caller's change flags.
     */
    public static final void PassportItemPlaceholder(Modifier modifier, float alpha, Composer composer, final int $dirty, final int $default) {
        int dirtyFlags;
        // Opens the restart group that endRestartGroup closes below, whichever branch runs.
        Composer $composer = composer.startRestartGroup(-63142721);
        // dirtyFlags holds two bits per parameter: mask 6 for modifier, 0x30 for alpha. Bits
        // already set in $dirty are kept. Otherwise the changed result picks 4 or 2.
        if (($default & 1) != 0) {
            dirtyFlags = $dirty | 6;
        } else if (($dirty & 6) == 0) {
            dirtyFlags = $dirty | ($composer.changed(modifier) ? 4 : 2);
        } else {
            dirtyFlags = $dirty;
        }
        if (($default & 2) != 0) {
            // With alpha defaulted, both alpha bits are set, so changed(alpha) is never called.
            dirtyFlags |= 0x30;
        } else if (($dirty & 0x30) == 0) {
            dirtyFlags |= $composer.changed(alpha) ? 32 : 16;
        }
        // Worked example: modifier unchanged gives 2 and alpha unchanged gives 16, so masking with
        // 19 yields 18 and the call may skip. If alpha changed, it gives 32, the masked value is
        // 2, and the body runs. Bit 1, the force flag, also makes the masked value differ from 18.
        if ($composer.shouldExecute((dirtyFlags & 19) != 18, dirtyFlags & 1)) {
            final Modifier modifier2 = ($default & 1) != 0 ? Modifier.Companion : modifier;
            // Defaults are resolved only inside the executing branch, after the change flags are
            // computed.
            final float resolvedAlpha = ($default & 2) != 0 ? 1.0f : alpha;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-63142721, dirtyFlags, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.component.listing.placeholder.PassportItemPlaceholder (PassportItemPlaceholder.kt:29)");
            }
            Modifier modifierFillApplyStrokeColor = JavaCompose.background(JavaCompose.fillMaxWidth(modifier2), JavaCompose.surface(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)));
            float psFromDp = JavaCompose.dp(16);
            // The card is clipped to its rounded shape before padding is applied, and the shimmer
            // wraps the finished chain.
            Modifier modifierPadding = ShimmerModifierKt.shimmer(JavaCompose.padding(ClipKt.clip(modifierFillApplyStrokeColor, JavaCompose.roundedCornerShape(psFromDp)), AppSpacing.INSTANCE.getDefaultSpacing(), JavaCompose.dp(0)), null, $composer, 0, 1);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Composer composerCompositionLocalContextViaCompose = $composer;
            // The row lays its children from the start edge and centers them vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerCompositionLocalContextViaCompose, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerCompositionLocalContextViaCompose, 0));
            CompositionLocalMap compositionContext = composerCompositionLocalContextViaCompose.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composerCompositionLocalContextViaCompose, modifierPadding);
            final ComposeUiNode.Companion composeNodeFactory = ComposeUiNode.Companion;
            final Function0 nodeConstructor = composeNodeFactory.getConstructor();
            // Flags the composer when it has no applier, before any node work starts.
            if (composerCompositionLocalContextViaCompose.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A fresh node is created only while the composer is inserting. On later passes the
            // existing node is reused.
            composerCompositionLocalContextViaCompose.startReusableNode();
            if (composerCompositionLocalContextViaCompose.getInserting()) {
                composerCompositionLocalContextViaCompose.createNode(nodeConstructor);
            } else {
                composerCompositionLocalContextViaCompose.useNode();
            }
            // The updater applies the measure policy, the composition locals, the key hash and the
            // materialized modifier to the row node in this order.
            Composer updater = JavaCompose.updater(composerCompositionLocalContextViaCompose);
            JavaCompose.updaterSet(updater, measurePolicy, composeNodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, compositionContext, composeNodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, compositeKeyHash, composeNodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, composeNodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, modifier3, composeNodeFactory.getSetModifier());
            final RowScopeInstance arrangementSpacing = RowScopeInstance.INSTANCE;
            // The circle is a 72 by 72 box with a circle background.
            Modifier modifierSize = JavaCompose.size(Modifier.Companion, JavaCompose.dp(72), JavaCompose.dp(72));
            long boxColor = JavaCompose.copyColor(JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme(composerCompositionLocalContextViaCompose, MaterialTheme.$stable)), 0.5f);
            Modifier modifier4 = ShimmerModifierKt.shimmer(JavaCompose.background(modifierSize, boxColor, RoundedCornerShapeKt.getCircleShape()), null, composerCompositionLocalContextViaCompose, 0, 1);
            final Composer $composer2 = composerCompositionLocalContextViaCompose;
            BoxKt.Box(modifier4, composerCompositionLocalContextViaCompose, 0);
            long barColor = JavaCompose.copyColor(JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme(composerCompositionLocalContextViaCompose, MaterialTheme.$stable)), 0.5f);
            Modifier modifierPadding2 = JavaCompose.padding(Modifier.Companion, JavaCompose.dp((float) 16), JavaCompose.dp(0));
            final float finalAlpha = resolvedAlpha;
            // Worked example: with finalAlpha 0.7, fillMaxWidth makes the bar span 70 percent of
            // the width left after the 16 dp and 8 dp paddings. The bar is 14 dp tall with 8 dp
            // rounded corners.
            Modifier modifier5 = ShimmerModifierKt.shimmer(JavaCompose.background(JavaCompose.height(JavaCompose.fillMaxWidth(JavaCompose.padding(modifierPadding2, JavaCompose.dp(0), JavaCompose.dp((float) 8)), finalAlpha), JavaCompose.dp(14)), barColor, JavaCompose.roundedCornerShape(JavaCompose.dp(8))), null, composerCompositionLocalContextViaCompose, 0, 1);
            BoxKt.Box(modifier5, composerCompositionLocalContextViaCompose, 0);
            // Closes the row node opened by startReusableNode above.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Writes the resolved values back, so the restart lambda captures Modifier.Companion
            // and 1.0 rather than the raw arguments when defaults were used.
            composer = $composer2;
            alpha = finalAlpha;
            modifier = modifier2;
        } else {
            // On the skip path the previous content stays, and the restart lambda captures the
            // arguments unchanged.
            $composer.skipToGroupEnd();
            composer = $composer;
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        // A null scope means there is nothing to register for restart.
        if (scopeUpdateScope != null) {
            final Modifier modifier6 = modifier;
            final float alpha2 = alpha;
            // Re-invokes this composable with the same arguments when its scope recomposes.
            scopeUpdateScope.updateScope((composer2, changed) ->
                    PassportItemPlaceholderWithFlags(modifier6, alpha2, $dirty, $default, composer2, changed.intValue()));
        }
    }

    /**
     * Ors 1 into the original $dirty, which sets the force bit that keeps the shouldExecute check
     * from skipping, and passes it through updateChangedFlags before re-invoking
     * PassportItemPlaceholder with the original $default.
     */
    private static final Unit PassportItemPlaceholderWithFlags(Modifier modifier, float alpha, int $dirty, int $default, Composer composer, int changed) {
        PassportItemPlaceholder(modifier, alpha, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1), $default);
        return Unit.INSTANCE;
    }

}
