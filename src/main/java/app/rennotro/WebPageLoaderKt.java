/*
 * Draws a skeleton loading placeholder in Jetpack Compose. Loader sizes the area and hands it to
 * ContentLoader, which lays out a column of two ShimmerLoader bars. Each function opens a restart
 * group under the same key it gives to the trace call, uses its changed-bit mask to decide whether
 * to run or skip its body, and on exit registers a lambda that lets the runtime replay the call
 * with the same arguments.
 */
package app.rennotro;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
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
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import com.valentinilk.shimmer.ShimmerModifierKt;
import compose.bridge.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.theme3.AppSpacing;

public abstract class WebPageLoaderKt {

    /**
     * Emits a column node by hand: it builds the measure policy, creates or reuses a layout node,
     * sets the node's properties, then emits the two bars as children before closing the node.
     */
    private static final void ContentLoader(Modifier modifier, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1737820167);

        int $dirty;
        // Bits 1 and 2 describe modifier; when the caller left them at 0, the composer is asked,
        // which gives 4 if the modifier differs from last time and 2 if it is the same.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // Worked case: Loader passes 6, so $dirty is 6 and 6 & 3 = 2, which makes the first
        // argument false; a forced rerun sets bit 0, and 7 & 3 = 3 makes it true.
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1737820167, $dirty, -1, "gov.fendabex.mobileapp.ui.webPage.ui.components.ContentLoader (Loader.kt:28)");
            }
            // Children are spaced 16dp apart, and the column takes AppSpacing's default spacing as
            // its first padding value and 0 as its second.
            Arrangement.HorizontalOrVertical arrangement = JavaCompose.spacedBy(JavaCompose.dp(16));
            Modifier container = JavaCompose.padding(modifier, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), $composer2, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, container);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // While the composer is inserting, a new node is created from the constructor; on
            // later passes the node already in place is reused.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }

            Composer updater = JavaCompose.updater($composer2);
            JavaCompose.updaterSet(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(updater, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, materialized, ComposeUiNode.Companion.getSetModifier());

            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Two shimmer placeholders, the second with a wider end padding
            ShimmerLoader(null, JavaCompose.dp(30), $composer2, 48, 1);
            // Both bars pass 48 with $default 1: the modifier falls back to its default, and
            // because the endPadding bits are preset, ShimmerLoader never asks the composer
            // whether endPadding changed.
            ShimmerLoader(null, JavaCompose.dp(130), $composer2, 48, 1);

            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer, changed) -> invokeContentLoader(modifier, $changed, composer, changed));
        }

    }

    /**
     * Takes no parameters, so any nonzero $changed, such as the 1 forced by invokeLoader, counts
     * as a change.
     */
    public static final void Loader(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(437098785);

        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(437098785, $changed, -1, "gov.fendabex.mobileapp.ui.webPage.ui.components.Loader (Loader.kt:23)");
            }
            // Pads by 16dp through the second padding value, then fills the maximum size; passing
            // 6 makes ContentLoader skip asking the composer whether this modifier changed.
            Modifier container = SizeKt.fillMaxSize(JavaCompose.padding(Modifier.Companion, 0.0F, JavaCompose.dp(16), 0.0F, 0.0F), 1.0F);
            ContentLoader(container, $composer2, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer, changed) -> invokeLoader($changed, composer, changed));
        }
    }

    /**
     * Draws one full-width, 40dp-tall shimmering bar whose tinted area stops endPadding short of
     * the end; bit 1 of $default marks modifier as omitted and bit 2 marks endPadding as omitted.
     */
    public static final void ShimmerLoader(Modifier modifier, float endPadding, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(187078729);

        // For an omitted modifier the bits are forced to 6 so no comparison is made, and the body
        // later substitutes Modifier.Companion.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        }

        // endPadding uses bits 4 and 5 the same way: 48 when it is omitted, otherwise 32 if the
        // value changed and 16 if it did not.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(endPadding) ? 32 : 16;
        }

        // 19 keeps the force bit and the low bit of each parameter. ContentLoader's call gives
        // $dirty 54, and 54 & 19 = 18, so the first argument is false; a rerun gives 55, and 55 &
        // 19 = 19 makes it true.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }

            if (($default & 2) != 0) {
                endPadding = JavaCompose.dp(0);
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(187078729, $dirty, -1, "gov.fendabex.mobileapp.ui.webPage.ui.components.ShimmerLoader (Loader.kt:42)");
            }

            // Padding comes before shimmer and background, so the tinted bar is narrowed by
            // endPadding: 130dp leaves a shorter bar than 30dp.
            Modifier container = JavaCompose.height(SizeKt.fillMaxWidth(modifier, 1.0F), JavaCompose.dp(40));
            container = JavaCompose.padding(container, 0.0F, 0.0F, endPadding, 0.0F);
            container = ShimmerModifierKt.shimmer(container, null, $composer2, 0, 1);
            Modifier background = JavaCompose.background(container, JavaCompose.copyColor(JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable)), 0.4F), RectangleShapeKt.getRectangleShape());

            SpacerKt.Spacer(background, $composer2, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer2.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            // The parameters were reassigned above and a lambda may capture only effectively final
            // variables, so they are copied first; $default is passed along, so a rerun applies
            // the same defaults again.
            Modifier scopeModifier = modifier;
            float scopeEndPadding = endPadding;
            scope.updateScope((composer, changed) -> invokeShimmerLoader(scopeModifier, scopeEndPadding, $changed, $default, composer, changed));
        }

    }

    // Recomposition entry points handed to the recompose scope
    private static Unit invokeContentLoader(Modifier modifier, int $changed, Composer composer, int changed) {
        // $changed | 1 sets the force bit so the replayed call is not skipped on its parameter
        // checks alone; the changed argument the scope supplies is not used.
        ContentLoader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static Unit invokeLoader(int $changed, Composer composer, int changed) {
        Loader(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static Unit invokeShimmerLoader(Modifier modifier, float endPadding, int $changed, int $default, Composer composer, int changed) {
        ShimmerLoader(modifier, endPadding, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
