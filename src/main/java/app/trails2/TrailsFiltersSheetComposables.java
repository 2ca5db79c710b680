/*
 * Holds one composable, created once when the class loads from a call that receives the key
 * 1406965193, false, and a lambda that casts its two arguments and forwards them to
 * TrailsFiltersSheetContent. getComposable returns that same object on every call, and instance is
 * the shared singleton.
 */
package app.trails2;

import E.t1_2;

import E1.h_2;

import H0.o_2;

import P0.x0_2;

import Pp.H_2;

import T0.c_2;

import cq.p_2;

import i0.b3_2;

import m0.r_2;
import m0.t_2;

import m1.g_2;

import y0.m_2;

public final class TrailsFiltersSheetComposables {

    public static final TrailsFiltersSheetComposables instance = new TrailsFiltersSheetComposables();

    private static p_2 composable = m_2.c(1406965193, false, (p_2) (composer, changed) -> TrailsFiltersSheetContent((r_2) composer, (Integer) changed));

    private static final H_2 TrailsFiltersSheetContent(r_2 $composer, final int $changed) {
        // Skips the body when nothing changed since the last composition
        if ($composer.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                // The trace key repeats the key given when the field was set up.
                t_2.o(1406965193, $changed, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.map.compose.sheet.trails.ComposableSingletons$TrailsFiltersSheetKt.lambda$1406965193.<anonymous> (TrailsFiltersSheet.kt:69)");
            }

            c_2 painter = m1.d_2.c(2131231495, $composer, 6);
            String contentDescription = g_2.c(2131951825, $composer, 6);
            long tint = x0_2.b.f();
            o_2 modifier = t1_2.t(o_2.a_6, h_2.o(32));

            b3_2.d(painter, contentDescription, modifier, tint, $composer, c_2.g | 0xd80, 0);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            $composer.P();
        }

        return H_2.a;
    }

    public final p_2 getComposable() {
        return composable;
    }
}
