/*
 * Draws a loading skeleton: a full-width column on the theme background holding three sections.
 * Each section is a header placeholder followed by three rows of two item placeholders, for 18
 * items in all. explorePlaceholder emits the column and row layout nodes by hand through the
 * Composer: each node is opened with startNode, given its measure policy, context, key hash and
 * modifier, and closed with endNode after its children. The restart scope registered at the end
 * sends recomposition back into explorePlaceholder through explorePlaceholderInternal, carrying
 * the same modifier and flag masks.
 */
package app.search.placeholder;

import layout.AlignmentHolder;
import layout.ArrangementSpacing;
import layout.BoxAlignments;
import layout.BoxMeasurer;
import layout.ButtonScope;
import layout.ColumnLayout;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import layout.WeightModifiers;

import unit.Dp;

import ui.Alignment;
import ui.Modifier2;
import ui.ModifierLayoutHelper;

import support.ModifierSupport;

import base.Unit;

import app.theme3.AppSpacing;

import functions.Function0;

import measure.MeasurePolicy;

import node.ComposeNode;

import material.MaterialTheme;

import runtime.ChangedFlags;
import runtime.Composer;
import runtime.ComposerTracing;
import runtime.ComposerUpdater;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.ScopeUpdateScope;

import foundation.BackgroundModifier;

