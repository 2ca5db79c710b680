/*
 * Draws a row holding two rounded bars with a shimmer effect, written as one composable function
 * against the Compose runtime by hand. DownloadedParkItemPlaceholder opens a restart group, folds
 * change bits for modifier and index into changed, then either skips or emits a row node that
 * holds a weighted column node with a spacer between two bars whose widths depend on index. After
 * the group ends, the returned scope gets a lambda that calls wrapPlaceholder, which re-enters
 * DownloadedParkItemPlaceholder with the same arguments and the composer the runtime supplies, so
 * the restart scope can run this function again.
 */
package app.ui.downloaded;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.valentinilk.shimmer.ShimmerModifierKt;

import compose.bridge.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class DownloadedParkItemPlaceholderKt {
    /**
     * When the lowest bit of defaultFlags is set the caller gave no modifier and
     * Modifier.Companion is used once the body runs. changed starts as changedFlags and gains
     * modifier bits (4 changed, 2 not) and index bits (32 or 16) only where the caller left those
     * slots empty.
     */
    public static final void DownloadedParkItemPlaceholder(Modifier modifier, int index, Composer composer, int changedFlags, int defaultFlags) {
        int changed = changedFlags;
        // The same key goes to traceEventStart below; this group is closed by endRestartGroup
        // after the if/else, which runs on both the execute and skip paths.
        composer = composer.startRestartGroup(-1581195869);
        int modifierDefaulted = defaultFlags & 1;
        Modifier currentModifier;
        // A defaulted modifier marks its slot with both bits, 6, so composer.changed is never
        // asked about it.
        if (modifierDefaulted != 0) {
            changed = changedFlags | 6;
            currentModifier = modifier;
        } else if ((changedFlags & 6) == 0) {
            currentModifier = modifier;
            changed = changedFlags | (composer.changed(modifier) ? 4 : 2);
        } else {
            // The caller already supplied the modifier bits, and changed keeps them as given.
            currentModifier = modifier;
        }

        // Worked case: a defaulted modifier (6) and unchanged index (16) with bit 1 clear give
        // changed & 19 = 18, so the body is skipped; a changed index puts 32 in place of 16,
        // giving 2, and the body runs.
        if ((changedFlags & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }

        // 19 covers bits 1, 2 and 16. When composer.shouldExecute returns false the body is skipped and skipToGroupEnd()
        // runs.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // The default is resolved only when the body runs; on a skipped pass currentModifier
            // keeps the argument, and that is what the restart lambda captures.
            if (modifierDefaulted != 0) {
                currentModifier = Modifier.Companion;
            }

            // Each traceEventStart here is matched by the tracing check before traceEventEnd at
            // the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1581195869, changed, -1, "gov.fendabex.mobileapp.settings.presentation.ui.component.downloaded.DownloadedParkItemPlaceholder (DownloadedParkItemPlaceholder.kt:24)");
            }

            // The title bar spans the full width only for rows whose index % 4 is 2
            float widthFraction = (index % 4 == 1 || index % 4 != 2) ? 0.7f : 1.0f;

            Modifier fillModifier = JavaCompose.fillMaxWidth(currentModifier);

            // Read once and reused for every color-scheme lookup below, including both bars.
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeFlags = MaterialTheme.$stable;
            // Read inside out: background with the surface color and a 16 dp rounded shape wraps
            // the full-width modifier, padding of 16 and 14 dp wraps that, and shimmer wraps the
            // whole chain last.
            Modifier rowModifier = ShimmerModifierKt.shimmer(JavaCompose.padding(JavaCompose.background(fillModifier, JavaCompose.surface(materialTheme.getColorScheme(composer, themeFlags)), JavaCompose.roundedCornerShape(JavaCompose.dp(16))), JavaCompose.dp(16), JavaCompose.dp(14)), null, composer, 0, 1);

            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Arrangement alignmentHolder = Arrangement.INSTANCE;
            // The row places its children from the start and centers them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(alignmentHolder.getStart(), alignmentCompanion.getCenterVertically(), composer, 48);

            // Long.hashCode folds the 64-bit composite key hash into an int by XOR of its high and
            // low halves, the form setCompositeKeyHash takes below.
            int rowHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));

            // Locals and the materialized modifier are read before the node starts, then written
            // to it through the updater.
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);

            ComposeUiNode.Companion composeNodeFactory = ComposeUiNode.Companion;
            // The constructor is used only when composer.getInserting() is true; when an existing
            // node is reused it is never called.
            Function0 rowFactory = composeNodeFactory.getConstructor();
            // A null composer.getApplier() triggers ComposablesKt.invalidApplier() before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // Each startReusableNode() here is balanced by one of the two endNode() calls below.
            composer.startReusableNode();

            // Inserting means no node exists yet at this position, so one is built from
            // rowFactory; otherwise useNode takes over the existing one.
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }

            Composer rowUpdater = JavaCompose.updater(composer);

            // updaterSet pairs each value with a setter from ComposeUiNode.Companion; the column
            // node repeats this sequence in the same order with its own values.
            JavaCompose.updaterSet(rowUpdater, rowPolicy, composeNodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(rowUpdater, rowLocals, composeNodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(rowUpdater, rowHash, composeNodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(rowUpdater, composeNodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(rowUpdater, modifier2, composeNodeFactory.getSetModifier());

            // Weight 1 within the row scope lets the column take the width left in the row, and it
            // is the row's only child.
            Modifier weightModifier = JavaCompose.weight(RowScopeInstance.INSTANCE, Modifier.Companion, 1.0f);
            // The column stacks its children from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(alignmentHolder.getTop(), alignmentCompanion.getStart(), composer, 0);

            int columnHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));

            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, weightModifier);

            Function0 columnFactory = composeNodeFactory.getConstructor();

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // The column node opens while the row node is still open, so it becomes the row's
            // child.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }

            Composer columnUpdater = JavaCompose.updater(composer);

            JavaCompose.updaterSet(columnUpdater, columnPolicy, composeNodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(columnUpdater, columnLocals, composeNodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(columnUpdater, columnHash, composeNodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(columnUpdater, composeNodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(columnUpdater, modifier3, composeNodeFactory.getSetModifier());

            ColumnScopeInstance boxAlignments = ColumnScopeInstance.INSTANCE;
            // widthFraction is 1.0 for index 2, 6 or 10 and 0.7 otherwise, negatives included:
            // Java's % gives -2 for index -2, which is not 2.
            Modifier modifier4 = JavaCompose.fillMaxWidth(Modifier.Companion, widthFraction);

            // First bar: 16 dp tall, widthFraction of the width, a copy of the onSurface color
            // made with 0.5, and 8 dp rounded corners.
            BoxKt.Box(JavaCompose.background(JavaCompose.height(modifier4, JavaCompose.dp(16)), JavaCompose.copyColor(JavaCompose.onSurface(materialTheme.getColorScheme(composer, themeFlags)), 0.5F), JavaCompose.roundedCornerShape(JavaCompose.dp(8))), composer, 0);

            // Fixed 8 dp gap between the two bars.
            SpacerKt.Spacer(JavaCompose.height(Modifier.Companion, JavaCompose.dp(8)), composer, 6);

            // The second bar is shorter and narrower: 12 dp tall, widthFraction × 0.4 wide (0.28
            // when widthFraction is 0.7, 0.4 when it is 1.0), with copyColor given 0.4.
            BoxKt.Box(JavaCompose.background(JavaCompose.height(JavaCompose.fillMaxWidth(Modifier.Companion, widthFraction * 0.4f), JavaCompose.dp(12)), JavaCompose.copyColor(JavaCompose.onSurface(materialTheme.getColorScheme(composer, themeFlags)), 0.4F), JavaCompose.roundedCornerShape(JavaCompose.dp(8))), composer, 0);

            // Closes the column first, then the row. Dropping or reordering either leaves the startReusableNode()
            // calls unbalanced.
            composer.endNode();
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path no node calls are made and the composer keeps this group as it was.
            composer.skipToGroupEnd();
        }

        // Runs on both paths; a null scope leaves nothing to update, so no restart lambda is set.
        ScopeUpdateScope scope = composer.endRestartGroup();

        if (scope != null) {
            // The copy is needed because currentModifier is assigned on several paths and so is
            // not effectively final, and Java lambdas may capture only effectively final locals.
            Modifier scopeModifier = currentModifier;
            // The lambda passes the caller's original changedFlags and defaultFlags, not the
            // widened changed, together with the composer and flags the runtime supplies.
            scope.updateScope((nextComposer, flags) -> wrapPlaceholder(scopeModifier, index, changedFlags, defaultFlags, nextComposer, flags));
        }
    }

    // Re-runs the placeholder when its restart scope is recomposed
    private static final Unit wrapPlaceholder(Modifier modifier, int index, int changedFlags, int defaultFlags, Composer composer, int changed) {
        // Bit 1 is forced on in changedFlags before RecomposeScopeImplKt.updateChangedFlags. Index and defaultFlags pass through
        // unchanged.
        DownloadedParkItemPlaceholder(modifier, index, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        // The lambda given to updateScope must yield a value, so Unit.INSTANCE is returned after
        // the re-run.
        return Unit.INSTANCE;
    }
}
