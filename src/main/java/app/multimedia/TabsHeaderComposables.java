/*
 * Keeps one composable lambda with key -1606388043, created once at class load, whose body draws
 * nothing; getTabsHeaderLambda() returns that shared instance.
 */
package app.multimedia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabsHeaderComposables {
    public static final TabsHeaderComposables instance = new TabsHeaderComposables();

    /**
     * This field is initialised after instance on the line above, so instance is already set when
     * the lambda that refers to it is built.
     */
    private static Function2<Composer, Integer, Unit> tabsHeaderLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(-1606388043, false, (Function2<Composer, Integer, Unit>) (m, $changed) -> instance.tabsHeaderContent(m, $changed));

    private static Unit tabsHeaderContent(Composer $composer, int $changed) {
        // When bits 0–1 of $changed equal 2 and bit 0 is clear, only skipToGroupEnd() runs and the
        // empty body is skipped.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1606388043, $changed, -1, "gov.fendabex.mobileapp.ui.multimedia.ui.component.header.ComposableSingletons$TabsHeaderKt.lambda$-1606388043.<anonymous> (TabsHeader.kt:68)");
            }
            // No content.

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // Returns Unit.INSTANCE so the method fits as the body of a Function2 that returns Unit.
        return Unit.INSTANCE;
    }
    /**
     * Each call returns the same instance.
     */
    public final Function2<Composer, Integer, Unit> getTabsHeaderLambda() {
        return tabsHeaderLambda;
    }
}
