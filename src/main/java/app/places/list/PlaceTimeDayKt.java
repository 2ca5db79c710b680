/*
 * Shows a place's day value. For a non-null string it draws a divider, then a TextQuestion that
 * pairs the localized day label with the string; for null it draws nothing. A restart lambda is
 * registered on each path that closes the restart group.
 */
package app.places.list;

import kotlin.Unit;

import app.ui.component.TextQuestionKt;

import kotlin.jvm.functions.Function2;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;

import androidx.compose.material3.MaterialTheme;
import compose.bridge.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class PlaceTimeDayKt {

    /**
     * Bits 1–2 of i carry str's change state and bit 0 forces execution. The body skips only when
     * str reports "same" (2) and bit 0 is clear.
     */
    public static final void PlaceTimeDay(String str, Composer composer, int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-41192336);

        if ((i & 6) == 0) {
            i2 = i | (startRestartGroup.changed(str)
                    ? 4 : 2);
        } else {
            i2 = i;
        }

        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -41192336,
                        i2,
                        -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation."
                                + "home.places.ui.component.list.PlaceTimeDay (PlaceTimeDay.kt:11)");
            }

            // A null string emits nothing. The trace and restart group are closed before returning
            // so the groups stay balanced.
            if (str == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope emptyScope = startRestartGroup.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateScope(
                            new Function2() {
                                @Override
                                public final Object invoke(Object given0, Object given1) {
                                    return PlaceTimeDayRetained(
                                            str,
                                            i,
                                            (Composer) given0,
                                            ((Number) given1).intValue());
                                }
                            });
                }
                return;
            }

            JavaCompose.horizontalDivider(
                    JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(
                            startRestartGroup,
                            MaterialTheme.$stable)),
                    startRestartGroup,
                    0);

            String day =
                    StringResources_androidKt.stringResource(
                            R.string.placeTime_day,
                            startRestartGroup,
                            6);
            // Passes i2 = 1 so TextQuestion's first argument takes its default, and change mask 0
            // so it compares the label and value itself.
            TextQuestionKt.TextQuestion(null, day, str, startRestartGroup, 0, 1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            int i3 = i;
            updateScope.updateScope(
                    new Function2() {
                        @Override
                        public final Object invoke(Object given0, Object given1) {
                            return PlaceTimeDayScoped(
                                    str,
                                    i3,
                                    (Composer) given0,
                                    ((Number) given1).intValue());
                        }
                    });
        }
    }

    /**
     * Restart entry used after the null return. It calls PlaceTimeDay again with bit 0 forced; i2
     * is not read.
     */
    private static final Unit PlaceTimeDayRetained(String str, int i, Composer composer, int i2) {
        PlaceTimeDay(
                str,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1));

        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the skip and normal paths, with bit 0 forced.
     */
    private static final Unit PlaceTimeDayScoped(String str, int i, Composer composer, int i2) {
        PlaceTimeDay(
                str,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1));

        return Unit.INSTANCE;
    }

}
