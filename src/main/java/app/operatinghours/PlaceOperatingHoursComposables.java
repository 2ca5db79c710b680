/*
 * Keeps two composable lambdas in static fields, built once at class load under keys -449507838
 * and 738970330. The first loads the round_put_away_24 drawable and the
 * hide_operating_hours_modal_button string, then passes them, a null modifier and a long read from
 * h3_2 to b3_2.d. The second emits only trace calls. getContentLambda() returns the first.
 */
package app.operatinghours;

import Pp.H_2;

import T0.c_2;

import cq.p_2;

import gov.fendabex.mobileapp.R;

import i0.b3_2;
import i0.h3_2;

import m0.r_2;
import m0.t_2;

import m1.d_2;
import m1.g_2;

import y0.m_2;

public final class PlaceOperatingHoursComposables {
    public static final PlaceOperatingHoursComposables instance = new PlaceOperatingHoursComposables();

    private static p_2 contentLambda = m_2.c(-449507838, false, (p_2) (new p_2() {
        public final void invoke(r_2 $composer, int $changed) {
            // t() is given false when bits 0–1 of $changed equal 2; in that case the else branch
            // calls $composer.P() in place of the body.
            if ($composer.t(($changed & 3) != 2, $changed & 1)) {
                if (t_2.k()) {
                    t_2.o(-449507838, $changed, -1,
                            "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.operating.ComposableSingletons$PlaceOperatingHoursModalContentKt.lambda$-449507838.<anonymous> (PlaceOperatingHoursModalContent.kt:56)"
                    );
                }
                c_2 iconPainter = d_2.c(R.drawable.round_put_away_24, $composer, 6);

                // This stays null; the trailing 4 in the call below has only bit 2 set, which
                // matches this third argument's position.
                H0.o_2 defaultModifier = null;

                long id = h3_2.a.a($composer,
                        h3_2.b).L();

                b3_2.d(iconPainter,
                        g_2.c(
                                R.string.hide_operating_hours_modal_button,
                                $composer,
                                6),
                        defaultModifier,
                        id,
                        $composer,
                        c_2.g,
                        4
                );

                if (t_2.k()) {
                    t_2.n();
                }
            } else {
                $composer.P();
            }
        }

        // Generic overload: it casts both arguments, delegates to the typed invoke and returns
        // H_2.a.
        public Object invoke(Object p1, Object p2) {
            this.invoke((r_2) p1, ((Integer) p2).intValue());
            return H_2.a;
        }
    }));

    /**
     * Its body holds only the trace start and end, so it draws nothing.
     */
    private static p_2 previewLambda = m_2.c(738970330, false, (p_2) (new p_2() {
        public final void invoke(r_2 $composer, int $changed) {
            if ($composer.t(($changed & 3) != 2, $changed & 1)) {
                if (t_2.k()) {
                    t_2.o(738970330, $changed, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.operating.ComposableSingletons$PlaceOperatingHoursModalContentKt.lambda$738970330.<anonymous> (PlaceOperatingHoursModalContent.kt:152)");
                }

                if (t_2.k()) t_2.n();
            } else {
                $composer.P();
            }
        }

        public Object invoke(Object p1, Object p2) {
            this.invoke((r_2) p1, ((Integer) p2).intValue());
            return H_2.a;
        }
    }));

    public final p_2 getContentLambda() {
        return contentLambda;
    }

}
