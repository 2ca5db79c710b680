package app.ui.header;

import C5.e_2;

import E.b1_2;
import E.b2_2;
import E.g_2;
import E.n1_2;
import E.q1_2;
import E.r1_2;
import E.t1_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import Pp.H_2;

import app.home2.Drawables;
import app.home2.Strings;

import app.theme3.AppColors;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

import cq.a_2;

import f1.P_2;

import i0.t6_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import r1.A1_2;

import v1.C_2;

import y.j_2;

public abstract class HeaderKt {

    /**
     * Bit 0 of $default marks modifier as omitted and bit 1 marks isPreview as omitted. $changed
     * packs state per parameter in 3-bit groups, starting above bit 0.
     */
    public static final void Header(o_2 modifier, boolean isPreview, r_2 composer, final int $changed, final int $default) {
        int $dirty1 = $changed;
        r_2 $composer$iv = composer.i(-552630073);
        final int i2 = $default & 1;
        o_2 currentModifier;
        if (i2 != 0) {
            $dirty1 = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 6) == 0) {
            currentModifier = modifier;
            // Caller gave no state for modifier, so 4 or 2 is derived from Z(modifier).
            $dirty1 = ($composer$iv.Z(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
        }
        final int i4 = $default & 2;
        if (i4 != 0) {
            $dirty1 |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty1 |= $composer$iv.a(isPreview) ? 32 : 16;
        }

        // The body is skipped only when the masked bits equal 18 (0x13 mask): modifier slot 2,
        // isPreview slot 16, bit 0 clear.
        if ($composer$iv.t(($dirty1 & 0x13) != 18, $dirty1 & 1)) {
            // Defaults are applied only when the body runs: o_2.a_6 for modifier, and true for
            // isPreview.
            if (i2 != 0) {
                currentModifier = o_2.a_6;
            }
            if (i4 != 0) {
                isPreview = true;
            }
            if (t_2.k()) {
                t_2.o(-552630073, $dirty1, -1, "gov.fendabex.mobileapp.global.presentation.compose.header.Header (Header.kt:30)");
            }

            o_2 modifier2 = t1_2.h(currentModifier, 0.0F, 1, null);
            AppColors colors = AppColors.INSTANCE;

            o_2 outerBoxModifier = b1_2.r(b1_2.p(j_2.d(modifier2, colors.getColor04(), null, 2, null), AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F,
                    h_2.o(10), 7, null);
            o_2 companion = o_2.a_6;
            // Only preview mode adds the b2_2.y modifier to the row.
            o_2 rowModifier = b1_2.r(outerBoxModifier.h(isPreview ? b2_2.y(companion) : companion), 0.0F, h_2.o(8), 0.0F, 0.0F, 13, null);

            c_2.c_3 verticalAlignment = c_2.a.i();
            P_2 measurePolicy = n1_2.b(g_2.a.g(), verticalAlignment, $composer$iv, 48);
            int compositeKeyHash = Long.hashCode(m_2.b($composer$iv, 0));
            E_2 localMap = $composer$iv.v();
            o_2 materializedModifier = H0.j_2.e($composer$iv, rowModifier);

            h1.g_2.a_2 nodeCompanion = h1.g_2.q0;
            a_2 constructor = nodeCompanion.b();
            if ($composer$iv.o() == null) {
                m_2.d();
            }
            $composer$iv.L();
            // Either a new node is built with constructor or the existing one is reused. The
            // updates below must follow in this order.
            if ($composer$iv.g()) {
                $composer$iv.n(constructor);
            } else {
                $composer$iv.w();
            }
            r_2 updater = O2_2.c($composer$iv);
            O2_2.i(updater, measurePolicy, nodeCompanion.f());
            O2_2.i(updater, localMap, nodeCompanion.h());
            O2_2.i(updater, compositeKeyHash, nodeCompanion.c());
            O2_2.g(updater, nodeCompanion.a());
            O2_2.i(updater, materializedModifier, nodeCompanion.g());

            r1_2 arrangement$iv = r1_2.a;
            o_2.a_2 companion1 = o_2.a_6;
            o_2 modif = q1_2.b(arrangement$iv, companion1, 1.0F, false, 2, null);

            String headline = m1.g_2.c(Strings.headerTitle, $composer$iv, 0);
            // The mask 16777211 (0xFFFFFB) has only bit 2 clear, so only the third argument,
            // C_2.b.b(), overrides the headline style.
            A1_2 style$iv = A1_2.c(AppTextStyles.INSTANCE.getHeadlineLarge(), 0L, 0L, C_2.b.b(), null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            t6_2.l(headline, modif, colors.getColor09(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style$iv, $composer$iv, 0, 0,
                    131064);

            e_2.a(Drawables.headerImage, null, t1_2.v(companion1, h_2.o(24), h_2.o(31)), null, null, 0.0F, null, null, null, null, null, $composer$iv,
                    432, 0, 2040);

            $composer$iv.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer$iv.P();
        }
        d2_2 fn$iv$iv = $composer$iv.p();
        if (fn$iv$iv != null) {
            // Captures the resolved values, but passes the original $default so a restart
            // recomputes defaults identically.
            final o_2 modifier$iv = currentModifier;
            final boolean isPreview$iv = isPreview;
            fn$iv$iv.a((composer2, changed) -> invokeHeader(modifier$iv, isPreview$iv, $changed, $default, (r_2) composer2, (Integer) changed));
        }
    }

    private static final H_2 invokeHeader(
            o_2 modifier,
            boolean isPreview,
            int changed,
            int changed1,
            r_2 composer,
            int changed2) {
        // Restarts with bit 0 of changed forced on.
        Header(modifier, isPreview, composer, G1_2.a(changed | 1), changed1);
        return H_2.a;
    }

}
