/*
 * Emits a fixed skeleton layout that shows no data: a full-width Column 150 dp tall, centred
 * vertically, holding two boxes separated by a spacer. WeatherPlaceholder takes only a modifier,
 * so its dirty bookkeeping has one slot, and when that slot is unchanged the body is skipped. The
 * body builds the Column node by hand, writing its measure policy, composition locals, key hash
 * and materialized modifier between startReusableNode and endNode. After the group ends, it
 * registers a restart lambda that calls WeatherPlaceholder again with the same arguments.
 */
package app.weather.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.SafeAreaModifiers;
import compose.bridge.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme3.AppSpacing;

public abstract class WeatherPlaceholderKt {
    /**
     * Bit 0 of defaults means modifier was omitted, and Modifier.Companion is then used in its place.
     */
    public static final void WeatherPlaceholder(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(632099695);
        // dirty keeps the modifier's state in bits 1-2. An omitted modifier forces 6, a state
        // already in changed is kept, and otherwise changed(modifier) picks 4 or 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // (dirty & 3) != 2 is false only when bit 1 is set and bit 0 is clear. An unchanged
        // modifier gives dirty 2, and an omitted one gives 6, whose low two bits are also 2. In
        // that case shouldExecute may return false, and the else branch jumps to the group end.
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                // The substitution happens after the skip decision, so an omitted modifier is
                // never passed to changed().
                modifier = Modifier.Companion;
            }
            // traceEventStart and the traceEventEnd below are both guarded by isTraceInProgress,
            // so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(632099695, dirty, -1, "gov.fendabex.mobileapp.park.presentation.compose.weather.WeatherPlaceholder (WeatherPlaceholder.kt:18)");
            }
            // The chain starts from the caller's modifier, then applies fillMaxWidth, a 150 dp
            // height, and padding of the default spacing and 0 dp.
            Modifier columnModifier = JavaCompose.padding(JavaCompose.height(JavaCompose.fillMaxWidth(modifier), JavaCompose.dp(150)), JavaCompose.dp(AppSpacing.INSTANCE.getDefaultSpacing()), JavaCompose.dp(0.0f));
            // Centre arrangement places the children in the middle of the 150 dp height, aligned
            // to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // invalidApplier is called when the applier is missing, before any node work starts.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // When inserting, a new node is built from the ComposeUiNode constructor. On later
            // passes the existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeUpdater = JavaCompose.updater(restartComposer);
            // These four writes and the reconcile must come after the node is created or reused
            // and before endNode closes it.
            JavaCompose.updaterSet(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.updaterSet(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(nodeUpdater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(nodeUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companionModifier = Modifier.Companion;
            // The two Box blocks differ only in size (36 vs 24) and fraction (0.5f vs 0.6f). A
            // SpacerKt.Spacer of 16 sits between them.
            BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.fillMaxWidth(JavaCompose.height(companionModifier, JavaCompose.dp(36)), 0.5f)), restartComposer, 0);
            SpacerKt.Spacer(JavaCompose.height(companionModifier, JavaCompose.dp(16)), restartComposer, 6);
            BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.fillMaxWidth(JavaCompose.height(companionModifier, JavaCompose.dp(24)), 0.6f)), restartComposer, 0);
            // Closes the Column node opened by startReusableNode, so the spacer and boxes emitted
            // above are its children.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the modifier after default substitution, for use by the restart lambda.
            Modifier finalModifier = modifier;
            // Recomposes this placeholder when its restart scope is invalidated.
            scope.updateScope((scopeComposer, scopeChanged) -> WeatherPlaceholder$lambda$0(finalModifier, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * Adds bit 0 to changed through updateChangedFlags and keeps defaults, so the rerun resolves
     * the modifier the same way.
     */
    private static final Unit WeatherPlaceholder$lambda$0(Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        WeatherPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
