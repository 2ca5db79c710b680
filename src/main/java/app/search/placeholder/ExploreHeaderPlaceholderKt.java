/*
 * Draws a placeholder header row on a themed background, padded by 16 and 12 through b1_2.r. The
 * row holds two rounded boxes, each 12 high and tinted with a theme color passed through x0_2.l
 * with 0.5F, with a row-scope element between them. ExploreHeaderPlaceholder opens a group under
 * key -213857485 and uses the change flags to decide whether to draw or skip. It then emits the
 * row node with its children and registers a restart lambda, which calls renderWithChangedFlag to
 * run it again.
 */
package app.search.placeholder;

import E.b1_2;
import E.g_2;
import E.n1_2;
import E.p_2;
import E.q1_2;
import E.r1_2;
import E.t1_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import P0.x0_2;

import Pp.H_2;

import cq.a_2;

import f1.P_2;

import i0.h3_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import y.j_2;

public abstract class ExploreHeaderPlaceholderKt {

    public static final void ExploreHeaderPlaceholder(o_2 modifier, r_2 composer, int changed, int renderChanged) {
        o_2 updatedModifier = modifier;

        r_2 composerImpl = composer.i(-213857485);
        int updatedChanged = changed;
        // Bit 0 of renderChanged marks the modifier as defaulted, so it counts as settled (6).
        // Otherwise, if changed has no modifier bits, Z decides: 4 when true, 2 when false. For
        // example, changed 0, renderChanged 0 and Z true give 4.
        if ((renderChanged & 1) != 0) {
            updatedChanged |= 6;
        } else if ((changed & 6) == 0)
            updatedChanged |= composerImpl.Z(modifier) ? 4 : 2;

        if (composerImpl.t((updatedChanged & 3) != 2, updatedChanged & 1)) {
            // The default modifier replaces the argument only on this drawing path, and the
            // restart lambda captures this replaced value.
            if ((renderChanged & 1) != 0)
                updatedModifier = o_2.a_6;

            if (t_2.k())
                t_2.o(-213857485, updatedChanged, -1, "gov.fendabex.mobileapp.search.global.presentation.ui.component.explore.placeholder.ExploreHeaderPlaceholder (ExploreHeaderPlaceholder.kt:24)");

            h3_2 theme = h3_2.a;
            int themeFlags = h3_2.b;
            o_2 init1 = j_2.d(updatedModifier, theme.a(composerImpl, themeFlags).a(), null, 2, null);

            float topPadding = h_2.o(16);
            float itemSize = 12;
            o_2 applyModifiers = Wa.j_2.b(b1_2.r(init1, 0.0F, topPadding, 0.0F, h_2.o(itemSize), 5, null), null, 1, null);

            P_2 measurePolicy = n1_2.b(g_2.a.g(), c_2.a.l(), composerImpl, 0);

            // The key hash, the locals from v() and the materialized modifier are read before the
            // node opens and are written into it below.
            int currentCompositeKeyHash = Long.hashCode(m_2.b(composerImpl, 0));
            E_2 compositionLocals = composerImpl.v();

            o_2 materialized = H0.j_2.e(composerImpl, applyModifiers);
            h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;

            a_2 factory = composeNodeFactory.b();

            // This order must hold: check the applier, open with L(), then create a node with
            // n(factory) when g() is true or reuse the current one with w().
            if (composerImpl.o() == null)
                m_2.d();

            composerImpl.L();

            if (composerImpl.g())
                composerImpl.n(factory);
            else
                composerImpl.w();

            r_2 updater = O2_2.c(composerImpl);
            // Each setter writes one value through a slot from composeNodeFactory. The children
            // and then z() follow, so these calls cannot move past z().
            O2_2.i(updater, measurePolicy, composeNodeFactory.f());
            O2_2.i(updater, compositionLocals, composeNodeFactory.h());
            O2_2.i(updater, currentCompositeKeyHash, composeNodeFactory.c());
            O2_2.g(updater, composeNodeFactory.a());
            O2_2.i(updater, materialized, composeNodeFactory.g());

            {
                r1_2 rowScope = r1_2.a;

                o_2.a_2 modifierCompanion = o_2.a_6;

                // Both boxes start 12 high from t1_2.i; t1_2.g then takes 0.2F here and 0.1F for
                // the second box.
                o_2 icon1Size = t1_2.g(t1_2.i(modifierCompanion, h_2.o(itemSize)), 0.2F);
                float cornerRadius = 4;

                o_2 icon1Modifier = j_2.d(
                        M0.h_2.a(icon1Size, N.g_2.c(h_2.o(cornerRadius))),
                        x0_2.l(
                                theme.a(composerImpl, themeFlags).s(),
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

                p_2.b(Wa.j_2.b(icon1Modifier, null, 1, null), composerImpl, 0);

                w1_2.a(q1_2.b(rowScope, modifierCompanion, 1.0F, false, 2, null), composerImpl, 0);

                o_2 icon2Modifier = j_2.d(
                        M0.h_2.a(
                                t1_2.g(
                                        t1_2.i(modifierCompanion, h_2.o(itemSize)),
                                        0.1F
                                ),
                                N.g_2.c(h_2.o(cornerRadius))
                        ),
                        x0_2.l(
                                theme.a(composerImpl, themeFlags).s(),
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

                p_2.b(Wa.j_2.b(icon2Modifier, null, 1, null), composerImpl, 0);
            }

            composerImpl.z();

            if (t_2.k())
                t_2.n();
        } else
            composerImpl.P();

        // p() ends the group. When it returns a scope, the lambda reruns this function with the
        // captured modifier and both original flag values.
        d2_2 endRestartGroup = composerImpl.p();
        if (endRestartGroup != null) {
            o_2 finalModifier = updatedModifier;
            endRestartGroup.a((given0, given1) -> renderWithChangedFlag(finalModifier, changed, renderChanged, (r_2) given0, (Integer) given1));
        }
    }

    private static H_2 renderWithChangedFlag(o_2 modifier, int changed, int defaultedChanged, r_2 composer, int nextChanged) {
        // Sets bit 0 of changed before G1_2.a; nextChanged is ignored.
        ExploreHeaderPlaceholder(modifier, composer, G1_2.a(changed | 1), defaultedChanged);
        return H_2.a;
    }
}