public abstract class ExplorePlaceholderKt {
    /**
     * Composable entry point. i carries the caller's changed flags for modifier2, and bit 0 of i2
     * is a default mask meaning the modifier was omitted. Its output is the node tree written into
     * the composer. The restart group opened below must be closed by endRestartGroup on every
     * path, and both branches reach that call.
     */
    public static final void explorePlaceholder(Modifier2 modifier2, Composer composer, final int i, final int i2) {
        int i3;
        Composer composer2;
        Modifier2 modifier22;
        final int i4;
        Composer composerStartRestartGroup = composer.startRestartGroup(-79530087);
        // When bit 0 of i2 is set, the argument is ignored and its two flag bits are forced on
        // with 6 so it needs no comparison. The real default, Modifier2.INSTANCE, is substituted
        // only inside the executing branch.
        int i5 = i2 & 1;
        if (i5 != 0) {
            i3 = i | 6;
            modifier22 = modifier2;
        } else {
            // With no flag bits from the caller, the composer is asked whether the modifier
            // differs from the last composition, giving 4 if changed and 2 if the same. For
            // example, i = 0 with an unchanged modifier gives i3 = 2.
            if ((i & 6) == 0) {
                modifier22 = modifier2;
                i3 = i | (composerStartRestartGroup.changed(modifier22) ? 4 : 2);
            } else {
                modifier22 = modifier2;
                i3 = i;
            }
        }
        // The body runs unless the low two bits equal 2. For example, i3 = 4 gives 0 and runs, and
        // i3 = 2 gives 2 and may skip. Any set bit 0 makes the pair 1 or 3, so the body runs.
        if (composerStartRestartGroup.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            if (i5 != 0) {
                modifier22 = Modifier2.INSTANCE;
            }
            // Tracing is paired: this start happens only while tracing is active, and the matching
            // traceEventEnd below checks the same condition.
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-79530087, i3, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.explore.placeholder.ExplorePlaceholder (ExplorePlaceholder.kt:19)");
            }
            // The background colour is read from the theme on each composition and added to the
            // caller's modifier, then the column is stretched to the full available width.
            Modifier2 modifierFillMaxWidth$default = SizeModifiers.fillMaxWidth$default(BackgroundModifier.background$default(modifier22, MaterialTheme.INSTANCE.getColors(composerStartRestartGroup, MaterialTheme.stable).getBackground(), null, 2, null), 0.0f, 1, null);
            // Column children stack from the top edge and are centred horizontally.
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnLayout.columnMeasurePolicy(AlignmentHolder.INSTANCE.getTop(), Alignment.INSTANCE.getCenterHorizontally(), composerStartRestartGroup, 0);
            // The composite key hash is narrowed from long to int and captured before the node is
            // started, so the node records the position where it was composed.
            int hash = Long.hashCode(ComposerUtils.currentCompositeKeyHash(composerStartRestartGroup, 0));
            CompositionContext compositionContext = composerStartRestartGroup.getCompositionContext();
            Modifier2 modifierMaterialize = ModifierLayoutHelper.materialize(composerStartRestartGroup, modifierFillMaxWidth$default);
            ComposeNode.Companion companion = ComposeNode.INSTANCE;
            Function0<ComposeNode> constructor = companion.getConstructor();
            // A composer with no applier cannot host layout nodes, so invalidApplier is called
            // before any node is started.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposerUtils.invalidApplier();
            }
            composerStartRestartGroup.startNode();
            // On first composition a new node is built from the constructor. On recomposition the
            // node already in this slot is reused, and only changed values are written by the
            // setImpl calls that follow.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updater = ComposerUpdater.constructorImpl(composerStartRestartGroup);
            // Properties are written in a fixed order: measure policy, composition context, key
            // hash, then the init callback, and the materialized modifier last.
            ComposerUpdater.setImpl(updater, measurePolicyColumnMeasurePolicy, companion.getSetMeasurePolicy());
            ComposerUpdater.setImpl(updater, compositionContext, companion.getSetCompositionContext());
            ComposerUpdater.setImpl(updater, hash, companion.getSetCompositeKeyHash());
            ComposerUpdater.initImpl(updater, companion.getOnInit());
            ComposerUpdater.setImpl(updater, modifierMaterialize, companion.getSetModifier());
            BoxAlignments boxAlignments = BoxAlignments.INSTANCE;
            // First section header: a horizontal inset of the app's default spacing and a 17 dp
            // top gap; the two later headers use 20 dp instead.
            ExploreHeaderPlaceholderKt.ExploreHeaderPlaceholder(PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(Modifier2.INSTANCE, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0f, 2, null), 0.0f, Dp.constructorImpl(17), 0.0f, 0.0f, 13, null), composerStartRestartGroup, 0, 0);
            // Three rows, each holding two item placeholders side by side
            composerStartRestartGroup.startReplaceableGroup(-2020624143);
            // The count is fixed at 3, so the replaceable group opened above always holds the same
            // number of row nodes.
            for (int i7 = 0; i7 < 3; i7++) {
                Modifier2.Companion companion2 = Modifier2.INSTANCE;
                // Each row fills the available width before the defaults are applied.
                Modifier2 modifierApplyDefaults = ModifierSupport.applyDefaults(SizeModifiers.fillMaxWidth$default(companion2, 0.0f, 1, null), null, 1, null);
                // Each row lays its children out from the start edge, centred vertically. The row
                // node is opened with the same start, create-or-reuse and set sequence as the
                // column.
                MeasurePolicy measurePolicyRowMeasurePolicy = BoxMeasurer.rowMeasurePolicy(AlignmentHolder.INSTANCE.getStart(), Alignment.INSTANCE.getCenterVertically(), composerStartRestartGroup, 0);
                int hash2 = Long.hashCode(ComposerUtils.currentCompositeKeyHash(composerStartRestartGroup, 0));
                CompositionContext compositionContext2 = composerStartRestartGroup.getCompositionContext();
                Modifier2 modifierMaterialize2 = ModifierLayoutHelper.materialize(composerStartRestartGroup, modifierApplyDefaults);
                ComposeNode.Companion companion3 = ComposeNode.INSTANCE;
                Function0<ComposeNode> constructor2 = companion3.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposerUtils.invalidApplier();
                }
                composerStartRestartGroup.startNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor2);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer updater2 = ComposerUpdater.constructorImpl(composerStartRestartGroup);
                ComposerUpdater.setImpl(updater2, measurePolicyRowMeasurePolicy, companion3.getSetMeasurePolicy());
                ComposerUpdater.setImpl(updater2, compositionContext2, companion3.getSetCompositionContext());
                ComposerUpdater.setImpl(updater2, hash2, companion3.getSetCompositeKeyHash());
                ComposerUpdater.initImpl(updater2, companion3.getOnInit());
                ComposerUpdater.setImpl(updater2, modifierMaterialize2, companion3.getSetModifier());
                ArrangementSpacing arrangementSpacing = ArrangementSpacing.INSTANCE;
                // Both items in a row use the same weight chain, 1.0f from the row scope then
                // 3.0f, so the two take equal shares of the row's width.
                Modifier2 modifier2Weight = WeightModifiers.weight(ButtonScope.weight$default(arrangementSpacing, companion2, 1.0f, false, 2, null), 3.0f, false, 2, null);
                AppSpacing appSpacing = AppSpacing.INSTANCE;
                // Left item: default spacing on its outer edge, 4 dp toward its neighbour, and 4
                // dp vertically. With the right item's mirrored 4 dp, the gap between the two is 8
                // dp.
                ExploreItemPlaceholderKt.ExploreItemPlaceholder(PaddingModifiers.paddingSymmetric(PaddingModifiers.padding(modifier2Weight, appSpacing.getDefaultSpacing(), 0.0f, Dp.constructorImpl(4), 0.0f, 10, null), 0.0f, Dp.constructorImpl(4), 1, null), composerStartRestartGroup, 0, 0);
                ExploreItemPlaceholderKt.ExploreItemPlaceholder(PaddingModifiers.paddingSymmetric(PaddingModifiers.padding(WeightModifiers.weight(ButtonScope.weight$default(arrangementSpacing, companion2, 1.0f, false, 2, null), 3.0f, false, 2, null), Dp.constructorImpl(4), 0.0f, appSpacing.getDefaultSpacing(), 0.0f, 10, null), 0.0f, Dp.constructorImpl(4), 1, null), composerStartRestartGroup, 0, 0);
                // The row is closed only after both items are emitted, so they become its
                // children; each startNode needs exactly one endNode.
                composerStartRestartGroup.endNode();
            }
            // Ends the group opened before this loop. Each of the three loops has its own group
            // key, so their slots stay distinct.
            composerStartRestartGroup.endReplaceableGroup();
            Modifier2 headerModifier = PaddingModifiers.paddingSymmetric(Modifier2.INSTANCE, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0f, 2, null);
            // A 20 dp top gap shared by the second and third section headers.
            float headerTopPadding = Dp.constructorImpl(20);
            ExploreHeaderPlaceholderKt.ExploreHeaderPlaceholder(PaddingModifiers.padding(headerModifier, 0.0f, headerTopPadding, 0.0f, 0.0f, 13, null), composerStartRestartGroup, 0, 0);
            // Second section: the same three rows of two items as the first, under its own group
            // key.
            composerStartRestartGroup.startReplaceableGroup(-2020595727);
            for (int i8 = 0; i8 < 3; i8++) {
                Modifier2.Companion companion4 = Modifier2.INSTANCE;
                Modifier2 modifierApplyDefaults2 = ModifierSupport.applyDefaults(SizeModifiers.fillMaxWidth$default(companion4, 0.0f, 1, null), null, 1, null);
                MeasurePolicy measurePolicyRowMeasurePolicy2 = BoxMeasurer.rowMeasurePolicy(AlignmentHolder.INSTANCE.getStart(), Alignment.INSTANCE.getCenterVertically(), composerStartRestartGroup, 0);
                int hash3 = Long.hashCode(ComposerUtils.currentCompositeKeyHash(composerStartRestartGroup, 0));
                CompositionContext compositionContext3 = composerStartRestartGroup.getCompositionContext();
                Modifier2 modifierMaterialize3 = ModifierLayoutHelper.materialize(composerStartRestartGroup, modifierApplyDefaults2);
                ComposeNode.Companion companion5 = ComposeNode.INSTANCE;
                Function0<ComposeNode> constructor3 = companion5.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposerUtils.invalidApplier();
                }
                composerStartRestartGroup.startNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor3);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer updater3 = ComposerUpdater.constructorImpl(composerStartRestartGroup);
                ComposerUpdater.setImpl(updater3, measurePolicyRowMeasurePolicy2, companion5.getSetMeasurePolicy());
                ComposerUpdater.setImpl(updater3, compositionContext3, companion5.getSetCompositionContext());
                ComposerUpdater.setImpl(updater3, hash3, companion5.getSetCompositeKeyHash());
                ComposerUpdater.initImpl(updater3, companion5.getOnInit());
                ComposerUpdater.setImpl(updater3, modifierMaterialize3, companion5.getSetModifier());
                ArrangementSpacing arrangementSpacing2 = ArrangementSpacing.INSTANCE;
                Modifier2 modifier2Weight2 = WeightModifiers.weight(ButtonScope.weight$default(arrangementSpacing2, companion4, 1.0f, false, 2, null), 3.0f, false, 2, null);
                AppSpacing appSpacing2 = AppSpacing.INSTANCE;
                ExploreItemPlaceholderKt.ExploreItemPlaceholder(PaddingModifiers.paddingSymmetric(PaddingModifiers.padding(modifier2Weight2, appSpacing2.getDefaultSpacing(), 0.0f, Dp.constructorImpl(4), 0.0f, 10, null), 0.0f, Dp.constructorImpl(4), 1, null), composerStartRestartGroup, 0, 0);
                ExploreItemPlaceholderKt.ExploreItemPlaceholder(PaddingModifiers.paddingSymmetric(PaddingModifiers.padding(WeightModifiers.weight(ButtonScope.weight$default(arrangementSpacing2, companion4, 1.0f, false, 2, null), 3.0f, false, 2, null), Dp.constructorImpl(4), 0.0f, appSpacing2.getDefaultSpacing(), 0.0f, 10, null), 0.0f, Dp.constructorImpl(4), 1, null), composerStartRestartGroup, 0, 0);
                composerStartRestartGroup.endNode();
            }
            composerStartRestartGroup.endReplaceableGroup();
            ExploreHeaderPlaceholderKt.ExploreHeaderPlaceholder(PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(Modifier2.INSTANCE, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0f, 2, null), 0.0f, headerTopPadding, 0.0f, 0.0f, 13, null), composerStartRestartGroup, 0, 0);
            // Third and last section, built the same way as the previous two.
            composerStartRestartGroup.startReplaceableGroup(-2020567311);
            for (int i9 = 0; i9 < 3; i9++) {
                Modifier2.Companion companion6 = Modifier2.INSTANCE;
                Modifier2 modifierApplyDefaults3 = ModifierSupport.applyDefaults(SizeModifiers.fillMaxWidth$default(companion6, 0.0f, 1, null), null, 1, null);
                MeasurePolicy measurePolicyRowMeasurePolicy3 = BoxMeasurer.rowMeasurePolicy(AlignmentHolder.INSTANCE.getStart(), Alignment.INSTANCE.getCenterVertically(), composerStartRestartGroup, 0);
                int hash4 = Long.hashCode(ComposerUtils.currentCompositeKeyHash(composerStartRestartGroup, 0));
                CompositionContext compositionContext4 = composerStartRestartGroup.getCompositionContext();
                Modifier2 modifierMaterialize4 = ModifierLayoutHelper.materialize(composerStartRestartGroup, modifierApplyDefaults3);
                ComposeNode.Companion companion7 = ComposeNode.INSTANCE;
                Function0<ComposeNode> constructor4 = companion7.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposerUtils.invalidApplier();
                }
                composerStartRestartGroup.startNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor4);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer updater4 = ComposerUpdater.constructorImpl(composerStartRestartGroup);
                ComposerUpdater.setImpl(updater4, measurePolicyRowMeasurePolicy3, companion7.getSetMeasurePolicy());
                ComposerUpdater.setImpl(updater4, compositionContext4, companion7.getSetCompositionContext());
                ComposerUpdater.setImpl(updater4, hash4, companion7.getSetCompositeKeyHash());
                ComposerUpdater.initImpl(updater4, companion7.getOnInit());
                ComposerUpdater.setImpl(updater4, modifierMaterialize4, companion7.getSetModifier());
                ArrangementSpacing arrangementSpacing3 = ArrangementSpacing.INSTANCE;
                Modifier2 modifier2Weight3 = WeightModifiers.weight(ButtonScope.weight$default(arrangementSpacing3, companion6, 1.0f, false, 2, null), 3.0f, false, 2, null);
                AppSpacing appSpacing3 = AppSpacing.INSTANCE;
                ExploreItemPlaceholderKt.ExploreItemPlaceholder(PaddingModifiers.paddingSymmetric(PaddingModifiers.padding(modifier2Weight3, appSpacing3.getDefaultSpacing(), 0.0f, Dp.constructorImpl(4), 0.0f, 10, null), 0.0f, Dp.constructorImpl(4), 1, null), composerStartRestartGroup, 0, 0);
                ExploreItemPlaceholderKt.ExploreItemPlaceholder(PaddingModifiers.paddingSymmetric(PaddingModifiers.padding(WeightModifiers.weight(ButtonScope.weight$default(arrangementSpacing3, companion6, 1.0f, false, 2, null), 3.0f, false, 2, null), Dp.constructorImpl(4), 0.0f, appSpacing3.getDefaultSpacing(), 0.0f, 10, null), 0.0f, Dp.constructorImpl(4), 1, null), composerStartRestartGroup, 0, 0);
                composerStartRestartGroup.endNode();
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Closes the column opened at the top, after all three sections have been emitted as
            // its children.
            composerStartRestartGroup.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
            // The default mask is passed on unchanged, so on a restart the default modifier is
            // substituted again when bit 0 is set.
            i4 = i2;
            composer2 = composerStartRestartGroup;
        } else {
            // Skipped composition: the composer jumps past this group and keeps the nodes it
            // already holds.
            composer2 = composerStartRestartGroup;
            composer2.skipToGroupEnd();
            i4 = i2;
        }
        // A recompose lambda is registered only when a restart scope is returned.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda captures the modifier as resolved here, the caller's original flags i and
            // the default mask.
            final Modifier2 modifier23 = modifier22;
            endRestartGroup.updateScope((obj, obj2) -> ExplorePlaceholderKt.explorePlaceholderInternal(modifier23, i, i4, (Composer) obj, (Integer) obj2));
        }
    }

    /**
     * Adapter in the shape the restart scope expects. It ignores the incoming i3 and calls
     * explorePlaceholder with the captured flags.
     */
    private static final Unit explorePlaceholderInternal(Modifier2 modifier2, int i, int i2, Composer composer, int i3) {
        // Sets bit 0 of the captured flags, then passes them through updateChangedFlags as the new
        // changed value.
        explorePlaceholder(modifier2, composer, ChangedFlags.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
