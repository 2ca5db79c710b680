/*
 * Builds a placeholder from a shape made once from the value 12, applying it to the given modifier
 * or o_2.a_6 when none is supplied. It passes the modifier, shape, a color and
 * ComposableSingletons' placeholder content to s0_2.c. Afterwards it hands the scope from p() a
 * lambda that reruns showActivityItemPlaceholder with the same arguments.
 */
package app.presentation.placeholder;

import E.t1_2;

import E1.h_2;

import H0.o_2;

import N.f_2;
import N.g_2;

import P0.z0_2;

import Pp.H_2;

import global.home2.ScreenModifiersKt;

import i0.o0_2;
import i0.s0_2;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

public abstract class ActivityItemPlaceholders {
    /**
     * Created once at class load and shared by every call; the same instance goes to both M0.h_2.a
     * and s0_2.c.
     */
    private static final f_2 placeholderShape = g_2.c(h_2.o(12));

    public static final void showActivityItemPlaceholder(o_2 modifier, r_2 $composer, int $changed, int $default) {
        o_2 modifier_1 = modifier;
        r_2 $composer_1 = $composer;
        int $dirty = $changed;
        $composer_1 = $composer_1.i(516510794);
        // Bit 0 of $default marks the modifier as not supplied; $dirty then gets bits 6 without
        // consulting the composer, and o_2.a_6 replaces the argument below.
        int default_1 = $default & 1;
        if (default_1 != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            // Only when bits 6 of $changed are clear is the modifier checked through Z, adding 4
            // if it returns true and 2 otherwise.
            $dirty |= ($composer_1.Z(modifier_1) ? 4 : 2);
        }

        // Example: $changed 0, $default 0 and Z false give $dirty 2, so the first argument is
        // false and the second 0. If t returns false, only P() runs, but the rerun lambda is still
        // registered.
        if ($composer_1.t(($dirty & 3) != 2, $dirty & 1)) {
            if (default_1 != 0) {
                modifier_1 = o_2.a_6;
            }

            // t_2.o and t_2.n run only while t_2.k() is true and bracket the body, using the same
            // key 516510794 passed to i(...).
            if (t_2.k()) {
                t_2.o(516510794, $dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.activities.placeholder.ActivityItemPlaceholder (ActivityItemPlaceholder.kt:36)");
            }

            o_2 placeHolderModifier = t1_2.h(modifier_1, 0.0F, 1, null);
            f_2 shape = placeholderShape;
            s0_2.c(ScreenModifiersKt.screenPadding(M0.h_2.a(placeHolderModifier, shape)), shape,
                    o0_2.a.d(z0_2.d(4293914607L), 0L, 0L, 0L, $composer_1, o0_2.b << 12 | 6, 14),
                    null, null, ComposableSingletons.INSTANCE.getPlaceholderContent(), $composer_1, 196656, 24);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            $composer_1.P();
        }

        d2_2 scope = $composer_1.p();
        if (scope != null) {
            // Final copy is needed because modifier_1 is reassigned, and the lambda must capture
            // the resolved modifier.
            o_2 finalModifier = modifier_1;
            scope.a((p, i) -> ActivityItemPlaceholders.renderActivityItemPlaceholder(finalModifier, $changed, $default, (r_2) p, (Integer) i));
        }

    }

    private static final H_2 renderActivityItemPlaceholder(o_2 modifier, int $changed, int $default, r_2 it, int i) {
        // Passes $changed | 1 through G1_2.a and keeps $default, so the rerun starts from the same
        // argument state.
        showActivityItemPlaceholder(modifier, it, G1_2.a($changed | 1), $default);

        return H_2.a;
    }

}
