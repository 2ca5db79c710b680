/*
 * Holds two composable lambdas, each built once in a static field by m_2.c with an integer key and
 * a (composer, int) function. One calls MapButtonKt.MapViewContent; the other calls
 * MapButtonKt.MapButton with three nulls and the value 7. Each render method runs its body only
 * when t(...) on the $changed bits returns true, otherwise calls P(), and brackets the body with
 * t_2.o and t_2.n while t_2.k() is true.
 */
package mapui;

import Pp.H_2;

import cq.p_2;

import m0.r_2;
import m0.t_2;

import y0.m_2;

public final class MapButtonComposables {
    public static final MapButtonComposables INSTANCE = new MapButtonComposables();

    private static p_2 mapButtonLambda = m_2.c(-1845970072, false,
            (p_2) (p, i) -> MapButtonComposables.renderMapButtonLambda((r_2) p, (Integer) i));
    /**
     * Despite its name, this lambda forwards to renderDefaultMapButton; its key -1838295567
     * matches that method's t_2.o call.
     */
    private static p_2 mapButtonBoundaryLambda = m_2.c(-1838295567, false,
            (p_2) (m, i) -> MapButtonComposables.renderBoundaryLambda((r_2) m, (Integer) i));

    public static H_2 renderBoundaryLambda(r_2 it, int i) {
        return renderDefaultMapButton(it, i);
    }

    public static H_2 renderMapButtonLambda(r_2 it, int i) {
        return renderMapButton(it, i);
    }

    private static final H_2 renderDefaultMapButton(r_2 $composer, int $changed) {
        r_2 $composer_1 = $composer;
        // Example: $changed 2 makes ($changed & 3) != 2 false and $changed & 1 zero. If t then
        // returns false, only P() runs and MapButton is not called.
        if ($composer_1.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-1838295567, $changed, -1, "gov.fendabex.mobileapp.design.compose.component.ComposableSingletons$MapButtonKt.lambda$-1838295567.<anonymous> (MapButton.kt:97)");
            }

            MapButtonKt.MapButton(null, null, null, $composer_1, 0, 7);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            $composer_1.P();
        }

        return H_2.a;
    }

    private static final H_2 renderMapButton(r_2 $composer, int $changed) {
        r_2 $composer_1 = $composer;
        if ($composer_1.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-1845970072, $changed, -1, "gov.fendabex.mobileapp.design.compose.component.ComposableSingletons$MapButtonKt.lambda$-1845970072.<anonymous> (MapButton.kt:38)");
            }

            MapButtonKt.MapViewContent($composer_1, 0);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            $composer_1.P();
        }

        return H_2.a;
    }

    /**
     * Only mapButtonLambda has a getter; it returns the same object on every call.
     */
    public final p_2 getMapButtonLambda() {
        return mapButtonLambda;
    }

}
