/*
 * Shows a place's season as a divider followed by a question-and-answer row. The question is the
 * localized place_season_question string and the answer is the given text; a null season draws
 * nothing. PlaceSeason follows the Compose restart-group protocol, and two helpers with the same
 * effect call it again from its drawn exit and from its other exit.
 */
package app.places.list;

import kotlin.Unit;

import app.ui.component.TextQuestionKt;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;
import compose.bridge.JavaCompose;

public abstract class PlaceSeasonKt {
    /**
     * The int holds the changed flags for str. 4 or 2 from changed(str) mean the string is unequal
     * or equal to the previous one by equals.
     */
    public static final void PlaceSeason(final String str, Composer composer, final int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(2020826974);
        if ((i & 6) == 0) {
            if (composerStartRestartGroup.changed(str)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        // The body is skipped only when str is known unchanged and bit 0 does not force a run.
        if (composerStartRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2020826974, i2, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceSeason (PlaceSeason.kt:11)");
            }
            // Only null hides the section; an empty string still draws the divider and an empty
            // answer.
            if (str != null) {
                JavaCompose.horizontalDivider(JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), composerStartRestartGroup, 0);
                TextQuestionKt.TextQuestion(null, StringResources_androidKt.stringResource(R.string.place_season_question, composerStartRestartGroup, 6), str, composerStartRestartGroup, 0, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // This early return must close the restart group itself, since the shared
                // endRestartGroup below is never reached on this path.
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> placeSeasonRetry(str, i, obj, obj2));
                    return;
                }
                return;
            }
            // A null season emits nothing but still falls through to close the group.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // Lets the runtime recompose this section with the same arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            scopeUpdateScopeEndRestartGroup2.updateScope((obj, obj2) -> placeSeasonRestart(str, i, obj, obj2));
        }
    }

    /**
     * Recompose entry for the drawn path; i | 1 makes the rerun execute instead of skip.
     */
    private static final Unit placeSeasonRetry(String str, int i, Composer composer, int i2) {
        PlaceSeason(str, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Recompose entry for the null and skipped paths, with the same effect as placeSeasonRetry.
     */
    private static final Unit placeSeasonRestart(String str, int i, Composer composer, int i2) {
        PlaceSeason(str, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
