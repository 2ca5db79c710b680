/*
 * Keeps two composable lambdas, each made once at class load and wrapping a static method that
 * draws toast content. Both methods first let the Composer skip unchanged content and open a trace
 * section only when tracing is active. Then one passes Drawables.ERROR_ICON through h_2.b into
 * a2_2.d, and the other calls AppToastHostKt.showErrorSnackBar with a remembered no-op action.
 */
package app.toast;

import Pp.Unit;
import app.resources2.Drawables;
import U0.d_2;
import b0.a2_2;
import cq.Function0;
import cq.Function2;
import m0.Composer;
import m0.ComposerKt;
import m1.h_2;
import y0.ComposableLambdaKt;

/**
 * ComposableSingletons para AppToastHost.kt
 */
public final class ToastHostSingletons {

    public static final ToastHostSingletons INSTANCE = new ToastHostSingletons();

    /**
     * The key -1925130009 is repeated in the traceEventStart call in toastHostContent, so the
     * trace and the lambda share one identifier; keep the two equal if either changes.
     */
    private static Function2 toastHostContentLambda = ComposableLambdaKt.composableLambdaInstance(
        -1925130009, false,
        (Function2) (composer, changed) -> ToastHostSingletons.toastHostLambda((Composer) composer, (Integer) changed)
    );

    private static Function2 errorToastContentLambda = ComposableLambdaKt.composableLambdaInstance(
        1707751407, false,
        (Function2) (composer, changed) -> ToastHostSingletons.errorToastLambda((Composer) composer, (Integer) changed)
    );

    public final Function2 getToastHostContentLambda() {
        return toastHostContentLambda;
    }

    /**
     * The lambda casts its second argument to Integer and Java unboxes it into this int, so a null
     * there would throw a NullPointerException.
     */
    public static Unit toastHostLambda(Composer composer, int param) {
        return toastHostContent(composer, param);
    }

    public static Unit errorToastLambda(Composer composer, int param) {
        return errorToastContent(composer, param);
    }

    private static Unit onErrorAction() {
        return Unit.INSTANCE;
    }

    private static Unit toastHostContent(Composer composer, int param) {
        // For param 2, (2 & 3) is 2, so the first argument is false and param & 1 is 0, which lets
        // the composer skip; for param 0, the first argument is true.
        if (!composer.shouldExecute((param & 3) != 2, param & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1925130009, param, -1,
                "gov.fendabex.mobileapp.common.tracker.ui.ComposableSingletons$AppToastHostKt.lambda$-1925130009.<anonymous> (AppToastHost.kt:138)"
            );
        }

        a2_2.d(
            h_2.b(d_2.k, Drawables.ERROR_ICON, composer, 6),
            null, null, 0L, composer, 48, 12
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }

    private static Unit errorToastContent(Composer composer, int param) {
        if (!composer.shouldExecute((param & 3) != 2, param & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1707751407, param, -1,
                "gov.fendabex.mobileapp.common.tracker.ui.ComposableSingletons$AppToastHostKt.lambda$1707751407.<anonymous> (AppToastHost.kt:172)"
            );
        }

        // rememberedValue returns Composer.Companion.getEmpty() only the first time this slot is
        // read. The no-op Function0 is therefore made once, and the same instance is passed to
        // showErrorSnackBar on later recompositions.
        Object onAction = composer.rememberedValue();
        if (onAction == Composer.Companion.getEmpty()) {
            onAction = (Function0) () -> onErrorAction();
            composer.updateRememberedValue(onAction);
        }

        AppToastHostKt.showErrorSnackBar("Error", "Error", (Function0) onAction, composer, 438);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
