/*
 * Draws one placeholder block. The given or default modifier is clipped to the shape from g_2.c
 * with 8, then filled through j_2.d with a theme color passed through x0_2.l with 0.5F.
 * ExploreItemPlaceholder opens a group under key 1616154623, uses the change flags to decide
 * whether to draw or skip, and registers a restart lambda that runs it again through
 * renderWithChangedFlag.
 */
package app.search.placeholder;

import E.p_2;

import E1.h_2;

import H0.o_2;

import N.g_2;

import P0.x0_2;

import Pp.H_2;

import i0.h3_2;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

import y.j_2;

public abstract class ExploreItemPlaceholderKt {

    public static final void ExploreItemPlaceholder(o_2 modifier, r_2 composer, int changed, int renderChanged) {
        o_2 updatedModifier = modifier;

        r_2 composerImpl = composer.i(1616154623);
        int updatedChanged = changed;
        // A defaulted modifier counts as settled (6). Otherwise, only when changed holds no
        // modifier bits, Z sets 4 when true or 2 when false.
        if ((renderChanged & 1) != 0) {
            updatedChanged |= 6;
        } else if ((changed & 6) == 0)
            updatedChanged |= composerImpl.Z(modifier) ? 4 : 2;

        // When composer.t refuses, nothing is drawn and P() is called instead.
        if (composerImpl.t((updatedChanged & 3) != 2, updatedChanged & 1)) {
            // The default replaces the argument only here, and the restart lambda captures the
            // replaced value.
            if ((renderChanged & 1) != 0)
                updatedModifier = o_2.a_6;

            if (t_2.k())
                t_2.o(1616154623, updatedChanged, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.explore.placeholder.ExploreItemPlaceholder (ExploreItemPlaceholder.kt:20)");

            o_2 placeholderModifier = j_2.d(
                    M0.h_2.a(
                            updatedModifier,
                            g_2.c(h_2.o(8))
                    ),
                    x0_2.l(
                            h3_2.a.a(composerImpl, h3_2.b).s(),
                            0.5F,
                            0.0F,
                            0.0F,
                            0.0F,
                            14,
                            null
                    ),
                    null,
                    2,
                    null
            );

            p_2.b(Wa.j_2.b(placeholderModifier, null, 1, null), composerImpl, 0);

            if (t_2.k())
                t_2.n();
        } else
            composerImpl.P();

        // When p() returns a scope, a restart reruns this function with the captured modifier and
        // the original flags.
        d2_2 endRestartGroup = composerImpl.p();
        if (endRestartGroup != null) {
            o_2 finalModifier = updatedModifier;
            endRestartGroup.a((given0, given1) -> renderWithChangedFlag(finalModifier, changed, renderChanged, (r_2) given0, (Integer) given1));
        }
    }

    private static H_2 renderWithChangedFlag(o_2 modifier, int changed, int defaultedChanged, r_2 composer, int nextChanged) {
        // Sets bit 0 of changed before G1_2.a; nextChanged is ignored.
        ExploreItemPlaceholder(modifier, composer, G1_2.a(changed | 1), defaultedChanged);
        return H_2.a;
    }
}
