/*
 * Draws a loading indicator inside one Compose layout node whose modifier fills the width, paints
 * the theme's surface color and then pads; the single child is a circular progress indicator in
 * the onSurface color. NewsLoading follows the same restart-group steps as NewsItemPlaceholder: it
 * decides from changed and defaults whether to emit or skip, and registers a lambda that re-enters
 * through lambda$made$0 and recompose.
 */
package app.learn.news;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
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
import compose.bridge.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A full-width box padded 16 whose single child is sized 56 and placed by alignments.getCenter().
 */
public abstract class NewsLoadingKt {
    /**
     * Target of the restart lambda; it forwards the changed and defaults of the original call, not
     * dirty.
     */
    public static Unit lambda$made$0(Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        return recompose(modifier, changed, defaults, composer, ignored);
    }

    public static final void NewsLoading(Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer current = composer.startRestartGroup(-861302709);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            // Same bit handling as NewsItemPlaceholder: a defaulted modifier sets both bits of 6
            // and skips the changed() check.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            // Example: changed 0 and changed() true give dirty 4; changed() false gives 2, which
            // makes the first shouldExecute argument false.
            dirty = (current.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        // Example: changed 3 skips the changed() check above and keeps dirty 3, and 3 & 3 = 3
        // passes true with second argument 1.
        if (current.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Substituted only on the emitting path, so a skip leaves the passed modifier for the
            // restart lambda.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                // Key matches the startRestartGroup() call above, so they must change together.
                ComposerKt.traceEventStart(-861302709, dirty, -1,
                        "gov.fendabex.mobileapp.learn.presentation.component.news.NewsLoading (NewsLoading.kt:18)");
            }
            Modifier fullWidth = JavaCompose.fillMaxWidth(actualModifier);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            // Passed as the changed flag to both getColorScheme calls.
            int themeChanged = MaterialTheme.$stable;
            // background is applied before padding, so the surface color also covers the 16
            // padding on each side.
            Modifier boxModifier = JavaCompose.padding(JavaCompose.background(fullWidth, JavaCompose.surface(theme.getColorScheme(current, themeChanged))), JavaCompose.dp(16), JavaCompose.dp(16), JavaCompose.dp(16), JavaCompose.dp(16));
            Alignment.Companion alignments = Alignment.Companion;
            // Top-start default; the indicator moves itself to the center through align.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap locals = current.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(current, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            // A missing applier is reported through invalidApplier before the node is started.
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // Exactly one of createNode and useNode runs, depending on whether this pass inserts
            // new nodes.
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }
            // Same write order as the placeholder nodes: measure policy, locals, key hash,
            // reconcile, modifier.
            Composer updater = JavaCompose.updater(current);
            JavaCompose.updaterSet(updater, boxPolicy, uiNode.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, locals, uiNode.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, keyHash, uiNode.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, uiNode.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, materialized, uiNode.getSetModifier());
            // Only the width is set to 56, no height is set here, and the last 0 is the
            // indicator's changed flag.
            JavaCompose.circularProgressIndicator(JavaCompose.width(BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignments.getCenter()), JavaCompose.dp(56)), JavaCompose.onSurface(theme.getColorScheme(current, themeChanged)), current, 0);
            // This single endNode() closes the one box opened above, so the child must be emitted before
            // it.
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path emits nothing and keeps the earlier content.
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // Effectively final copy, since actualModifier is reassigned above.
            Modifier finalModifier = actualModifier;
            scope.updateScope((nextComposer, nextChanged) -> lambda$made$0(finalModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Example: changed 0 becomes 1 before updateChangedFlags; defaults pass through unchanged and
     * the last int is dropped.
     */
    private static final Unit recompose(Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        NewsLoading(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
