package app.tour.ui;

import C.k_2;

import E.p_2;
import E.t1_2;
import E.v_2;

import E1.h_2;

import N.g_2;

import P0.x0_2;

import Pp.H_2;

import U0.d_2;

import f1.P_2;

import i0.H4_2;
import i0.b3_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import app.theme3.AppColors;

import y.B0_2;
import y.j_2;

public abstract class TourFavoritesButtonKt {
    // Round, semi-transparent button that toggles the favorite state of a tour.
    public static final void TourFavoritesButton(H0.o_2 modifier, boolean isFavorite, cq.l_2 onClick, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 restartComposer = composer.i(1888046216);
        // Bit 0 of defaults: modifier not given; bit 2: onClick not given.
        int modifierDefault = defaults & 1;
        H0.o_2 modifierOrDefault;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierOrDefault = modifier;
        } else if ((changed & 6) == 0) {
            modifierOrDefault = modifier;
            dirty = (restartComposer.Z(modifier) ? 4 : 2) | changed;
        } else {
            modifierOrDefault = modifier;
        }
        // isFavorite occupies bits 4-5: 32 means changed, 16 means unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(isFavorite) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        cq.l_2 onClickOrDefault;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            onClickOrDefault = onClick;
        } else if ((changed & 0x180) == 0) {
            onClickOrDefault = onClick;
            dirty |= restartComposer.H(onClick) ? 256 : 128;
        } else {
            onClickOrDefault = onClick;
        }
        // 0x93 masks bit 0 plus the "unchanged" bit of each parameter. The masked value equals 146
        // (2 | 16 | 128) only when all three are unchanged and bit 0 is clear, and only then is
        // the body skipped via P().
        if (restartComposer.t((dirty & 0x93) != 146, 1 & dirty)) {
            if (modifierDefault != 0) {
                modifierOrDefault = H0.o_2.a_6;
            }
            if (onClickDefault != 0) {
                // The default handler is stored once and read back on later runs. The same
                // instance is passed each time, so its comparison stays stable.
                Object remembered = restartComposer.F();
                if (remembered == r_2.a.a()) {
                    remembered = (cq.l_2) given -> defaultOnClick((Boolean) given);
                    restartComposer.x(remembered);
                }
                onClickOrDefault = (cq.l_2) remembered;
            }
            if (t_2.k()) {
                t_2.o(1888046216, dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.component.details.TourFavoritesButton (TourFavoritesButton.kt:26)");
            }
            H0.c_2 center = H0.c_2.a.e();
            H0.o_2 background = M0.h_2.a(j_2.c(t1_2.t(modifierOrDefault, h_2.o(40)), x0_2.l(AppColors.INSTANCE.getColor04(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null),
                    g_2.f()), g_2.f());
            // Each a0 group opened here is closed by the matching U; keep the pairs intact when
            // editing.
            restartComposer.a0(-1996852997);
            H0.o_2.a_2 modifierCompanion = H0.o_2.a_6;
            B0_2 ripple = H4_2.e(false, 0.0F, 0L, 6, null);
            // Same pattern as above: one interaction source is created on the first run and reused
            // afterwards.
            Object interactionSource = restartComposer.F();
            if (interactionSource == r_2.a.a()) {
                interactionSource = k_2.a();
                restartComposer.x(interactionSource);
            }
            cq.l_2 clickHandler = onClickOrDefault;
            H0.o_2 clickable = y.H_2.m(modifierCompanion, (C.l_2) interactionSource, ripple, false, null, null, new cq.a_2() {
                public final void performClick() {
                    // This passes the current isFavorite, not its negation. The caller decides the
                    // new value.
                    clickHandler.invoke(isFavorite);
                }

                @Override
                public Object invoke() {
                    performClick();
                    return H_2.a;
                }
            }, 28, null);
            restartComposer.U();
            H0.o_2 boxModifier = background.h(clickable);
            P_2 measurePolicy = p_2.i(center, false);
            int keyHash = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 localMap = restartComposer.v();
            H0.o_2 materialized = H0.j_2.e(restartComposer, boxModifier);
            h1.g_2.a_2 node = h1.g_2.q0;
            cq.a_2 nodeFactory = node.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            // The node is created or reused first. Only after that do the updater writes run, and
            // z() closes it.
            restartComposer.L();
            if (restartComposer.g()) {
                restartComposer.n(nodeFactory);
            } else {
                restartComposer.w();
            }
            r_2 updater = O2_2.c(restartComposer);
            O2_2.i(updater, measurePolicy, node.f());
            O2_2.i(updater, localMap, node.h());
            O2_2.i(updater, keyHash, node.c());
            O2_2.g(updater, node.a());
            O2_2.i(updater, materialized, node.g());
            v_2 boxScope = v_2.a;
            // The icon and the description string both switch on isFavorite, so they always
            // describe the same state.
            d_2 icon = m1.h_2.b(d_2.k, isFavorite ? 2131231307 : 2131231434, restartComposer, 6);
            String description;
            if (isFavorite) {
                restartComposer.a0(-1848027083);
                description = m1.g_2.c(2131952074, restartComposer, 6);
                restartComposer.U();
            } else {
                restartComposer.a0(-1848025033);
                description = m1.g_2.c(2131953146, restartComposer, 6);
                restartComposer.U();
            }
            b3_2.e(icon, description, null, x0_2.b.f(), restartComposer, 3072, 4);
            restartComposer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        // p() can return null; the restart lambda is registered only when a scope exists.
        d2_2 scope = restartComposer.p();
        if (scope != null) {
            // The restart lambda captures the resolved modifier and onClick along with the
            // original defaults mask.
            H0.o_2 finalModifier = modifierOrDefault;
            cq.l_2 finalOnClick = onClickOrDefault;
            scope.a((given0, given1) -> recompose(finalModifier, isFavorite, finalOnClick, changed, defaults, (r_2) given0, (Integer) given1));
        }
    }

    /**
     * No-op used when the caller omits onClick; the argument is ignored.
     */
    private static final H_2 defaultOnClick(boolean isFavorite) {
        return H_2.a;
    }

    private static final H_2 recompose(H0.o_2 modifier, boolean isFavorite, cq.l_2 onClick, int changed, int defaults, r_2 composer, int force) {
        // changed | 1 sets bit 0 before it is passed on for the rerun.
        TourFavoritesButton(modifier, isFavorite, onClick, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
