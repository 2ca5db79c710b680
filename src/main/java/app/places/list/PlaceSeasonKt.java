package app.places.list;

import Pp.H_2;

import app.ui.component.TextQuestionKt;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;

import i0.E2_2;
import i0.h3_2;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

import m1.g_2;

/**
 * Compose UI for a place's season, shown as an answered question.
 */
public abstract class PlaceSeasonKt {
    public static final void PlaceSeason(final String str, r_2 composer, final int i) {
        int i2;
        r_2 composerStartRestartGroup = composer.i(2020826974);
        if ((i & 6) == 0) {
            // The string is wrapped as Place.Season for the change check. A null string is
            // compared as null.
            if (composerStartRestartGroup.Z(str != null ? Place.Season.box_impl(str) : null)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if (composerStartRestartGroup.t((i2 & 3) != 2, i2 & 1)) {
            if (t_2.k()) {
                t_2.o(2020826974, i2, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceSeason (PlaceSeason.kt:11)");
            }
            // Null renders nothing at all. Otherwise the section shows the call at 275, then the
            // season question with str as its answer.
            if (str != null) {
                E2_2.c(null, 0.0F, h3_2.a.a(composerStartRestartGroup, h3_2.b).J(), composerStartRestartGroup, 0, 3);
                TextQuestionKt.textQuestion(null, g_2.c(R.string.place_season_question, composerStartRestartGroup, 6), str, composerStartRestartGroup, 0, 1);
                if (t_2.k()) {
                    t_2.n();
                }
                d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    // The non-null path returns early, so it registers its own rerun lambda here.
                    // It behaves the same as the one at 296.
                    scopeUpdateScopeEndRestartGroup.a((obj, obj2) -> placeSeasonRetry(str, i, (r_2) obj, (Integer) obj2));
                    return;
                }
                return;
            }
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        // Lets the runtime recompose this section with the same arguments.
        d2_2 scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            scopeUpdateScopeEndRestartGroup2.a((obj, obj2) -> placeSeasonRestart(str, i, (r_2) obj, (Integer) obj2));
        }
    }

    private static final H_2 placeSeasonRetry(String str, int i, r_2 composer, int i2) {
        PlaceSeason(str, composer, G1_2.a(i | 1));
        return H_2.a;
    }

    private static final H_2 placeSeasonRestart(String str, int i, r_2 composer, int i2) {
        PlaceSeason(str, composer, G1_2.a(i | 1));
        return H_2.a;
    }
}
