package app.places.list;

import app.ui.component.TextQuestionKt;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;

import i0.E2_2;
import i0.h3_2;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

import m1.g_2;

public abstract class PlacePetsKt {
    /**
     * A null pets renders nothing. Otherwise the answer text of the question row depends on
     * pets.unbox_impl().
     */
    public static final void PlacePets(Place.Pets pets, r_2 composer, int i) {
        int i2;
        r_2 restartComposer = composer.i(-1984805043);
        // i2 gets 4 or 2 for pets, unless the caller's bits for it are already set.
        if ((i & 6) == 0) {
            i2 = i | (restartComposer.Z(pets) ? 4 : 2);
        } else {
            i2 = i;
        }
        // (i2 & 3) equals 2 only when the value is 2 and bit 0 is clear. For example, i = 0 and a
        // false check give i2 = 2, which passes false.
        if (restartComposer.t((i2 & 3) != 2, i2 & 1)) {
            if (t_2.k()) {
                t_2.o(-1984805043, i2, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlacePets (PlacePets.kt:11)");
            }

            // The early return still registers a restart lambda.
            if (pets == null) {
                if (t_2.k()) {
                    t_2.n();
                }

                d2_2 rcs1 = restartComposer.p();
                if (rcs1 != null) {
                    rcs1.a((composer2, lambdaI) -> restartPlacePets(pets, i, (r_2) composer2, (Integer) lambdaI));
                }
                return;
            }
            String text2 = g_2.c(pets.unbox_impl() ? 2131953052 : 2131953042, restartComposer, 0);

            E2_2.c(null, 0.0f, h3_2.a.a(restartComposer, h3_2.b).J(), restartComposer, 0, 3);
            TextQuestionKt.TextQuestion(null,
                    g_2.c(
                            2131953043,
                            restartComposer,
                            6),
                    text2,
                    restartComposer,
                    0,
                    1);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            restartComposer.P();
        }

        d2_2 rcs2 = restartComposer.p();
        if (rcs2 == null) {
            return;
        }
        rcs2.a((composer2, i2Updated) -> restartPlacePetsAlt(pets, i, (r_2) composer2, (Integer) i2Updated));
    }

    /**
     * Restarts pass i with bit 0 set.
     */
    private static final Pp.H_2 restartPlacePets(Place.Pets element, int i, r_2 composer, int pivot2) {
        PlacePets(element, composer, G1_2.a(i | 1));
        return Pp.H_2.a;

    }

    private static final Pp.H_2 restartPlacePetsAlt(Place.Pets element, int i, r_2 composer, int pivot2) {
        PlacePets(element, composer, G1_2.a(i | 1));
        return Pp.H_2.a;

    }
}
