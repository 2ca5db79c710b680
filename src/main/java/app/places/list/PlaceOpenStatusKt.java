package app.places.list;

import E.b1_2;
import E.p_2;
import E.v_2;

import H0.c_2;

import P0.z0_2;

import app.theme3.AppColors;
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

import m1.g_2;

import r1.A1_2;

import vr.q_2;

import y.j_2;

public abstract class PlaceOpenStatusKt {
    /**
     * A null status renders nothing. Bit 0 of i2 replaces modifier with H0.o_2.a_6.
     */
    public static final void PlaceOpenStatus(H0.o_2 modifier, String status, r_2 composer, int i, int i2) {
        int i3;
        int i4;
        H0.o_2 lambdaModifier2;
        r_2 lambdaComposer = composer;
        r_2 restartComposer1 = lambdaComposer.i(-1368506199);
        // Per-argument state goes into i3: 4 or 2 for modifier and 32 or 16 for status, unless the
        // caller's bits for that argument are already set.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            lambdaModifier2 = modifier;
        } else if ((i & 6) == 0) {
            i3 = (restartComposer1.Z(modifier) ? 4 : 2) | i;
            lambdaModifier2 = modifier;
        } else {
            lambdaModifier2 = modifier;
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= restartComposer1.Z(status) ? 32 : 16;
        }
        // With i = 0, i2 = 0 and both checks false, i3 = 2 | 16 = 18 and this passes false. Any 4,
        // any 32 or a set bit 0 makes it true.
        if (restartComposer1.t((i3 & 19) != 18, i3 & 1)) {
            if ((i2 & 1) != 0) {
                lambdaModifier2 = H0.o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-1368506199, i3, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceOpenStatus (PlaceOpenStatus.kt:24)");
            }

            // Returns before anything is emitted, but still registers the restart lambda first.
            if (status == null) {
                if (t_2.k()) {
                    t_2.n();
                }

                d2_2 rcs = restartComposer1.p();
                if (rcs != null) {
                    H0.o_2 restartModifier = lambdaModifier2;
                    rcs.a((composer2, updatedI) -> restartPlaceOpenStatus(restartModifier, status, i, i2, (r_2) composer2, (Integer) updatedI));
                }
                return;
            }
            // Background color depends on whether the status equals the "open" string
            long jD = z0_2.d(q_2.Z(status, g_2.c(2131952675, restartComposer1, 6), true) ? 4283269214L : 4290677615L);
            H0.o_2 modifierBackground = j_2.c(lambdaModifier2, jD, N.g_2.c(E1.h_2.o(3)));
            P_2 measurePolicy = p_2.i(c_2.a.o(), false);
            int hashL = Long.hashCode(m_2.b(restartComposer1, 0));
            E_2 compositionContext = restartComposer1.v();
            H0.o_2 modifier3 = H0.j_2.e(restartComposer1, modifierBackground);

            h1.g_2.a_2 composeNodeFactoryQ0 = h1.g_2.q0;

            a_2 factory = composeNodeFactoryQ0.b();
            if (restartComposer1.o() == null) {
                m_2.d();
            }
            restartComposer1.L();
            if (restartComposer1.g()) {
                restartComposer1.n(factory);
            } else {
                restartComposer1.w();
            }
            r_2 composerA = O2_2.c(restartComposer1);
            O2_2.i(composerA, measurePolicy, composeNodeFactoryQ0.f());
            O2_2.i(composerA, compositionContext, composeNodeFactoryQ0.h());
            O2_2.i(composerA, hashL, composeNodeFactoryQ0.c());
            O2_2.g(composerA, composeNodeFactoryQ0.a());
            O2_2.i(composerA, modifier3, composeNodeFactoryQ0.g());
            v_2 boxScope = v_2.a;

            String text;
            // This is the same test as the background color. Keep both in step so the label and
            // the color agree.
            if (q_2.Z(status, g_2.c(2131952675, restartComposer1, 6), true)) {
                i4 = 2131952675;
            } else {
                i4 = 2131951823;
            }
            text = g_2.c(i4, restartComposer1, 0);
            A1_2 textStyle = AppTextStyles.INSTANCE.getCaptionSmallVariant();
            t6_2.l(text, b1_2.o(H0.o_2.a_6, E1.h_2.o(4), E1.h_2.o(2)), AppColors.INSTANCE.getColor09(), null, 0L, null, null, null, 0L, null, C1.j_2.h(C1.j_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, restartComposer1, 0, 0, 130040);
            restartComposer1.z();

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer1.P();
        }

        // Reached on every path except the null-status return, including the skipped branch.
        d2_2 recomposeScope3 = restartComposer1.p();
        if (recomposeScope3 != null) {
            H0.o_2 lambdaModifier1 = lambdaModifier2;
            recomposeScope3.a((composer3, lambdaI) -> restartPlaceOpenStatusAlt(lambdaModifier1, status, i, i2, (r_2) composer3, (Integer) lambdaI));
        }

    }

    /**
     * Restarts pass i with bit 0 set and i2 unchanged.
     */
    private static final Pp.H_2 restartPlaceOpenStatus(H0.o_2 modifier, String str, int i, int i2, r_2 composer, int iF) {
        PlaceOpenStatus(modifier, str, composer, G1_2.a(i | 1), i2);
        return Pp.H_2.a;
    }

    private static final Pp.H_2 restartPlaceOpenStatusAlt(H0.o_2 modifier, String status, int i, int i2, r_2 composer, int pivot) {
        PlaceOpenStatus(modifier, status, composer, G1_2.a(i | 1), i2);
        return Pp.H_2.a;
    }
}
