/*
 * Composable badges for special events. The three public entry points differ only in restart key,
 * trace tag and fixed label ("America 250", "Cancelled", "Special Event"), and each passes its
 * modifier, chip flag and spacing to the private EventBadge. EventBadge lays out a column node
 * holding either a ChipItem or a coloured caption text, followed by an optional vertical spacer.
 * Every function follows the Compose restart-group protocol: it folds caller change flags and
 * default bits into a dirty mask, lets the composer skip when nothing changed, and registers a
 * lambda that re-invokes it with the same arguments.
 */
package app.design.events;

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
import androidx.compose.ui.text.TextStyle;
import compose.bridge.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme3.AppTextStyles;

public abstract class SpecialEventBadgeKt {
    /**
     * Renders the "America 250" badge. The changed value packs a force bit (bit 0) and then three
     * bits per parameter: modifier in bits 1-3, asChip in bits 4-6 and spacing in bits 7-9. Within
     * a slot, 2 means same, 4 means different and 6 means static. A defaults value of 1 marks the
     * modifier omitted and 4 marks spacing omitted; omitted spacing becomes 0 dp.
     */
    public static final void America250EventBadge(Modifier modifier, final boolean asChip, float spacing, Composer composer, final int changed, final int defaults) {
        int dirty;
        final float resolvedSpacing;
        Modifier resolvedModifier;
        Composer startedComposer = composer.startRestartGroup(1005496986);
        int defaultModifierFlag = defaults & 1;
        // An omitted modifier is recorded as static (6), so it never forces re-execution; the
        // composer compares the value only when the caller left this slot unknown.
        if (defaultModifierFlag != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // asChip has no default, so it is compared only when its slot is unknown: 32 marks
        // different, 16 same.
        if ((changed & 48) == 0) {
            dirty |= startedComposer.changed(asChip) ? 32 : 16;
        }
        int defaultSpacingFlag = defaults & 4;
        if (defaultSpacingFlag != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startedComposer.changed(spacing) ? 256 : 128;
        }
        // 147 selects the force bit and the low bit of each slot, which is set for same or static.
        // Example: omitted modifier (6), asChip same (16) and spacing same (128) give dirty 150,
        // and 150 & 147 = 146, so the body may be skipped. With asChip different, 166 & 147 = 130,
        // so the body runs.
        if (startedComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Defaults are substituted only in the executing branch; the skip branch keeps the raw
            // arguments, and the restart lambda passes defaults again so they are re-resolved
            // there.
            if (defaultModifierFlag != 0) {
                modifier = Modifier.Companion;
            }
            if (defaultSpacingFlag != 0) {
                spacing = JavaCompose.dp(0);
            }
            resolvedSpacing = spacing;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1005496986, dirty, -1, "gov.fendabex.mobileapp.design.compose.events.America250EventBadge (SpecialEventBadge.kt:55)");
            }
            resolvedModifier = modifier;
            int dirtyFlags = dirty;
            // Re-packs the flags into EventBadge's four-slot layout. The modifier bits stay in
            // place, the label slot gets 48 (static, since it is a literal), and asChip and
            // spacing each move up one slot through the shift by 3. Example: dirty 166 gives 6 |
            // 48 | 256 | 1024 = 1334, so asChip's 'different' 32 becomes 256 and spacing's 'same'
            // 128 becomes 1024.
            EventBadge(resolvedModifier, "America 250", asChip, resolvedSpacing, startedComposer, (dirtyFlags & 14) | 48 | (dirtyFlags << 3 & 896) | (dirtyFlags << 3 & 7168), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            resolvedSpacing = spacing;
            resolvedModifier = modifier;
            // Nothing changed, so the composer keeps this group's previous output without running
            // the body.
            startedComposer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that reruns this function with the same arguments;
        // changed | 1 sets the force bit so the rerun is not skipped.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = resolvedModifier;
            final float finalSpacing = resolvedSpacing;
            scope.updateScope((composer2, ignored) -> {
                SpecialEventBadgeKt.America250EventBadge(finalModifier, asChip, finalSpacing, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Same protocol as America250EventBadge under its own group key, with the fixed label
     * "Cancelled".
     */
    public static final void CancelledEventBadge(Modifier modifier, final boolean asChip, float spacing, Composer composer, final int changed, final int defaults) {
        int dirty;
        final float resolvedSpacing;
        Modifier resolvedModifier;
        Composer startedComposer = composer.startRestartGroup(914259876);
        int defaultModifierFlag = defaults & 1;
        if (defaultModifierFlag != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.changed(asChip) ? 32 : 16;
        }
        int defaultSpacingFlag = defaults & 4;
        if (defaultSpacingFlag != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startedComposer.changed(spacing) ? 256 : 128;
        }
        if (startedComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (defaultModifierFlag != 0) {
                modifier = Modifier.Companion;
            }
            if (defaultSpacingFlag != 0) {
                spacing = JavaCompose.dp(0);
            }
            resolvedSpacing = spacing;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(914259876, dirty, -1, "gov.fendabex.mobileapp.design.compose.events.CancelledEventBadge (SpecialEventBadge.kt:41)");
            }
            resolvedModifier = modifier;
            int dirtyFlags = dirty;
            EventBadge(resolvedModifier, "Cancelled", asChip, resolvedSpacing, startedComposer, (dirtyFlags & 14) | 48 | (dirtyFlags << 3 & 896) | (dirtyFlags << 3 & 7168), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            resolvedSpacing = spacing;
            resolvedModifier = modifier;
            startedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = resolvedModifier;
            final float finalSpacing = resolvedSpacing;
            scope.updateScope((composer2, ignored) -> {
                SpecialEventBadgeKt.CancelledEventBadge(finalModifier, asChip, finalSpacing, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Same protocol with the fixed label "Special Event". All three wrappers pass defaults 0 to
     * EventBadge, so it always receives explicit modifier and spacing from them.
     */
    public static final void SpecialEventBadge(Modifier modifier, final boolean asChip, float spacing, Composer composer, final int changed, final int defaults) {
        int dirty;
        final float resolvedSpacing;
        Modifier resolvedModifier;
        Composer startedComposer = composer.startRestartGroup(-820637508);
        int defaultModifierFlag = defaults & 1;
        if (defaultModifierFlag != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.changed(asChip) ? 32 : 16;
        }
        int defaultSpacingFlag = defaults & 4;
        if (defaultSpacingFlag != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startedComposer.changed(spacing) ? 256 : 128;
        }
        if (startedComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (defaultModifierFlag != 0) {
                modifier = Modifier.Companion;
            }
            if (defaultSpacingFlag != 0) {
                spacing = JavaCompose.dp(0);
            }
            resolvedSpacing = spacing;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-820637508, dirty, -1, "gov.fendabex.mobileapp.design.compose.events.SpecialEventBadge (SpecialEventBadge.kt:27)");
            }
            resolvedModifier = modifier;
            int dirtyFlags = dirty;
            EventBadge(resolvedModifier, "Special Event", asChip, resolvedSpacing, startedComposer, (dirtyFlags & 14) | 48 | (dirtyFlags << 3 & 896) | (dirtyFlags << 3 & 7168), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            resolvedSpacing = spacing;
            resolvedModifier = modifier;
            startedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = resolvedModifier;
            final float finalSpacing = resolvedSpacing;
            scope.updateScope((composer2, ignored) -> {
                SpecialEventBadgeKt.SpecialEventBadge(finalModifier, asChip, finalSpacing, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one badge. Flag slots here are modifier in bits 1-3, label in 4-6, asChip in 7-9 and
     * spacing in 10-12. A defaults value of 1 omits the modifier and 8 omits spacing; label and
     * asChip must always be given.
     */
    private static final void EventBadge(Modifier modifier, final String label, final boolean asChip, float spacing, Composer composer, final int changed, final int defaults) {
        int modifierDirty;
        Modifier modifier2;
        final float resolvedSpacing;
        float currentSpacing;
        Composer startedComposer = composer.startRestartGroup(-1554607834);
        int defaultModifierFlag = defaults & 1;
        if (defaultModifierFlag != 0) {
            modifierDirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            modifierDirty = changed | (startedComposer.changed(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
            modifierDirty = changed;
        }
        int dirty = modifierDirty;
        // label and asChip are compared only when their slot is unknown. The wrappers pre-fill
        // both slots, label as static 48, so for them no comparison is needed.
        if ((changed & 48) == 0) {
            dirty |= startedComposer.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.changed(asChip) ? 256 : 128;
        }
        int defaultSpacingFlag = defaults & 8;
        if (defaultSpacingFlag != 0) {
            dirty |= 3072;
            currentSpacing = spacing;
        } else {
            currentSpacing = spacing;
            if ((changed & 3072) == 0) {
                dirty |= startedComposer.changed(currentSpacing) ? 2048 : 1024;
            }
        }
        // 1171 keeps the force bit and the low bit of all four slots. The body runs unless every
        // parameter is same or static (1170) and no force is requested.
        if (startedComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (defaultModifierFlag != 0) {
                modifier2 = Modifier.Companion;
            }
            // Omitted spacing resolves to 0 dp, which later suppresses the spacer.
            resolvedSpacing = defaultSpacingFlag != 0 ? JavaCompose.dp(0) : currentSpacing;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1554607834, dirty, -1, "gov.fendabex.mobileapp.design.compose.events.EventBadge (SpecialEventBadge.kt:70)");
            }
            // Inline Column: children stack from the top and align to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startedComposer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startedComposer, modifier2);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // A layout node needs an applier; invalidApplier reports its absence.
            if (startedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused. The updater calls below then set its measure policy, composition
            // locals, key hash and modifier.
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(nodeConstructor);
            } else {
                startedComposer.useNode();
            }
            Composer updater = JavaCompose.updater(startedComposer);
            JavaCompose.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Each branch has its own replace-group key, so toggling asChip replaces that slot
            // content rather than matching the chip against the text.
            if (asChip) {
                startedComposer.startReplaceGroup(931769981);
                ChipItemKt.ChipItem(label, true, null, startedComposer, 0, 4);
                startedComposer.endReplaceGroup();
            } else {
                startedComposer.startReplaceGroup(931902537);
                // Plain-text form: the background comes from JavaCompose.primary of the theme
                // colour scheme, drawn behind a 4 dp rounded shape. The padding of 6 and 3 dp is
                // applied after the background, so it sits inside the coloured area. The text
                // colour comes from JavaCompose.surface of the same scheme.
                Modifier badgeModifier = JavaCompose.padding(JavaCompose.background(Modifier.Companion, JavaCompose.primary(MaterialTheme.INSTANCE.getColorScheme(startedComposer, MaterialTheme.$stable)), JavaCompose.roundedCornerShape(JavaCompose.dp(4))), JavaCompose.dp(6), JavaCompose.dp(3));
                TextStyle captionStyle = AppTextStyles.INSTANCE.getCaptionLargeVariant();
                JavaCompose.text(label, badgeModifier, JavaCompose.surface(MaterialTheme.INSTANCE.getColorScheme(startedComposer, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, 131064, startedComposer, 0, 0);
                startedComposer.endReplaceGroup();
            }
            // Spacing of 0 dp or less opens an empty group and emits no spacer; a positive value
            // adds a Spacer of that height below the badge. Both branches close at the shared
            // endReplaceGroup.
            if (Float.compare(resolvedSpacing, JavaCompose.dp(0)) <= 0) {
                startedComposer.startReplaceGroup(929638514);
            } else {
                startedComposer.startReplaceGroup(932379689);
                SpacerKt.Spacer(JavaCompose.height(Modifier.Companion, resolvedSpacing), startedComposer, 0);
            }
            startedComposer.endReplaceGroup();
            startedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
            resolvedSpacing = currentSpacing;
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = modifier2;
            final float finalSpacing = resolvedSpacing;
            scope.updateScope((composer2, ignored) -> {
                SpecialEventBadgeKt.EventBadge(finalModifier, label, asChip, finalSpacing, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
