/*
 * Compose placeholder for a search result, written directly against the composer API. It records
 * which arguments changed, skips the body when the composer allows it, and otherwise emits an
 * outer layout node holding a rounded 48dp block and a weighted column with two rounded bars. The
 * bars' widths follow fractionWidth, so callers can vary the skeleton's look. At the end it
 * registers a restart lambda so the composer can rerun the function with the same arguments.
 */
package search.inpark.placeholder;

import layout.AlignmentHolder;
import layout.ArrangementSpacing;
import layout.BoxAlignments;
import layout.BoxMeasurePolicies;
import layout.BoxMeasurer;
import layout.ButtonScope;
import layout.ColumnLayout;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import layout.SpacerComposable;

import units.Dp;

import ui.Alignment;
import ui.Modifier2;
import ui.ModifierLayoutHelper;

import draw.ShapeModifiers;

import shapes.CornerShapes;

import graphics.AlphaModifiers;

import effects.ClickableModifiers;

import lang.Unit;
import app.theme3.AppSpacing;

import functions.Function0;

import measure.MeasurePolicy;

import node.ComposeNode;

import material.MaterialTheme;

import runtime.ChangedFlags;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.ComposerUpdater;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.ScopeUpdateScope;

import foundation.BackgroundModifier;

public abstract class ResultItemPlaceholderKt {

