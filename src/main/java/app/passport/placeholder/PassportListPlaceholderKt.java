/*
 * Draws a loading list as a surface-colored column of count item placeholders, with count
 * defaulting to 5 and the modifier to Modifier.Companion. Each item is drawn with
 * PassportItemPlaceholder and gets a bar width from a repeating four-step cycle. A divider follows
 * every item except the last. Change flags and restart handling follow the same pattern as
 * PassportItemPlaceholder, with bit 2 of $default meaning count was omitted.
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

public abstract class PassportListPlaceholderKt {

    /**
     * count is the number of item rows. A count of zero or less skips the loop and leaves an empty
     * column.
     */
    public static final void PassportListPlaceholder(Modifier modifier, int count, Composer composer, final int $dirty, final int $default) {
        int dirtyFlags;
        Composer $composer = composer.startRestartGroup(-1520111768);
        // This local starts as the caller's modifier and is replaced by Modifier.Companion only
        // inside the executing branch when bit 1 of $default is set.
        Modifier modifierFillApplyStrokeColor = modifier;
        if (($default & 1) != 0) {
            dirtyFlags = $dirty | 6;
        } else if (($dirty & 6) == 0) {
            dirtyFlags = $dirty | ($composer.changed(modifierFillApplyStrokeColor) ? 4 : 2);
        } else {
            dirtyFlags = $dirty;
        }
        if (($default & 2) != 0) {
            dirtyFlags |= 0x30;
        } else if (($dirty & 0x30) == 0) {
            // Worked example: an unchanged count gives 16, and with an unchanged modifier giving
            // 2, masking with 19 yields 18, so the skip check below may succeed.
            dirtyFlags |= $composer.changed(count) ? 32 : 16;
        }
        if ($composer.shouldExecute((dirtyFlags & 19) != 18, dirtyFlags & 1)) {
            if (($default & 1) != 0) {
                modifierFillApplyStrokeColor = Modifier.Companion;
            }
            // Defaults to five rows when count was omitted.
            final int itemCount = ($default & 2) != 0 ? 5 : count;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1520111768, dirtyFlags, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.component.listing.placeholder.PassportListPlaceholder (PassportListPlaceholder.kt:20)");
            }
            Modifier modifierFillApplyStrokeColor2 = JavaCompose.background(modifierFillApplyStrokeColor, JavaCompose.surface(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)));
            Arrangement alignmentHolder = Arrangement.INSTANCE;
            // The column stacks the items from the top and aligns them to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(alignmentHolder.getTop(), Alignment.Companion.getStart(), $composer, 0);
            Composer composerCompositionLocalContextViaCompose = $composer;
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerCompositionLocalContextViaCompose, 0));
            CompositionLocalMap compositionContext = composerCompositionLocalContextViaCompose.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composerCompositionLocalContextViaCompose, modifierFillApplyStrokeColor2);
            final ComposeUiNode.Companion composeNodeFactory = ComposeUiNode.Companion;
            final Function0 nodeConstructor = composeNodeFactory.getConstructor();
            // Flags the composer when it has no applier, before the column node is created or
            // reused.
            if (composerCompositionLocalContextViaCompose.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerCompositionLocalContextViaCompose.startReusableNode();
            // A new node is created while inserting, and the existing one is reused afterwards.
            if (composerCompositionLocalContextViaCompose.getInserting()) {
                composerCompositionLocalContextViaCompose.createNode(nodeConstructor);
            } else {
                composerCompositionLocalContextViaCompose.useNode();
            }
            // Applies the measure policy, the composition locals, the key hash and the background
            // modifier to the column node.
            Composer updater = JavaCompose.updater(composerCompositionLocalContextViaCompose);
            JavaCompose.updaterSet(updater, measurePolicy, composeNodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, compositionContext, composeNodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, compositeKeyHash, composeNodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, composeNodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, modifier2, composeNodeFactory.getSetModifier());
            final ColumnScopeInstance boxAlignments = ColumnScopeInstance.INSTANCE;
            // Wraps the loop in its own replace group, so the set of rows is tracked as one unit
            // when itemCount changes.
            composerCompositionLocalContextViaCompose.startReplaceGroup(462658098);
            for (int index = 0; index < itemCount; index++) {
                // Each item gets padding of 0 dp and 8 dp before being passed down.
                Modifier modifierPadding = JavaCompose.padding(Modifier.Companion, JavaCompose.dp(0), JavaCompose.dp((float) 8));
                // Cycles the item widths through a four-step pattern.
                float alphaMin = index % 4 == 0 ? 0.5f : index % 4 == 1 ? 0.7f : index % 4 == 2 ? 1.0f : 0.5f;
                // Worked example: index 5 gives 5 % 4 = 1, so that row's bar width is 0.7. Passing
                // 6 as $dirty tells PassportItemPlaceholder its modifier bits are already set, so
                // it skips changed(modifier), and $default 0 supplies both arguments.
                PassportItemPlaceholderKt.PassportItemPlaceholder(modifierPadding, alphaMin, composerCompositionLocalContextViaCompose, 6, 0);
                // Worked example: with itemCount 3, dividers follow indexes 0 and 1 but not 2. The
                // two branches use different group keys, so a row that gains or loses its divider
                // is replaced.
                if (index != itemCount - 1) {
                    composerCompositionLocalContextViaCompose.startReplaceGroup(1336369764);
                    JavaCompose.horizontalDivider(JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(composerCompositionLocalContextViaCompose, MaterialTheme.$stable)), composerCompositionLocalContextViaCompose, 0);
                } else {
                    composerCompositionLocalContextViaCompose.startReplaceGroup(1335086240);
                }
                // This closes the startReplaceGroup group opened by whichever branch ran. Each branch opens
                // exactly one, which keeps the calls paired.
                composerCompositionLocalContextViaCompose.endReplaceGroup();
            }
            // This closes the startReplaceGroup(462658098) opened before the loop.
            composerCompositionLocalContextViaCompose.endReplaceGroup();
            // Closes the column node opened by startReusableNode.
            composerCompositionLocalContextViaCompose.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Stores the resolved modifier and count, so the restart lambda reuses them instead of
            // the raw arguments.
            modifier = modifierFillApplyStrokeColor;
            count = itemCount;
        } else {
            // On the skip path the existing rows stay, and the restart lambda captures the
            // arguments as given.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup closes the group opened at the top and returns null when no restart
        // needs registering.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier modifier3 = modifier;
            final int restartCount = count;
            // Re-invokes this composable with the same arguments when its scope recomposes.
            scopeUpdateScope.updateScope((composer2, changed) ->
                    PassportListPlaceholderWithFlags(modifier3, restartCount, $dirty, $default, composer2, changed.intValue()));
        }
    }

    /**
     * Sets the force bit 1 in $dirty, passes it through updateChangedFlags, and re-invokes
     * PassportListPlaceholder so the restart always executes instead of skipping.
     */
    private static final Unit PassportListPlaceholderWithFlags(Modifier modifier, int count, int $dirty, int $default, Composer composer, int changed) {
        PassportListPlaceholder(modifier, count, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1), $default);
        return Unit.INSTANCE;
    }

}
