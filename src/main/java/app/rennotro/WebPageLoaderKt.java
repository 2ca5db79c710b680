package app.rennotro;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.g_2;
import E.t1_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;
import H0.j_2;
import H0.o_2;

import P0.K1_2;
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

import app.theme3.AppSpacing;

public abstract class WebPageLoaderKt {

    /**
     * Lays out two shimmer bars in a column, 16 units apart, inside the default horizontal
     * spacing.
     */
    private static final void ContentLoader(o_2 modifier, r_2 $composer, final int $changed) {
        r_2 $composer2 = $composer.i(1737820167);

        int $dirty;
        // Bits 2 and 4 (mask 6) of $changed hold the modifier's state. When both are zero, the
        // modifier is compared with its last value: 4 if it changed, 2 if not.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.Z(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // Skipping is only possible when ($dirty & 3) equals 2, meaning bit 1 is clear and the
        // modifier is marked unchanged.
        if ($composer2.t(($dirty & 3) != 2, $dirty & 1)) {
            if (t_2.k()) {
                t_2.o(1737820167, $dirty, -1, "gov.fendabex.mobileapp.ui.webPage.ui.components.ContentLoader (Loader.kt:28)");
            }
            g_2.f_2 arrangement = g_2.a.o(h_2.o(16));
            o_2 container = b1_2.p(modifier, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F, 2, null);
            P_2 measurePolicy = C_2.a(arrangement, c_2.a.k(), $composer2, 6);
            int compositeKeyHash = Long.hashCode(m_2.b($composer2, 0));
            E_2 localMap = $composer2.v();
            o_2 materialized = j_2.e($composer2, container);
            a_2 nodeConstructor = h1.g_2.q0.b();
            if ($composer2.o() == null) {
                m_2.d();
            }

            $composer2.L();
            if ($composer2.g()) {
                $composer2.n(nodeConstructor);
            } else {
                $composer2.w();
            }

            r_2 updater = O2_2.c($composer2);
            O2_2.i(updater, measurePolicy, h1.g_2.q0.f());
            O2_2.i(updater, localMap, h1.g_2.q0.h());
            O2_2.i(updater, compositeKeyHash, h1.g_2.q0.c());
            O2_2.g(updater, h1.g_2.q0.a());
            O2_2.i(updater, materialized, h1.g_2.q0.g());

            G_2 columnScope = G_2.a;
            // Two shimmer placeholders, the second with a wider end padding
            ShimmerLoader(null, h_2.o(30), $composer2, 48, 1);
            ShimmerLoader(null, h_2.o(130), $composer2, 48, 1);

            $composer2.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer2.P();
        }

        // When a scope is returned, it re-runs this function with the same modifier and original
        // $changed.
        d2_2 scope = $composer2.p();
        if (scope != null) {
            scope.a((composer, changed) -> invokeContentLoader(modifier, $changed, (r_2) composer, (Integer) changed));
        }

    }

    public static final void Loader(r_2 $composer, final int $changed) {
        r_2 $composer2 = $composer.i(437098785);

        // Loader takes no parameters, so its skip test looks only at whether $changed is zero.
        if ($composer2.t($changed != 0, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(437098785, $changed, -1, "gov.fendabex.mobileapp.ui.webPage.ui.components.Loader (Loader.kt:23)");
            }
            // Only the 16-unit top padding is passed explicitly; mask 13 leaves the other three
            // sides at their defaults. The result then fills the width.
            o_2 container = t1_2.f(b1_2.r(o_2.a_6, 0.0F, h_2.o(16), 0.0F, 0.0F, 13, null), 0.0F, 1, null);
            // Passing 6 marks the container as static, so ContentLoader takes $changed as is and
            // never compares it.
            ContentLoader(container, $composer2, 6);

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer2.P();
        }

        d2_2 scope = $composer2.p();
        if (scope != null) {
            scope.a((composer, changed) -> invokeLoader($changed, (r_2) composer, (Integer) changed));
        }
    }

    public static final void ShimmerLoader(o_2 modifier, float endPadding, r_2 $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        r_2 $composer2 = $composer.i(187078729);

        // Bit 1 of $default means modifier was omitted, and 6 marks it static so it is not
        // compared. Bit 2 does the same for endPadding using 48.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.Z(modifier) ? 4 : 2) | $changed;
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            // endPadding uses the 16 and 32 bits: 32 when it differs from last time, 16 when it is
            // equal.
            $dirty |= $composer2.b(endPadding) ? 32 : 16;
        }

        // Mask 19 gives 18 only when bit 1 is clear and both parameters carry their unchanged
        // flags (2 and 16).
        if ($composer2.t(($dirty & 19) != 18, $dirty & 1)) {
            // Defaults are filled in after the dirty check, so an omitted argument never counts as
            // a change.
            if (($default & 1) != 0) {
                modifier = o_2.a_6;
            }

            if (($default & 2) != 0) {
                endPadding = h_2.o(0);
            }

            if (t_2.k()) {
                t_2.o(187078729, $dirty, -1, "gov.fendabex.mobileapp.ui.webPage.ui.components.ShimmerLoader (Loader.kt:42)");
            }

            // Full width and 40 units high. Mask 11 passes only the end padding, so with 130 the
            // bar stops 130 units short of the end.
            o_2 container = t1_2.i(t1_2.h(modifier, 0.0F, 1, null), h_2.o(40));
            container = b1_2.r(container, 0.0F, 0.0F, endPadding, 0.0F, 11, null);
            container = Wa.j_2.b(container, null, 1, null);
            o_2 background = y.j_2.c(container, x0_2.l(h3_2.a.a($composer2, h3_2.b).s(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null), K1_2.a());

            w1_2.a(background, $composer2, 0);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            $composer2.P();
        }

        d2_2 scope = $composer2.p();
        if (scope != null) {
            // These hold the values after defaults were applied, but $default is passed on too, so
            // a re-run applies them again.
            o_2 scopeModifier = modifier;
            float scopeEndPadding = endPadding;
            scope.a((composer, changed) -> invokeShimmerLoader(scopeModifier, scopeEndPadding, $changed, $default, (r_2) composer, (Integer) changed));
        }

    }

    // Recomposition entry points handed to the recompose scope
    private static H_2 invokeContentLoader(o_2 modifier, int $changed, r_2 composer, int changed) {
        // Bit 1 is set in the flags passed on re-run; the skip tests above read that bit.
        ContentLoader(modifier, composer, G1_2.a($changed | 1));
        return H_2.a;
    }

    private static H_2 invokeLoader(int $changed, r_2 composer, int changed) {
        Loader(composer, G1_2.a($changed | 1));
        return H_2.a;
    }

    private static H_2 invokeShimmerLoader(o_2 modifier, float endPadding, int $changed, int $default, r_2 composer, int changed) {
        ShimmerLoader(modifier, endPadding, composer, G1_2.a($changed | 1), $default);
        return H_2.a;
    }
}
