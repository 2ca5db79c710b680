/*
 * Holds two composable lambdas for the park webcams screen. One draws the localized title text in
 * the app's headline style and color. The other draws a filled back-arrow icon tinted with the
 * theme's onSurface color. Each lambda is built once when the class initializes and is handed out
 * through a getter, so callers always get the same instance. Both bodies follow the same pattern:
 * ask the composer whether to run, wrap the drawing call in optional trace events, or else skip
 * the group.
 */
package app.webcams2;

import kotlin.Unit;

import app.theme3.AppColors;
import app.theme3.AppTextStyles;

import resources.Strings;

import functions.Function2;

import filled.ArrowBackKt;

import icons.Filled;

import material3.IconKt;
import material3.MaterialTheme;
import material3.TextKt;

import runtime.Composer;
import runtime.ComposerKt;

import res.StringResources_androidKt;

import internal.ComposableLambdaKt;

public final class ParkWebcamsComposableSingletons {
    public static final ParkWebcamsComposableSingletons INSTANCE = new ParkWebcamsComposableSingletons();
    /**
     * The integer key identifies this lambda to the Compose runtime and is the same value
     * renderTitle passes to traceEventStart. False marks the lambda as not tracked.
     */
    private static Function2 titleComposable = ComposableLambdaKt.composableLambdaInstance(185435609, false,
            (Function2) (composer, changed) -> renderTitle((Composer) composer, (Integer) changed));
    private static Function2 backIconComposable = ComposableLambdaKt.composableLambdaInstance(-8188295, false,
            (Function2) (composer, changed) -> renderBackIcon((Composer) composer, (Integer) changed));

    private static final Unit renderTitle(Composer composer, int i) {
        // With i = 2 the low two bits equal 2, so the first argument is false and the composer may
        // skip. With i = 0 it is true and the body runs. The else branch calls skipToGroupEnd so
        // the group stays balanced.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(185435609, i, -1, "gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ComposableSingletons$ParkWebcamsScreenKt.lambda$185435609.<anonymous> (ParkWebcamsScreen.kt:68)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(Strings.parkWebcamsTitle, composer, 0), null, AppColors.INSTANCE.getColor09(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.INSTANCE.getHeadlineSmall(), composer, 0, 0, 131066);
            // The end event is emitted only under the same tracing check as the start event, so
            // the two stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderBackIcon(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-8188295, i, -1, "gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ComposableSingletons$ParkWebcamsScreenKt.lambda$-8188295.<anonymous> (ParkWebcamsScreen.kt:76)");
            }
            // The color is read from MaterialTheme through the composer, so the icon follows
            // whichever theme is current. "Back" is the accessibility description.
            IconKt.Icon(ArrowBackKt.getArrowBack(Filled.INSTANCE), "Back", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getBackIconComposable() {
        return backIconComposable;
    }

    public final Function2 getTitleComposable() {
        return titleComposable;
    }
}
