/*
 * Renders a place's fee section in Compose: a divider, then a padded column holding a header, a
 * spacer and one dotted title/description row per fee. PlaceFees works out dirty bits for its two
 * parameters, then either runs its body or skips to the end of its restart group. On each exit
 * path it registers a restart lambda that calls PlaceFees again with the captured arguments, so
 * the runtime can recompose the section on its own. The two private helpers are those lambdas'
 * targets and do the same thing.
 */
package app.places.list;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.component.TextDetailsHeaderKt;
import app.ui.component.TextDotsKt;
import app.theme3.AppSpacing;

import compose.bridge.JavaCompose;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class PlaceFeesKt {
    // Shows a divider, a header and one dotted title/description row per fee; shows nothing when fees is null.
    public static final void PlaceFees(final Place.Fees fees, Modifier modifier, Composer composer, final int changed, final int defaults) {
        Modifier currentModifier;
        int dirty;
        int dirtyFlags;
        Composer composerStartRestartGroup = composer.startRestartGroup(505394361);
        // When the caller has not set the two fees bits (mask 6), they are computed here: 4 if changedInstance
        // reports fees as different, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(fees) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means the caller omitted modifier; its slot is then marked with 48, so
        // no changed() comparison is made for it and the default is substituted below.
        if ((defaults & 2) != 0) {
            currentModifier = modifier;
            dirtyFlags = dirty | 48;
        } else {
            // Otherwise the modifier bits are filled in like the fees bits: 32 when changed()
            // reports a difference, 16 when it does not.
            if ((changed & 48) == 0) {
                currentModifier = modifier;
                dirty |= composerStartRestartGroup.changed(currentModifier) ? 32 : 16;
            } else {
                currentModifier = modifier;
            }
            dirtyFlags = dirty;
        }
        // The body runs unless the masked flags equal 18, that is fees unchanged (2), modifier
        // unchanged (16) and the lowest bit clear; for example 2 | 16 gives 18 and the composer
        // may skip, while a restart that set the lowest bit gives 19.
        if (composerStartRestartGroup.shouldExecute((dirtyFlags & 19) != 18, dirtyFlags & 1)) {
            // An omitted modifier falls back to the empty modifier
            currentModifier = (defaults & 2) != 0 ? Modifier.Companion : currentModifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(505394361, dirtyFlags, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceFees (PlaceFees.kt:24)");
            }
            // A null fees ends the trace and the restart group here and returns before anything is
            // emitted, divider included; a restart lambda is still registered with the resolved
            // modifier.
            if (fees == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    final Modifier skippedModifier = currentModifier;
                    scopeUpdateScopeEndRestartGroup.updateScope((Function2) (restartComposer, restartChanged) -> updatePlaceFees(fees, skippedModifier, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
                    return;
                }
                return;
            }
            // The divider is emitted before the column node, so it sits outside the padded column;
            // it uses the theme's outlineVariant colour.
            JavaCompose.horizontalDivider(JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), composerStartRestartGroup, 0);
            // Padding is applied in two calls: first the app's default spacing paired with 0 dp,
            // then 0 dp paired with 19 dp.
            Modifier modifierPadding = JavaCompose.padding(JavaCompose.padding(currentModifier, JavaCompose.dp(AppSpacing.INSTANCE.getDefaultSpacing()), JavaCompose.dp(0.0f)), JavaCompose.dp(0.0f), JavaCompose.dp(19));
            // The column is emitted inline rather than through a Column call: the measure policy
            // (top arrangement, start alignment), composite key hash, composition locals and
            // materialized modifier are gathered first, then written to the node.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionContext = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding);
            ComposeUiNode.Companion composeNodeFactory = ComposeUiNode.Companion;
            Function0 constructor = composeNodeFactory.getConstructor();
            // A composer without an applier cannot hold UI nodes; invalidApplier() reports that
            // before any node is created.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first composition a new node is built from the constructor; on recomposition the
            // existing node is reused and only the updater writes below change it.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // Each updaterSet writes its value through the matching ComposeUiNode setter; the
            // modifier is written last, after the reconcile step.
            Composer composerInit = JavaCompose.updater(composerStartRestartGroup);
            JavaCompose.updaterSet(composerInit, measurePolicy, composeNodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerInit, currentCompositionContext, composeNodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(composerInit, compositeKeyHash, composeNodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerInit, composeNodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerInit, modifierMaterialize, composeNodeFactory.getSetModifier());
            ColumnScopeInstance boxAlignments = ColumnScopeInstance.INSTANCE;
            TextDetailsHeaderKt.TextDetailsHeader(StringResources_androidKt.stringResource(R.string.fees, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // A spacer carrying 8 dp of padding separates the header from the first fee row.
            SpacerKt.Spacer(JavaCompose.padding(modifierCompanion, JavaCompose.dp(0.0f), JavaCompose.dp(8), JavaCompose.dp(0.0f), JavaCompose.dp(0.0f)), composerStartRestartGroup, 6);
            // This group wraps the fee loop and must stay paired with endReplaceGroup() after it, even when the
            // list is empty.
            composerStartRestartGroup.startReplaceGroup(-1278616754);
            // An empty list leaves just the divider, header and spacer.
            Iterator<Place.Fees.Fee> it = fees.getList().iterator();
            while (it.hasNext()) {
                Place.Fees.Fee next = it.next();
                // Each row pairs the fee title, in the dots text style recoloured with the primary
                // colour, with the description in the unchanged dots style; every row gets the
                // same 8 dp padding as the spacer.
                TextDotsKt.TextDots(JavaCompose.padding(Modifier.Companion, JavaCompose.dp(0.0f), JavaCompose.dp(8), JavaCompose.dp(0.0f), JavaCompose.dp(0.0f)), new Pair(next.getTitle(), JavaCompose.copyTextStyle(TextDotsKt.getDotsTextStyle(), JavaCompose.primary(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null)), new Pair(next.getDescription(), TextDotsKt.getDotsTextStyle()), null, composerStartRestartGroup, 6, 8);
            }
            composerStartRestartGroup.endReplaceGroup();
            // Closes the node opened with startReusableNode() above; it must run before the restart scope is read.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped body leaves the nodes from the previous composition as they are.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // Reached on both the executed and the skipped path; the lambda captures the resolved
        // modifier, not the raw argument.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            final Modifier restartModifier = currentModifier;
            scopeUpdateScopeEndRestartGroup2.updateScope((Function2) (restartComposer, restartChanged) -> rerunPlaceFees(fees, restartModifier, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Restart target on the null-fees path: ORs 1 into the caller's changed flags before
     * updateChangedFlags and ignores the runtime's own changed argument.
     */
    private static final Unit updatePlaceFees(Place.Fees fees, Modifier modifier, int changed, int defaults, Composer composer, int ignoredChanged) {
        PlaceFees(fees, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart target on the normal exit path; it matches updatePlaceFees and the two must stay in
     * step.
     */
    private static final Unit rerunPlaceFees(Place.Fees fees, Modifier modifier, int changed, int defaults, Composer composer, int ignoredChanged) {
        PlaceFees(fees, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
