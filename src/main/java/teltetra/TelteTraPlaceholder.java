/*
 * Draws a loading placeholder for a list item as a Compose composable written at the runtime
 * level: a shimmering, full-width row holding a 58dp square thumbnail block and a column of two
 * bars, the second narrower. The method first folds its two parameters into dirty bits to decide
 * whether it may skip, then emits the row node, the thumbnail Box, the column node and its
 * children, and closes both nodes. Last, it registers a restart lambda that reruns it with the
 * same arguments and default mask.
 */
package teltetra;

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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.valentinilk.shimmer.ShimmerModifierKt;

import compose.bridge.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme3.AppSpacing;

public abstract class TelteTraPlaceholder {
    /**
     * Bit 0 of defaults marks modifier as omitted and bit 1 marks widthFraction; changed carries
     * the caller's per-parameter change bits.
     */
    public static final void TelteTraPlaceholder(Modifier modifier, float widthFraction, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1435139166);
        int modifierDefault = defaults & 1;
        Modifier currentModifier = modifier;
        if (modifierDefault != 0) {
            // Modifier state lives in bits 1 and 2 of dirty: 6 when defaulted, 4 when the composer
            // reports a change and 2 when it is the same; the composer is only asked when the
            // caller left those bits at 0.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        int fractionDefault = defaults & 2;
        if (fractionDefault != 0) {
            // widthFraction uses bits 4 and 5 the same way: 0x30 when defaulted, 32 when changed
            // and 16 when unchanged.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(widthFraction) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the "same" bit of each parameter. Both unchanged with changed = 0
        // gives dirty 2 | 16 = 18, so the first argument is false and the body may be skipped; a
        // changed modifier gives 4 | 16 = 20, 20 & 0x13 = 16, and the body runs. Both defaulted
        // gives 54 & 0x13 = 18, also skippable.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Defaults are applied only when the body runs; on a skip the raw arguments are
            // captured below, and since defaults is passed again, the next run reapplies them.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (fractionDefault != 0) {
                widthFraction = 1.0F;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1435139166, dirty, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.component.listing.placeholder.TelteTraItemPlaceHolder (TelteTraItemPlaceHolder.kt:30)");
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeKey = MaterialTheme.$stable;
            // Bars and thumbnail share one colour, the scheme's onSurface at 0.5 alpha, while the
            // row background uses surface.
            long placeholderColor = JavaCompose.copyColor(JavaCompose.onSurface(theme.getColorScheme(restartComposer, themeKey)), 0.5F);
            Modifier fullWidth = JavaCompose.fillMaxWidth(JavaCompose.background(currentModifier, JavaCompose.surface(theme.getColorScheme(restartComposer, themeKey))));
            float largeSize = 16;
            // Chain order is background, full width, 16dp rounded clip, horizontal AppSpacing
            // padding with 0dp vertical, then shimmer; reordering changes which steps the clip and
            // padding cover.
            Modifier rowModifier = ShimmerModifierKt.shimmer(JavaCompose.padding(ClipKt.clip(fullWidth, JavaCompose.roundedCornerShape(JavaCompose.dp(largeSize))), AppSpacing.INSTANCE.getHorizontalPadding(), JavaCompose.dp(0)), null, restartComposer, 0, 1);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal startArrangement = arrangement.getStart();
            Alignment.Companion alignments = Alignment.Companion;
            // Row children are packed at the start and aligned to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, alignments.getTop(), restartComposer, 0);
            // The composite key hash is a long and is folded to an int with Long.hashCode before
            // it is handed to the node updater.
            int rowKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            // Node emission order: startReusableNode() opens the node, then a new node is created from the factory
            // or the existing one is reused, then the updaters set policy, locals, key and
            // modifier.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                // On first composition a new layout node is created from the factory; on
                // recomposition the node already at this slot is reused.
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = JavaCompose.updater(restartComposer);
            JavaCompose.updaterSet(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            JavaCompose.updaterSet(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(rowUpdater, rowKey, node.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(rowUpdater, node.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            float mediumSize = 18;
            // thumbnail placeholder
            Modifier imageModifier = JavaCompose.size(JavaCompose.padding(companion, JavaCompose.dp(0), JavaCompose.dp(mediumSize), JavaCompose.dp(0), JavaCompose.dp(mediumSize)), JavaCompose.dp(58), JavaCompose.dp(58));
            float smallCorner = 4;
            // The thumbnail box is clipped to 4dp corners, filled with placeholderColor and given
            // its own shimmer.
            BoxKt.Box(ShimmerModifierKt.shimmer(JavaCompose.background(ClipKt.clip(imageModifier, JavaCompose.roundedCornerShape(JavaCompose.dp(smallCorner))), placeholderColor), null, restartComposer, 0, 1), restartComposer, 0);
            // Weight 1 in the row scope gives the column all width left after the thumbnail; its
            // padding is set as 0, 20, 0 and 18dp, then 16dp horizontally.
            Modifier columnModifier = JavaCompose.weight(rowScope,
                    JavaCompose.padding(JavaCompose.padding(companion, JavaCompose.dp(0), JavaCompose.dp(20), JavaCompose.dp(0), JavaCompose.dp(mediumSize)), JavaCompose.dp(largeSize), JavaCompose.dp(0)), 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), restartComposer, 6);
            int columnKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            Function0 columnFactory = node.getConstructor();
            // Same node sequence as the row: applier check, reusable node start, create or reuse,
            // then the five updater calls.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = JavaCompose.updater(restartComposer);
            JavaCompose.updaterSet(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            JavaCompose.updaterSet(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(columnUpdater, columnKey, node.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(columnUpdater, node.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // two text-line placeholders, the second one shorter
            BoxKt.Box(ShimmerModifierKt.shimmer(JavaCompose.background(ClipKt.clipToBounds(JavaCompose.height(JavaCompose.fillMaxWidth(companion, widthFraction), JavaCompose.dp(largeSize))), placeholderColor, JavaCompose.roundedCornerShape(JavaCompose.dp(smallCorner))), null, restartComposer, 0, 1), restartComposer,
                    0);
            // An 8dp square spacer separates the two bars.
            SpacerKt.Spacer(JavaCompose.size(companion, JavaCompose.dp(8), JavaCompose.dp(8)), restartComposer, 6);
            // The second bar takes widthFraction / 1.2 of the available width: with the default
            // 1.0 that is about 0.83, and with 0.6 it is 0.5.
            BoxKt.Box(ShimmerModifierKt.shimmer(JavaCompose.background(ClipKt.clipToBounds(JavaCompose.height(JavaCompose.fillMaxWidth(companion, widthFraction / 1.2F), JavaCompose.dp(largeSize))), placeholderColor, JavaCompose.roundedCornerShape(JavaCompose.dp(smallCorner))), null, restartComposer, 0, 1), restartComposer, 0);
            // The two endNode() calls close the column, then the row; dropping one leaves the node
            // groups unbalanced.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the composer jumps past this group's recorded content and leaves
            // the earlier nodes in place.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // These copies exist because the lambda needs effectively final variables, while
            // currentModifier and widthFraction are reassigned above.
            Modifier finalModifier = currentModifier;
            float finalFraction = widthFraction;
            // re-invokes this composable on recomposition
            scope.updateScope((nextComposer, force) -> {
                // changed | 1 sets bit 0 before the flags are updated, and that bit reaches the
                // dirty & 1 argument of shouldExecute on the rerun; defaults is passed unchanged.
                TelteTraPlaceholder(finalModifier, finalFraction, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
