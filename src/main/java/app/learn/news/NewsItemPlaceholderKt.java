/*
 * Draws a loading placeholder for a news item as nested Compose layout nodes. An outer box clipped
 * to corner radius 12 holds a full-width box passed through withSafeTop. After it comes a padded
 * row with a 106 by 76 rounded block and a column holding a spacer and two shorter line blocks.
 * NewsItemPlaceholder opens a restart group and decides from the changed and defaults bits whether
 * to emit or skip. On close it registers a lambda that re-enters through lambda$made$0 and
 * recompose. Each node is started, configured through the updater and ended in strict nesting
 * order.
 */
package app.learn.news;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import compose.bridge.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.SafeAreaModifiers;

public abstract class NewsItemPlaceholderKt {
    /**
     * Called only from the lambda registered at the end of NewsItemPlaceholder, so it receives the
     * changed and defaults values of the first call rather than the computed dirty bits.
     */
    public static Unit lambda$made$0(Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        return recompose(modifier, changed, defaults, composer, ignored);
    }

    /**
     * Bit 0 of defaults marks the modifier as not supplied; when any bit in mask 6 of changed is
     * set the changed(modifier) check is skipped, and bit 0 of dirty reaches shouldExecute as its
     * second argument.
     */
    public static final void NewsItemPlaceholder(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer current = composer.startRestartGroup(-481442357);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier forces both bits of 6, so the changed() comparison is skipped.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            // Example: changed 0 with changed() false gives dirty 2, so (dirty & 3) == 2 and the first
            // argument to shouldExecute() is false; changed() true gives 4 and makes it true.
            dirty = (current.changed(modifier) ? 4 : 2) | changed;
        } else {
            // The caller already set a bit in 6, so dirty stays equal to changed and no slot
            // comparison runs.
            actualModifier = modifier;
        }
        // Example: changed 5 gives dirty 5 and 5 & 3 = 1, so the first argument is true and the
        // second is 1; a defaulted call with changed 0 gives dirty 6, and 6 & 3 = 2 makes the
        // first argument false.
        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The default is swapped in only on the emitting path, so on a skip actualModifier
            // keeps the passed value and the restart lambda passes defaults on so the next call
            // can substitute again.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                // Same key as the startRestartGroup() call above, so change both together.
                ComposerKt.traceEventStart(-481442357, dirty, -1,
                        "gov.fendabex.mobileapp.learn.presentation.component.news.NewsItemPlaceholder (NewsItemPlaceholder.kt:23)");
            }
            // Reused as the outer corner radius and as the row's second padding value.
            float dp12 = 12;
            Modifier clippedModifier = ClipKt.clip(actualModifier, JavaCompose.roundedCornerShape(JavaCompose.dp(dp12)));
            Alignment.Companion alignments = Alignment.Companion;
            // Top-start placement, with min constraints not propagated to children.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            // Key hash, composition locals and materialized modifier are read before
            // startReusableNode and written into the node through the updater below.
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap boxLocals = current.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(current, clippedModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 boxFactory = uiNode.getConstructor();
            // Checked before each of the three nodes is started; a missing applier is reported
            // through invalidApplier.
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // Exactly one of createNode() and useNode() runs per node, and the five updater writes after it apply in
            // both cases.
            if (current.getInserting()) {
                current.createNode(boxFactory);
            } else {
                current.useNode();
            }
            // Writes go in the same order for the box, row and column: measure policy, locals, key
            // hash, reconcile, then modifier.
            Composer boxUpdater = JavaCompose.updater(current);
            JavaCompose.updaterSet(boxUpdater, boxPolicy, uiNode.getSetMeasurePolicy());
            JavaCompose.updaterSet(boxUpdater, boxLocals, uiNode.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(boxUpdater, boxKeyHash, uiNode.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(boxUpdater, uiNode.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(boxUpdater, boxMaterialized, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // First child of the outer box; only fillMaxWidth is set here, before withSafeTop is
            // applied.
            BoxKt.Box(SafeAreaModifiers.withSafeTop(JavaCompose.fillMaxWidth(modifierCompanion)), current, 0);
            // Row modifier: full width, then padding(0, 12), then a four-value padding of 10, 0,
            // 16, 0.
            Modifier rowPadded = JavaCompose.padding(JavaCompose.fillMaxWidth(modifierCompanion), JavaCompose.dp(0.0F), JavaCompose.dp(dp12));
            float startPadding = JavaCompose.dp(10);
            float dp16 = 16;
            Modifier rowModifier = JavaCompose.padding(rowPadded, startPadding, JavaCompose.dp(0.0F), JavaCompose.dp(dp16), JavaCompose.dp(0.0F));
            Arrangement arrangement = Arrangement.INSTANCE;
            // Children are laid out from the start edge and aligned to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignments.getTop(), current, 0);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap rowLocals = current.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(current, rowModifier);
            Function0 rowFactory = uiNode.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(rowFactory);
            } else {
                current.useNode();
            }
            Composer rowUpdater = JavaCompose.updater(current);
            JavaCompose.updaterSet(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
            JavaCompose.updaterSet(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(rowUpdater, rowKeyHash, uiNode.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(rowUpdater, uiNode.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(rowUpdater, rowMaterialized, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Image block: clipped to corner radius 7, then width 106 and height 76, then
            // withSafeBottom.
            BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.height(JavaCompose.width(ClipKt.clip(modifierCompanion, JavaCompose.roundedCornerShape(JavaCompose.dp(7))), JavaCompose.dp(106)), JavaCompose.dp(76))), current, 0);
            // The column takes a four-value padding of 16, 0, 0, 0 and then fillMaxWidth.
            Modifier columnModifier = JavaCompose.fillMaxWidth(JavaCompose.padding(modifierCompanion, JavaCompose.dp(dp16), JavaCompose.dp(0.0F), JavaCompose.dp(0.0F), JavaCompose.dp(0.0F)));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), current, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap columnLocals = current.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(current, columnModifier);
            Function0 columnFactory = uiNode.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(columnFactory);
            } else {
                current.useNode();
            }
            Composer columnUpdater = JavaCompose.updater(current);
            JavaCompose.updaterSet(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            JavaCompose.updaterSet(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(columnUpdater, columnKeyHash, uiNode.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(columnUpdater, uiNode.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(columnUpdater, columnMaterialized, uiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // A 16-tall spacer sits above the line blocks; the 6 passed is its changed flag.
            SpacerKt.Spacer(JavaCompose.height(modifierCompanion, JavaCompose.dp(dp16)), current, 6);
            // startReplaceGroup opens a keyed group that endReplaceGroup() closes right after the loop, so the pair must stay
            // around it.
            current.startReplaceGroup(-1088490273);
            // Two text line placeholders, the second one shorter
            for (int line = 0; line < 2; line++) {
                Modifier.Companion lineCompanion = Modifier.Companion;
                BoxKt.Box(SafeAreaModifiers.withSafeBottom(JavaCompose.height(JavaCompose.fillMaxWidth(lineCompanion, line == 0 ? 0.8F : 0.6F), JavaCompose.dp(15))), current, 0);
                SpacerKt.Spacer(JavaCompose.height(lineCompanion, JavaCompose.dp(4)), current, 6);
            }
            current.endReplaceGroup();
            // These three endNode() calls match the column, row and box opened above, innermost first.
            current.endNode();
            current.endNode();
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skip path: no nodes are emitted and the group's previous content is kept.
            current.skipToGroupEnd();
        }
        // A null scope means no restart lambda is registered for this call.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // actualModifier is reassigned above, so this effectively final copy is needed for the
            // lambda capture.
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, nextChanged) -> lambda$made$0(finalModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    private static final Unit recompose(Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        // ORs 1 into changed before updateChangedFlags; defaults pass through unchanged and the last int is
        // dropped.
        NewsItemPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
