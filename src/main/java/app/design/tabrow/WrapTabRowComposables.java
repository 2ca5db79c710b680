/*
 * Holds two Compose preview lambdas, tabRowPreview and tabPreview. The static initializer builds
 * each one once with composableLambdaInstance and a fixed integer key, caches it in a static
 * field, and the getters hand out that one instance. When run, each lambda draws a default divider
 * if the composer says it must execute; otherwise it skips its group.
 */
package app.design.tabrow;

import app.compose.lambda.ComposableLambdaKt;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerTracing;
import app.core.result.Unit;
import app.design.divider.DividerComposable;
import app.functions.Function2;

public final class WrapTabRowComposables {
    public static final WrapTabRowComposables INSTANCE;
    private static Function2<Composer, Integer, Unit> tabRowPreview;
    private static Function2<Composer, Integer, Unit> tabPreview;

    static {
        INSTANCE = new WrapTabRowComposables();
        // The same integer key appears again in traceEventStart inside tabRowPreview$lambda$0;
        // keep the two values in step when changing either.
        tabRowPreview = ComposableLambdaKt.composableLambdaInstance(612407255, false, WrapTabRowComposables::tabRowPreviewLambda);
        tabPreview = ComposableLambdaKt.composableLambdaInstance(-1064835113, false, WrapTabRowComposables::tabPreviewLambda);
    }

    public static Unit tabRowPreviewLambda(Composer composer, int n) {
        return WrapTabRowComposables.tabRowPreview$lambda$0(composer, n);
    }

    public static Unit tabPreviewLambda(Composer composer, int n) {
        return WrapTabRowComposables.tabPreview$lambda$1(composer, n);
    }

    private static final Unit tabRowPreview$lambda$0(Composer $composer, int $changed) {
        // The first argument is true unless the low two bits of $changed equal 2. For example,
        // $changed 6 gives 6 & 3 = 2 and so false, while $changed 1 gives true. Bit 0 of $changed
        // is passed as the second argument.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(612407255, $changed, -1, "gov.fendabex.mobileapp.design.compose.component.row.ComposableSingletons$WrapTabRowKt.lambda$612407255.<anonymous> (WrapTabRow.kt:74)");
            }
            // Mask 7 (binary 111) marks the first three parameters as defaulted, so divider
            // replaces the null and zero values passed here with its own defaults.
            DividerComposable.divider(null, 0.0F, 0L, $composer, 0, 7);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            // Skipping to the group end without emitting anything keeps the composer's group
            // structure consistent for this lambda.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as the row preview; only the key and the trace label differ.
     */
    private static final Unit tabPreview$lambda$1(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1064835113, $changed, -1, "gov.fendabex.mobileapp.design.compose.component.row.ComposableSingletons$WrapTabRowKt.lambda$-1064835113.<anonymous> (WrapTabRow.kt:100)");
            }
            DividerComposable.divider(null, 0.0F, 0L, $composer, 0, 7);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getTabPreview() {
        return tabPreview;
    }

    public final Function2<Composer, Integer, Unit> getTabRowPreview() {
        return tabRowPreview;
    }
}
