/*
 * Draws a 36dp clickable close control as a restartable composable. After resolving defaults and
 * deciding whether to skip, it emits an outer Box node that carries the click handling, and inside
 * it a 24dp tinted Box that holds an 11dp icon. Both nodes are emitted through the same sequence:
 * start a reusable node, create or reuse it, then push the measure policy, composition locals, key
 * hash, init block and modifier. The interaction source and the fallback click action live in
 * remembered slots, so they persist across recompositions. When the group ends, a restart lambda
 * is registered to re-invoke closeButton with the resolved arguments.
 */
package ui.unifiedsearch.component;

import interaction.StateFactory;
import interaction.ObservableStateHolder;

import layout.BoxMeasurePolicies;
import layout.SizeModifiers;
import layout.BoxScope;
import layout.BoxScopeInstance;

import unit.Dp;

import composeui.Alignment;
import composeui.Modifier2;
import composeui.ModifierLayoutHelper;

import shape.CornerShapes;

import graphics.AlphaModifiers;

import lang.Unit;

import vector.ImageVector;

import functions.Function0;

import measure.MeasurePolicy;

import node.ComposeNode;

import material.Icon;

import runtime.ChangedFlags;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.ComposerUpdater;
import runtime.CompositionLocalMap;
import runtime.ScopeUpdateScope;

import resources.PainterResources;
import resources.StringResources;

import app.theme3.AppColors;

import foundation.BackgroundModifier;
import foundation.OutlinedFieldLayout;

public abstract class CloseButtonKt {