    /**
     * Skeleton row drawn in place of a search result item: a square icon block followed by two text lines.
     */
    public static final void ResultItemPlaceholder(Modifier2 modifier, float fractionWidth, Composer composer, int changed, int defaultFlags) {
        int $dirty;
        Modifier2 resolvedModifier;
        MeasurePolicy measurePolicy;
        int hash;
        CompositionContext provider;
        Modifier2 composed;
        Function0 factory;
        Composer p;
        MeasurePolicy measurePolicy2;
        int hash2;
        CompositionContext provider2;
        Modifier2 composed2;
        Function0 factory2;
        Composer p1;
        // $dirty collects per-parameter change state: mask 6 for modifier (4 changed, 2 unchanged)
        // and mask 48 for fractionWidth (32 changed, 16 unchanged); bits the caller already set in
        // changed are kept as given.
        $dirty = changed;
        Composer $composer = composer.startRestartGroup(-377688175);
        int modifierDefault = defaultFlags & 1;
        // A defaulted modifier is marked with both of its bits (6), so it is never compared
        // through the composer.
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        int fractionDefault = defaultFlags & 2;
        // Same rule for fractionWidth: a default sets both of its bits (48) and skips the
        // changedFloat comparison.
        if (fractionDefault != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= $composer.changedFloat(fractionWidth) ? 32 : 16;
        }
        // Mask 19 keeps bits 16, 2 and 1, so the first argument is false only when both parameters
        // read as unchanged and the low bit is clear; with both defaulted, $dirty is 54 and 54 &
        // 19 = 18, so the body may be skipped, while a changed fractionWidth gives 2 | 32 = 34,
        // the masked value drops to 2 and the body runs.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            // Defaults are substituted only inside the executing branch: Modifier2.companion for
            // the modifier and 1.0f, the full width, for fractionWidth.
            if (modifierDefault != 0) {
                resolvedModifier = Modifier2.companion;
            }
            if (fractionDefault != 0) {
                fractionWidth = 1.0f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-377688175, $dirty, -1, "gov.fendabex.mobileapp.search.inpark.presentation.ui.component.result.placeholder.ResultItemPlaceholder (ResultItemPlaceholder.kt:29)");
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeMask = MaterialTheme.STATIC_MASK;
            // The whole item is painted with the theme's surface colour, while the skeleton blocks
            // below use onSurface at half alpha.
            Modifier2 modifier3 = BackgroundModifier.background$default(resolvedModifier, theme.getColorScheme($composer, themeMask).getSurface(), null, 2, null);
            float smallSpacing = 8;
            // Outer chain in call order: surface background, clip to 8dp rounded corners, fill
            // width, symmetric padding using AppSpacing's default spacing as its first value, then
            // clickable; in each $default call the integer mask marks which optional arguments
            // keep their defaults, e.g. 2 on symmetricPadding leaves the second value defaulted.
            Modifier2 modifier4 = ClickableModifiers.clickable$default(PaddingModifiers.symmetricPadding(SizeModifiers.fillMaxWidth$default(ShapeModifiers.clip(modifier3, CornerShapes.getRounded(Dp.of(smallSpacing))), 0.0f, 1, null), AppSpacing.INSTANCE.getDefaultSpacing(), 0.0f, 2, null), null, 1, null);
            Alignment.AlignmentCompanion $composer3 = Alignment.companion;
            Alignment.Vertical centerVertically = $composer3.getCenterVertically();
            AlignmentHolder $composer4 = AlignmentHolder.INSTANCE;
            // Outer layout policy uses the AlignmentHolder box alignment with children centred
            // vertically; 48 is the changed mask passed for these arguments.
            measurePolicy = BoxMeasurer.boxMeasurePolicy($composer4.getBoxAlignment(), centerVertically, $composer, 48);
            // The key hash, composition context and materialised modifier are captured before
            // startNode so the setters below can apply them to the node.
            hash = Long.hashCode(ComposerUtils.currentCompositeKeyHash($composer, 0));
            provider = $composer.currentCompositionContext();
            composed = ModifierLayoutHelper.materialize($composer, modifier4);
            ComposeNode.ComposeNodeFactory $composer5 = ComposeNode.CONSTRUCTOR;
            factory = $composer5.getConstructor();
            // Emitting a node needs an applier; invalidApplier is reached only when none is
            // present.
            if ($composer.getApplier() == null) {
                ComposerUtils.invalidApplier();
            }
            $composer.startNode();
            // On first insertion a new node is built from the factory; on recomposition the
            // existing node is reused and updated through the setters below.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            p = ComposerUpdater.constructor($composer);
            ComposerUpdater.set(p, measurePolicy, $composer5.getSetMeasurePolicy());
            ComposerUpdater.set(p, provider, $composer5.getSetCompositionContext());
            ComposerUpdater.set(p, hash, $composer5.getSetCompositeKeyHash());
            ComposerUpdater.init(p, $composer5.getInit());
            ComposerUpdater.set(p, composed, $composer5.getSetModifier());
            ArrangementSpacing rowScope = ArrangementSpacing.INSTANCE;
            Modifier2.ModifierCompanion $composer2 = Modifier2.companion;
            float largeSpacing = 16;
            float iconEndPadding = Dp.of(largeSpacing);
            float iconVerticalPadding = 9;
            // Icon block: 9dp above and below, 16dp after it toward the text, then a 48dp size;
            // padding mask 1 leaves the first padding value at its default.
            Modifier2 iconModifier = SizeModifiers.size(PaddingModifiers.padding($composer2, 0.0f, Dp.of(iconVerticalPadding), iconEndPadding, Dp.of(iconVerticalPadding), 1, null), Dp.of(48));
            float cornerRadius = 4;
            // The icon block is clipped to 4dp corners and tinted onSurface at 0.5 alpha;
            // copy$default mask 14 leaves the other three colour arguments at their defaults, so
            // only alpha changes.
            BoxMeasurePolicies.Box(ClickableModifiers.clickable$default(BackgroundModifier.background$default(ShapeModifiers.clip(iconModifier, CornerShapes.getRounded(Dp.of(cornerRadius))), AlphaModifiers.copy$default(theme.getColorScheme($composer, themeMask).getOnSurface(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), null, 1, null), $composer, 0);
            float mediumSpacing = 12;
            // Text column: 12dp padding added above and then below (masks 13 and 7 keep every
            // other side at its default), weighted 1.0f so it takes the width left after the icon.
            Modifier2 itemShape2 = ButtonScope.rowWeight$default(rowScope, PaddingModifiers.padding(PaddingModifiers.padding($composer2, 0.0f, Dp.of(mediumSpacing), 0.0f, 0.0f, 13, null), 0.0f, 0.0f, 0.0f, Dp.of(mediumSpacing), 7, null), 1.0f, false, 2, null);
            // The column's own policy centres the bars horizontally within it.
            measurePolicy2 = ColumnLayout.measurePolicy($composer4.getColumnArrangement(), $composer3.getCenterHorizontally(), $composer, 0);
            hash2 = Long.hashCode(ComposerUtils.currentCompositeKeyHash($composer, 0));
            provider2 = $composer.currentCompositionContext();
            composed2 = ModifierLayoutHelper.materialize($composer, itemShape2);
            factory2 = $composer5.getConstructor();
            if ($composer.getApplier() == null) {
                ComposerUtils.invalidApplier();
            }
            $composer.startNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory2);
            } else {
                $composer.useNode();
            }
            p1 = ComposerUpdater.constructor($composer);
            ComposerUpdater.set(p1, measurePolicy2, $composer5.getSetMeasurePolicy());
            ComposerUpdater.set(p1, provider2, $composer5.getSetCompositionContext());
            ComposerUpdater.set(p1, hash2, $composer5.getSetCompositeKeyHash());
            ComposerUpdater.init(p1, $composer5.getInit());
            ComposerUpdater.set(p1, composed2, $composer5.getSetModifier());
            BoxAlignments boxAlignments = BoxAlignments.INSTANCE;
            // First bar: fractionWidth of the column's width, 16dp tall, with 4dp rounded corners
            // and the same half-alpha tint.
            BoxMeasurePolicies.Box(ClickableModifiers.clickable$default(BackgroundModifier.backgroundBrush(ShapeModifiers.clipShape(SizeModifiers.height(SizeModifiers.fillMaxWidth($composer2, fractionWidth), Dp.of(largeSpacing))), AlphaModifiers.copy$default(theme.getColorScheme($composer, themeMask).getOnSurface(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), CornerShapes.getRounded(Dp.of(cornerRadius))), null, 1, null), $composer, 0);
            // 8dp gap between the two bars.
            SpacerComposable.Spacer(SizeModifiers.size($composer2, Dp.of(smallSpacing)), $composer, 6);
            // Second bar is smaller in both directions: fractionWidth / 1.2 wide and 12dp tall,
            // e.g. 1.0f gives about 0.83 of the width and 0.6f gives 0.5.
            BoxMeasurePolicies.Box(ClickableModifiers.clickable$default(BackgroundModifier.backgroundBrush(ShapeModifiers.clipShape(SizeModifiers.height(SizeModifiers.fillMaxWidth($composer2, fractionWidth / 1.2f), Dp.of(mediumSpacing))), AlphaModifiers.copy$default(theme.getColorScheme($composer, themeMask).getOnSurface(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), CornerShapes.getRounded(Dp.of(cornerRadius))), null, 1, null), $composer, 0);
            // The two endNode calls close the column and then the outer node, matching the two
            // startNode calls in reverse order.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the composer keeps the nodes already emitted for this
            // group.
            $composer.skipToGroupEnd();
        }

        // A non-null scope gets a lambda that reruns this function with the modifier and
        // fractionWidth as resolved here, together with the original changed and defaultFlags.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier2 scopeModifier = resolvedModifier;
            float scopeFraction = fractionWidth;
            endRestartGroup.updateScope(
                    (scopeComposer, force) -> ResultItemPlaceholder$lambda$0(scopeModifier, scopeFraction, changed, defaultFlags, (Composer) scopeComposer, (Integer) force)
            );
        }
    }

    /**
     * Parameter names do not match their roles: fractionWidth holds the caller's changed bits,
     * changed holds defaultFlags and defaultFlags is the composer; updateChangedFlags on changed |
     * 1 sets the low bit, which the rerun passes to shouldExecute as $dirty & 1.
     */
    private static final Unit ResultItemPlaceholder$lambda$0(Modifier2 modifier, float modifier2, int fractionWidth, int changed, Composer defaultFlags, int i) {
        ResultItemPlaceholder(modifier, modifier2, defaultFlags, ChangedFlags.updateChangedFlags(fractionWidth | 1), changed);
        return Unit.INSTANCE;
    }
}
