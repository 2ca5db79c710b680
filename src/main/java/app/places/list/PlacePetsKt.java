/*
 * Composes the pets section of a place: a horizontal divider, then a TextQuestion whose prompt is
 * the place_pets string and whose answer depends on pets.getPetsAllowed(). It follows the Compose
 * restartable-group protocol for a single parameter. Its flags sit in bits 1-2, the body is
 * skipped when the parameter is unchanged and no run is forced, and a null input renders nothing.
 * On every exit the restart group is closed and given a lambda that calls PlacePets again with bit
 * 0 set.
 */
package app.places.list;

import app.ui.component.TextQuestionKt;
import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;
import compose.bridge.JavaCompose;
import kotlin.Unit;

public abstract class PlacePetsKt {
    public static final void PlacePets(Place.Pets pets, Composer composer, int i) {
        int i2;
        Composer restartComposer = composer.startRestartGroup(-1984805043);
        if ((i & 6) == 0) {
            // When the caller gave no information, changed() decides: 4 means pets changed, 2
            // means it is the same.
            i2 = i | (restartComposer.changed(pets) ? 4 : 2);
        } else {
            i2 = i;
        }
        // Mask 3 reads the force bit and the low bit of pets' pair. For example, i2 = 2 skips,
        // while 3 (forced) or 4 (changed) runs the body.
        if (restartComposer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1984805043, i2, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlacePets (PlacePets.kt:11)");
            }

            // A null pets value draws nothing. The group is still closed and a restart lambda
            // registered before the method returns.
            if (pets == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                ScopeUpdateScope rcs1 = restartComposer.endRestartGroup();
                if (rcs1 != null) {
                    rcs1.updateScope((composer2, lambdaI) -> restartPlacePets(pets, i, composer2, lambdaI));
                }
                return;
            }
            // When pets are allowed the answer is place_pets_text2, otherwise it is
            // place_pets_2131953052.
            String text2 = StringResources_androidKt.stringResource(pets.getPetsAllowed() ? R.string.place_pets_text2 : R.string.place_pets_2131953052, restartComposer, 0);

            // The divider's color is taken from the current MaterialTheme color scheme.
            JavaCompose.horizontalDivider(JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)), restartComposer, 0);
            TextQuestionKt.TextQuestion(null,
                    StringResources_androidKt.stringResource(
                            R.string.place_pets,
                            restartComposer,
                            6),
                    text2,
                    restartComposer,
                    0,
                    1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            restartComposer.skipToGroupEnd();
        }

        // Reached after both the run and the skip paths. A null scope means no restart can be
        // registered, so the method returns.
        ScopeUpdateScope rcs2 = restartComposer.endRestartGroup();
        if (rcs2 == null) {
            return;
        }
        rcs2.updateScope((composer2, i2Updated) -> restartPlacePetsAlt(pets, i, composer2, i2Updated));
    }

    /**
     * Restart target for the null-pets exit. It ignores its trailing int and sets bit 0 to force a
     * run.
     */
    private static final Unit restartPlacePets(Place.Pets element, int i, Composer composer, int pivot2) {
        PlacePets(element, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;

    }

    /**
     * Restart target for the normal exit. Its body is the same as the helper above.
     */
    private static final Unit restartPlacePetsAlt(Place.Pets element, int i, Composer composer, int pivot2) {
        PlacePets(element, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;

    }
}
