/*
 * Composes a placeholder row: a 24 by 24 dp box followed by a box 28 dp high with weight 1.0, both
 * passed through ModifiersKt.placeholder, spaced 16 dp apart and centered vertically.
 * AddressPlaceholder opens a restart group, works out dirty flags for the modifier, and either
 * emits the row node with its two children or skips to the group end. It then registers a restart
 * lambda that calls back through addressPlaceholderInternal with the same modifier and flags.
 */
package app.park.address;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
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
import compose.bridge.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.park.compose.ModifiersKt;

public abstract class AddressPlaceholderKt {
    /**
     * Bridge the restart lambda goes through; it only forwards to AddressPlaceholder$lambda$0.
     */
    public static Unit addressPlaceholderInternal(Modifier modifier, int changed, int defaults, Composer composer, int restartFlags) {
        return AddressPlaceholder$lambda$0(modifier, changed, defaults, composer, restartFlags);
    }

    public static final void AddressPlaceholder(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        int flags = changed;
        // The same key, -185272465, opens this restart group and is passed to traceEventStart
        // below.
        Composer composer2 = composer.startRestartGroup(-185272465);
        Modifier modifier2 = modifier;
        // When bit 0 of defaults is set, the modifier argument is replaced by Modifier.Companion
        // once the body runs.
        int defaultModifier = defaults & 1;
        // A defaulted modifier sets both bits of mask 6. Otherwise, if the caller left mask 6
        // clear, composer2.changed chooses between 4 and 2. For example, changed 0 gives dirty 4 or 2.
        if (defaultModifier != 0) {
            dirty = flags | 6;
        } else if ((flags & 6) == 0) {
            dirty = (composer2.changed(modifier2) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // composer2.shouldExecute receives whether the low two bits of dirty differ from 2. When it returns
        // false, composer2.skipToGroupEnd runs instead of the body.
        if (composer2.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            // Tracing is paired: traceEventStart here and traceEventEnd after endNode run only
            // while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-185272465, dirty, -1, "gov.fendabex.mobileapp.park.presentation.compose.address.AddressPlaceholder (AddressPlaceholder.kt:19)");
            }
            // One value, 16, serves both as the dp(16) argument to JavaCompose.padding and as the
            // gap between the row's children.
            float spacing = 16;
            Modifier paddedModifier = JavaCompose.padding(modifier2, JavaCompose.dp(0.0F), JavaCompose.dp(spacing));
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(JavaCompose.spacedBy(JavaCompose.dp(spacing)), verticalAlignment, composer2, 54);
            // The composite key hash is a long; Long.hashCode folds it into the int that
            // setCompositeKeyHash receives.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            // On first composition a new layout node is created from the factory's constructor; on
            // recomposition the existing node is reused.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            // The updater pushes the measure policy, composition locals, key hash and modifier
            // into the node, and updaterReconcile runs the deactivated-node assertion between the
            // key hash and the modifier.
            Composer updater = JavaCompose.updater(composer2);
            JavaCompose.updaterSet(updater, rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, currentCompositionLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, currentCompositeKeyHash, nodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, nodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, materialize, nodeFactory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            BoxKt.Box(ModifiersKt.placeholder(JavaCompose.size(companion, JavaCompose.dp(24), JavaCompose.dp(24))), composer2, 0);
            BoxKt.Box(ModifiersKt.placeholder(JavaCompose.height(JavaCompose.weight(rowScope, companion, 1.0F), JavaCompose.dp(28))), composer2, 0);
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can restart this group, so the lambda is
        // registered only when a scope exists.
        ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Captures modifier2, which is Modifier.Companion when the default applied and the
            // body ran; changed and defaults pass through unchanged.
            Modifier restartModifier = modifier2;
            scopeUpdateScope.updateScope((restartComposer, restartFlags) -> addressPlaceholderInternal(restartModifier, changed, defaults, restartComposer, restartFlags));
        }
    }

    private static final Unit AddressPlaceholder$lambda$0(Modifier modifier, int changed, int defaults, Composer composer, int restartFlags) {
        // Bit 0 is ORed into changed before it goes to updateChangedFlags on every rerun.
        AddressPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
