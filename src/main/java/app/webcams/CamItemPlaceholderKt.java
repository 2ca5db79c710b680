/*
 * Draws the placeholder for a camera item: a full-width column with a 12 dp shape and a background
 * colour that depends on T_2.a. The column holds a 130 dp block, then four bars separated by
 * spacers, and ends with a 20 dp bottom gap. Each block is a SafeAreaModifiers.placeholder
 * modifier passed to p_2.b. The modifier argument gets a two-bit slot in $dirty and is replaced by
 * H0.o_2.a_6 when bit 0 of $default is set. After the group closes, a restart lambda reruns the
 * function through placeholderWrapper with the same arguments.
 */
package app.webcams;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.p_2;
import E.t1_2;
import E.v_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;

import N.g_2;

import P0.z0_2;

import Pp.H_2;

import app.compose.SafeAreaModifiers;
import app.theme3.AppColors;

import f1.P_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import y.T_2;

public abstract class CamItemPlaceholderKt {
    public static void CamItemPlaceholder(H0.o_2 modifier, r_2 m, int $changed, int $default) {
        /*
         * placeholder for camera item
         */
        int $dirty;
        // m.i(-671422518) uses the same key as the trace call below, and $composer.p() at the end
        // is reached on both branches.
        r_2 $composer = m.i(-671422518);

        H0.o_2 modifier2 = modifier;
        // Example: $default 0, $changed 0 and Z(modifier2) false give a $dirty of 2, so ($dirty &
        // 3) != 2 is false and t() receives false.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.Z(modifier2) ? 4 : 2);
        } else {
            $dirty = $changed;
        }

