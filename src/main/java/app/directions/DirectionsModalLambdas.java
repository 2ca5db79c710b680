/*
 * Builds two reusable composable bodies for the directions modal: one draws a directions icon
 * tinted from the theme with a localized content description, and the other renders a complete
 * DirectionsModalContent sample with fixed English strings and callbacks that do nothing. Each
 * body is wrapped once in a static field by composableLambdaInstance under a fixed integer key.
 * The wrapper forwards through a public invoke method to a private content method. Each content
 * method skips when Compose reports unchanged input, and it brackets its work with trace events
 * only while tracing is active.
 */
package app.directions;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.resid.PlatformDefaults;
import app.resid.PlatformStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda singletons used by the directions modal content.
public final class DirectionsModalLambdas {

    public static final DirectionsModalLambdas INSTANCE = new DirectionsModalLambdas();

    /**
     * The key 779910853 is the same number passed to traceEventStart in directionsContent, so both
     * the group and the trace entry carry one identity.
     */
    private static Function2 directionsContentLambda = ComposableLambdaKt.composableLambdaInstance(779910853, false,
            (Function2) (composer, changed) -> invokeDirectionsContent((Composer) composer, (Integer) changed));

    private static Function2 addressTypeLambda = ComposableLambdaKt.composableLambdaInstance(-1323750869, false,
            (Function2) (composer, changed) -> invokeAddressTypeContent((Composer) composer, (Integer) changed));

    public static Unit invokeDirectionsContent(Composer composer, int changed) {
        return directionsContent(composer, changed);
    }

    public static Unit invokeAddressTypeContent(Composer composer, int changed) {
        return addressTypeContent(composer, changed);
    }

    private static final Unit directionsContent(Composer composer2, int changed) {
        // Bits 0 and 1 of changed drive skipping: a value of 2 in those bits means the caller saw
        // no change, so the composer may skip. For example, changed=2 gives (2&3)!=2 false, while
        // changed=0 gives true and forces the body to run. Bit 0 is also passed on as the second
        // argument.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(779910853, changed, -1,
                        "gov.fendabex.mobileapp.design.compose.component.modal.directions.ComposableSingletons$DirectionsModalContentKt.lambda$779910853.<anonymous> (DirectionsModalContent.kt:46)");
            }
            Painter painter = PainterResources_androidKt.painterResource(PlatformDefaults.directionsIcon, composer2, 0);
            // The tint is read from the current color scheme on each composition, so the icon
            // follows a theme switch without any extra state.
            long tint = MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.b).L();
            // The content description comes from a string resource rather than a literal, so it is
            // localized and available to accessibility services.
            IconKt.d(painter, StringResources_androidKt.stringResource(PlatformStrings.directionsIconDescription, composer2, 0),
                    null, tint, composer2, Painter.g, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit addressTypeContent(Composer composer2, int changed) {
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1323750869, changed, -1,
                        "gov.fendabex.mobileapp.design.compose.component.modal.directions.ComposableSingletons$DirectionsModalContentKt.lambda$-1323750869.<anonymous> (DirectionsModalContent.kt:153)");
            }
            // rememberedValue returns the Empty sentinel on the first composition only. Storing
            // the lambda then gives later recompositions the same instance, which keeps the
            // callbacks passed into the model stable.
            Object objF = composer2.rememberedValue();
            Composer.Companion cacheKey = Composer.Companion;
            if (objF == cacheKey.getEmpty()) {
                objF = (Function0) () -> ignoreFirstAction();
                composer2.updateRememberedValue(objF);
            }
            Function0 function0 = (Function0) objF;
            Object objF2 = composer2.rememberedValue();
            if (objF2 == cacheKey.getEmpty()) {
                objF2 = (Function0) () -> ignoreSecondAction();
                composer2.updateRememberedValue(objF2);
            }
            Function0 function02 = (Function0) objF2;
            // The model uses fixed text, false for its flag and the two remembered no-op actions,
            // so this body always shows the same static sample.
            DirectionsModel model = new DirectionsModel("Text direction", "Address", "Physical address", "Mailing address",
                    false, function0, function02);
            Object objF3 = composer2.rememberedValue();
            if (objF3 == cacheKey.getEmpty()) {
                objF3 = (Function0) () -> ignoreDismiss();
                composer2.updateRememberedValue(objF3);
            }
            // 48 is 3 shifted left by 4, which fills the change bits of the second argument, the
            // remembered dismiss callback. The model argument's bits stay 0, so Compose compares
            // that argument itself.
            DirectionsModalKt.DirectionsModalContent(model, (Function0) objF3, composer2, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * This and the two methods below return Unit and have no side effects, so taps in the sample
     * do nothing.
     */
    private static final Unit ignoreFirstAction() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreSecondAction() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Only the icon lambda is exposed through an accessor. The address-type lambda is reached
     * through invokeAddressTypeContent.
     */
    public final Function2 getDirectionsContentLambda() {
        return directionsContentLambda;
    }

}