    private static final Unit emptyAction$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * $changed holds per-parameter change bits above bit 0: mask 6 for modifier and mask 0x30 for
     * onClick. In $default, value 1 marks modifier as omitted and value 2 marks onClick as
     * omitted.
     */
    public static final void closeButton(Modifier2 modifier, Function0 onClick, Composer $composer, int $changed, int $default) {
        int i = $changed;
        Modifier2 modifier2 = modifier;
        Function0 onClick2 = onClick;
        Composer $composer3 = $composer.startRestartGroup(1343216476);
        if (($default & 1) != 0) {
            i = $changed | 6;
        } else if (($changed & 6) == 0) {
            i = ($composer3.changed(modifier) ? 4 : 2) | $changed;
        }
        // i3 records whether onClick was omitted. It is reused below to substitute the no-op
        // action.
        int i3 = $default & 2;
        if (i3 != 0) {
            i |= 0x30;
        } else if (($changed & 0x30) == 0) {
            // 32 marks onClick as changed and 16 as unchanged; 0x30 was set above when it was
            // defaulted.
            i |= $composer3.changedInstance(onClick) ? 32 : 16;
        }
        // When both parameters are reported unchanged and $changed is 0, i is 2 | 16 = 18. Then 18
        // & 0x13 equals 18, so the first argument is false.
        if ($composer3.shouldExecute((i & 0x13) != 18, i & 1)) {
            if (($default & 1) != 0) {
                modifier2 = Modifier2.Companion;
            }
            if (i3 != 0) {
                // An omitted onClick becomes a no-op lambda stored in the composition. Later
                // recompositions then read back the same object instead of creating a new one.
                Object emptyAction = $composer3.rememberedValue();
                if (emptyAction == Composer.Companion.getEmpty()) {
                    emptyAction = (Function0) () -> emptyAction$lambda$0();
                    $composer3.updateRememberedValue(emptyAction);
                }
                onClick2 = (Function0) emptyAction;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1343216476, i, -1, "gov.fendabex.mobileapp.ui.unifiedsearch.ui.component.button.CloseButton (CloseButton.kt:25)");
            }
            Modifier2 sizedModifier = SizeModifiers.size(modifier2, Dp.o(36));
            // The interaction holder is created only when its slot is empty, so the same holder
            // reaches clickable on every recomposition.
            Object interactionSource = $composer3.rememberedValue();
            if (interactionSource == Composer.Companion.getEmpty()) {
                interactionSource = StateFactory.create();
                $composer3.updateRememberedValue(interactionSource);
            }
            Modifier2 clickableModifier = OutlinedFieldLayout.clickable(sizedModifier, (ObservableStateHolder) interactionSource, null, false, null, null, onClick2, 28, null);
            Alignment.Companion alignment = Alignment.Companion;
            // Outer box: clickable touch target
            MeasurePolicy boxMeasurePolicy2 = BoxMeasurePolicies.boxMeasurePolicy(alignment.o(), false);
            // The key hash, the current composition locals and the materialized modifier are all
            // captured before the node starts, because they are written into it during the updater
            // calls below.
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
            Modifier2 materialized = ModifierLayoutHelper.materialize($composer3, clickableModifier);
            ComposeNode.ComposeNodeFactory factory = ComposeNode.Companion;
            Function0 factory2 = factory.getConstructor();
            // Checks that an applier exists before any node is emitted.
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            // While inserting, this position has no node yet, so one is created from the
            // constructor. Otherwise the existing node is reused and only updated.
            if ($composer3.getInserting()) {
                $composer3.createNode(factory2);
            } else {
                $composer3.useNode();
            }
            // Writes the measure policy, locals and key hash, runs the init block, and finally
            // sets the modifier.
            Composer updater = ComposerUpdater.constructor($composer3);
            ComposerUpdater.set(updater, boxMeasurePolicy2, factory.getSetMeasurePolicy());
            ComposerUpdater.set(updater, localMap, factory.getSetResolvedCompositionLocals());
            ComposerUpdater.set(updater, hash, factory.getSetCompositeKeyHash());
            ComposerUpdater.init(updater, factory.getInitBlock());
            ComposerUpdater.set(updater, materialized, factory.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier2.Companion companion = Modifier2.Companion;
            // align places the inner 24dp box within the 36dp outer box.
            Modifier2 modifier5 = SizeModifiers.size(boxScope.align(companion, alignment.e()), Dp.o(24));
            AppColors appColors = AppColors.INSTANCE;
            // The background uses a copy of color04 whose first component is 0.15, with mask 14
            // leaving the other three at their defaults, drawn in the rounded shape.
            Modifier2 modifier6 = BackgroundModifier.background(modifier5, AlphaModifiers.copy(appColors.getColor04(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null), CornerShapes.roundedShape());
            // Inner box: tinted background behind the icon
            MeasurePolicy boxMeasurePolicy3 = BoxMeasurePolicies.boxMeasurePolicy(alignment.o(), false);
            // The inner node repeats the outer node's emission steps, this time with modifier6.
            int hash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap localMap2 = $composer3.getCurrentCompositionLocalMap();
            Modifier2 materialized3 = ModifierLayoutHelper.materialize($composer3, modifier6);
            Function0 factory3 = factory.getConstructor();
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(factory3);
            } else {
                $composer3.useNode();
            }
            Composer updater2 = ComposerUpdater.constructor($composer3);
            ComposerUpdater.set(updater2, boxMeasurePolicy3, factory.getSetMeasurePolicy());
            ComposerUpdater.set(updater2, localMap2, factory.getSetResolvedCompositionLocals());
            ComposerUpdater.set(updater2, hash2, factory.getSetCompositeKeyHash());
            ComposerUpdater.init(updater2, factory.getInitBlock());
            ComposerUpdater.set(updater2, materialized3, factory.getSetModifier());
            // The vector resource is the glyph, and the string resource becomes its content
            // description. The icon is aligned within the inner box, sized to 11dp and tinted with
            // color09.
            ImageVector closeIcon = PainterResources.vectorResource(ImageVector.Companion, 2131231262, $composer3, 54);
            String contentDescription = StringResources.stringResource(2131951825, $composer3, 6);
            long tint = appColors.getColor09();
            Icon.icon(closeIcon, contentDescription, SizeModifiers.size(boxScope.align(companion, alignment.e()), Dp.o(11)), tint, $composer3, 0, 0);
            // The first endNode closes the inner box and the second closes the outer one. They
            // must match the two startReusableNode calls.
            $composer3.endNode();
            $composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On skip, the whole group is left as previously composed, and the arguments stay as
            // passed in.
            $composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier4 and onClick3 take final copies of the resolved values so the restart
            // lambda can capture them.
            Modifier2 modifier4 = modifier2;
            Function0 onClick3 = onClick2;
            endRestartGroup.updateScope((composer, changed) -> closeButton$lambda$2(modifier4, onClick3, $changed, $default, (Composer) composer, (Integer) changed));
        }
    }

    private static final Unit closeButton$lambda$2(Modifier2 modifier, Function0 onClick, int $changed, int $default, Composer $composer, int i) {
        // OR-ing 1 sets bit 0 of the flags before updateChangedFlags adjusts them for the re-run.
        closeButton(modifier, onClick, $composer, ChangedFlags.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