        if ($composer.t(($dirty & 3) != 2, $dirty & 1)) {
            if (($default & 1) != 0) {
                modifier2 = H0.o_2.a_6;
            }

            if (t_2.k()) {
                t_2.o(-671422518, $dirty, -1, "gov.fendabex.mobileapp.webcams.presentation.common.CamItemPlaceholder (CamItemPlaceholder.kt:22)");
            }

            H0.o_2 wrapperModifier = t1_2.h(modifier2, 0.0F, 1, null);

            // Background color depends on the system dark theme
            long grayColor$iv = T_2.a($composer, 0)
                    ? z0_2.d(4280887593L)
                    : AppColors.INSTANCE.getColor37();

            // dp12 feeds both shape arguments here, as well as the spacer after the 130 dp block.
            float dp12 = 12;
            H0.o_2 wrapperStyledModifier = M0.h_2.a(
                    y.j_2.c(
                            wrapperModifier,
                            grayColor$iv,
                            g_2.c(h_2.o(dp12))
                    ),
                    g_2.c(h_2.o(dp12))
            );

            // Column holding the placeholder blocks
            E.g_2.n_2 verticalArrangement = E.g_2.a.h();
            c_2.a_2 alignment = c_2.a;

            P_2 columnMeasurePolicy = C_2.a(verticalArrangement, alignment.k(), $composer, 0);
            int currentCompositeKeyHash$iv = Long.hashCode(m_2.b($composer, 0));
            E_2 currentCompositionLocalMap$iv = $composer.v();
            H0.o_2 materialized$iv = H0.j_2.e($composer, wrapperStyledModifier);
            h1.g_2.a_2 companion = h1.g_2.q0;
            cq.a_2 constructor = companion.b();
            if ($composer.o() == null) {
                m_2.d();
            }

            // This L() is paired with the last z() before the trace end, and the inner block's
            // L()/z() pair sits between them; moving a z() changes which node the following
            // children are added to.
            $composer.L();
            if ($composer.g()) {
                $composer.n(constructor);
            } else {
                $composer.w();
            }

            // The updates follow the same order as the inner block below: measure policy, locals,
            // key hash, O2_2.g, then the modifier.
            r_2 $composer4 = O2_2.c($composer);

            O2_2.i($composer4, columnMeasurePolicy, companion.f());
            O2_2.i($composer4, currentCompositionLocalMap$iv, companion.h());
            O2_2.i($composer4, currentCompositeKeyHash$iv, companion.c());
            O2_2.g($composer4, companion.a());
            O2_2.i($composer4, materialized$iv, companion.g());

            G_2 columnScope = G_2.a;
            H0.o_2.a_2 modifierCompanion = H0.o_2.a_6;

            // Full-width block, 130dp high
            H0.o_2 boxModifier = t1_2.i(t1_2.h(modifierCompanion, 0.0F, 1, null), h_2.o(130));
            P_2 boxMeasurePolicy = p_2.i(alignment.o(), false);
            int boxCompositeKeyHash = Long.hashCode(m_2.b($composer, 0));
            E_2 boxCompositionLocalMap = $composer.v();
            H0.o_2 boxMaterialized = H0.j_2.e($composer, boxModifier);
            cq.a_2 boxConstructor = companion.b();
            if ($composer.o() == null) {
                m_2.d();
            }

            $composer.L();
            if ($composer.g()) {
                $composer.n(boxConstructor);
            } else {
                $composer.w();
            }

            r_2 boxUpdater = O2_2.c($composer);

            O2_2.i(boxUpdater, boxMeasurePolicy, companion.f());
            O2_2.i(boxUpdater, boxCompositionLocalMap, companion.h());
            O2_2.i(boxUpdater, boxCompositeKeyHash, companion.c());
            O2_2.g(boxUpdater, companion.a());
            O2_2.i(boxUpdater, boxMaterialized, companion.g());

            v_2 boxScope = v_2.a;
            // The block's only child is a placeholder passed through t1_2.f; the z() right after
            // it closes the block, so the next spacer is added to the outer column.
            p_2.b(SafeAreaModifiers.placeholder(t1_2.f(modifierCompanion, 0.0F, 1, null)), $composer, 0);
            $composer.z();

            // Slight vertical spacing between elements
            w1_2.a(t1_2.i(modifierCompanion, h_2.o(dp12)), $composer, 6);

            // more spaced bars underneath
            float dp16 = 16;
            {
                // First bar: b1_2.p with 16 dp, a fraction of 0.4F from t1_2.g, then t1_2.i with
                // 16 dp.
                H0.o_2 systemBarsPadding$iv = t1_2.g(b1_2.p(modifierCompanion, h_2.o(dp16), 0.0F, 2, null), 0.4F);
                H0.o_2 $this$width$iv = t1_2.i(systemBarsPadding$iv, h_2.o(dp16));
                p_2.b(
                        SafeAreaModifiers.placeholder($this$width$iv),
                        $composer,
                        0
                );
            }

            // Slight vertical spacing between elements
            float dp8 = 8;
            w1_2.a(t1_2.i(modifierCompanion, h_2.o(dp8)), $composer, 6);

            {
                // Second bar: the same chain with 0.6F and 24 dp.
                H0.o_2 systemBarsPadding$iv2 = t1_2.g(b1_2.p(modifierCompanion, h_2.o(dp16), 0.0F, 2, null), 0.6F);
                H0.o_2 $this$width$iv2 = t1_2.i(systemBarsPadding$iv2, h_2.o(24));
                p_2.b(
                        SafeAreaModifiers.placeholder($this$width$iv2),
                        $composer,
                        0
                );
            }

            w1_2.a(t1_2.i(modifierCompanion, h_2.o(dp8)), $composer, 6);

            // The loop's calls sit between a0(-622688123) and U(). i = 0 gives a fraction of 0.8F
            // and i = 1 gives 0.5F; each bar uses 14 dp and is followed by a 4 dp spacer.
            $composer.a0(-622688123);
            for (int i = 0; i < 2; i++) {
                H0.o_2.a_2 modifier$iv2 = H0.o_2.a_6;
                H0.o_2 systemBarsPadding$iv3 = t1_2.g(b1_2.p(modifier$iv2, h_2.o(dp16), 0.0F, 2, null), i == 0 ? 0.8F : 0.5F);
                H0.o_2 $this$width$iv3 = t1_2.i(systemBarsPadding$iv3, h_2.o(14));
                p_2.b(SafeAreaModifiers.placeholder($this$width$iv3), $composer, 0);
                w1_2.a(t1_2.i(modifier$iv2, h_2.o(4)), $composer, 6);
            }
            $composer.U();

            // Bottom margin (20dp)
            w1_2.a(t1_2.i(H0.o_2.a_6, h_2.o(20)), $composer, 6);
            $composer.z();

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            // On this path modifier2 keeps the caller's value rather than the default; because
            // $default is passed on, the restart applies the default.
            $composer.P();
        }

        // When p() returns non-null, its a() receives a lambda that calls placeholderWrapper with
        // the captured modifier, $changed and $default.
        d2_2 endRestartGroup$iv = $composer.p();
        if (endRestartGroup$iv != null) {
            // Copied to an effectively final local so the lambda can capture it.
            H0.o_2 modifier3 = modifier2;
            endRestartGroup$iv.a(($composer2, $force) ->
                    placeholderWrapper(modifier3, $changed, $default, (r_2) $composer2, (Integer) $force));
        }
    }

    /**
     * Calls CamItemPlaceholder with $changed | 1 passed through G1_2.a, then returns H_2.a as the
     * lambda's result.
     */
    private static H_2 placeholderWrapper(H0.o_2 modifier, int $changed, int $default, r_2 $composer, int $force) {
        CamItemPlaceholder(modifier, $composer, G1_2.a($changed | 1), $default);
        return H_2.a;
    }

}
