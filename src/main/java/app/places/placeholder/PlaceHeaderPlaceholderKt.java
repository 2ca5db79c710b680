/*
 * Draws a fixed placeholder header that takes no data. placeHeaderPlaceholder emits an outer node
 * holding a color13 block and a padded column, and that column calls favoriteButton, a w1_2.a item
 * sized by t1_2.t with h_2.o(16), and shareButton in that order. All three composables share one
 * shape: open a group with their own integer key, run the body only when t(...) passes and
 * otherwise call P(), then give p()'s result a lambda that calls the matching recompose method,
 * which re-enters with changed | 1.
 */
package app.places.placeholder;

import E.b1_2;
import E.n1_2;
import E.p_2;
import E.r1_2;
import E.t1_2;
import E.u_2;
import E.v_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;

import P0.x0_2;

import Pp.H_2;

import Wa.j_2;

import app.theme3.AppColors;

import cq.a_2;

import f1.P_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

public abstract class PlaceHeaderPlaceholderKt {
    public static final void placeHeaderPlaceholder(r_2 composer, int changed) {
        // The same number is passed to t_2.o below; keep the two in step, and distinct from
        // 746355409 and -948332982 used by the two buttons.
        r_2 composerStartRestartGroup = composer.i(-1584423072);
        if (composerStartRestartGroup.t(changed != 0, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-1584423072, changed, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.placeholder.PlaceHeaderPlaceHolder (PlaceHeaderPlaceHolder.kt:28)");
            }
            H0.o_2.a_2 modifierCompanion = H0.o_2.a_6;
            // The outer modifier chains t1_2.h, t1_2.i with h_2.o(312) and y.j_2.d with
            // x0_2.b.g(); the first child below uses its own value 270, so changing one of the two
            // numbers does not adjust the other.
            H0.o_2 boxModifier = y.j_2.d(t1_2.i(t1_2.h(modifierCompanion, 0.0F, 1, null), h_2.o(312)), x0_2.b.g(), null, 2, null);
            c_2.a_2 alignmentCompanion = c_2.a;
            P_2 boxMeasurePolicy = p_2.i(alignmentCompanion.o(), false);
            // Key hash, composition context and materialized modifier are gathered before the node
            // is opened, then written into it through the updater.
            int compositeKeyHash = Long.hashCode(m0.m_2.b(composerStartRestartGroup, 0));
            E_2 compositionContext = composerStartRestartGroup.v();
            H0.o_2 materializedModifier = H0.j_2.e(composerStartRestartGroup, boxModifier);
            h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;
            a_2 constructor = composeNodeFactory.b();
            if (composerStartRestartGroup.o() == null) {
                m0.m_2.d();
            }
            // L() comes before the branch: when g() is true a new node is made from the factory's
            // constructor via n(), otherwise w() is called; every node opened this way needs a
            // matching z() later.
            composerStartRestartGroup.L();
            if (composerStartRestartGroup.g()) {
                composerStartRestartGroup.n(constructor);
            } else {
                composerStartRestartGroup.w();
            }
            // Five writes go through the updater in a fixed order: measure policy, context, key
            // hash, the a() entry, then the modifier; the inner column repeats this order exactly.
            r_2 updater = O2_2.c(composerStartRestartGroup);
            O2_2.i(updater, boxMeasurePolicy, composeNodeFactory.f());
            O2_2.i(updater, compositionContext, composeNodeFactory.h());
            O2_2.i(updater, compositeKeyHash, composeNodeFactory.c());
            O2_2.g(updater, composeNodeFactory.a());
            O2_2.i(updater, materializedModifier, composeNodeFactory.g());
            u_2 boxScope = v_2.a;
            // First child of the outer node, built from t1_2.h, t1_2.i with h_2.o(270), j_2.b and
            // color13; it is emitted before the column.
            p_2.b(y.j_2.d(j_2.b(t1_2.i(t1_2.h(modifierCompanion, 0.0F, 1, null), h_2.o(270)), null, 1, null), AppColors.INSTANCE.getColor13(), null, 2, null), composerStartRestartGroup, 0);
            // The column's modifier starts from boxScope.b with alignmentCompanion.c(), so this
            // alignment comes from the outer node's scope.
            H0.o_2 modifierAlign = boxScope.b(modifierCompanion, alignmentCompanion.c());
            // spacing 16 feeds three arguments of b1_2.r and the size of the item between the
            // buttons; the first numeric argument of b1_2.r stays 0.0F whatever spacing is.
            float spacing = 16;
            float endPadding = h_2.o(spacing);
            float bottomPadding = h_2.o(spacing);
            H0.o_2 paddedModifier = b1_2.r(modifierAlign, 0.0F, h_2.o(spacing), endPadding, bottomPadding, 1, null);
            // Column measure policy from E.g_2.a.g() and alignmentCompanion.l(); the column node
            // follows the same open-and-update sequence as the outer one.
            P_2 columnMeasurePolicy = n1_2.b(E.g_2.a.g(), alignmentCompanion.l(), composerStartRestartGroup, 0);
            int compositeKeyHash2 = Long.hashCode(m0.m_2.b(composerStartRestartGroup, 0));
            E_2 compositionContext2 = composerStartRestartGroup.v();
            H0.o_2 materializedModifier2 = H0.j_2.e(composerStartRestartGroup, paddedModifier);
            a_2 constructor2 = composeNodeFactory.b();
            if (composerStartRestartGroup.o() == null) {
                m0.m_2.d();
            }
            composerStartRestartGroup.L();
            if (composerStartRestartGroup.g()) {
                composerStartRestartGroup.n(constructor2);
            } else {
                composerStartRestartGroup.w();
            }
            r_2 updater2 = O2_2.c(composerStartRestartGroup);
            O2_2.i(updater2, columnMeasurePolicy, composeNodeFactory.f());
            O2_2.i(updater2, compositionContext2, composeNodeFactory.h());
            O2_2.i(updater2, compositeKeyHash2, composeNodeFactory.c());
            O2_2.g(updater2, composeNodeFactory.a());
            O2_2.i(updater2, materializedModifier2, composeNodeFactory.g());
            r1_2 columnScope = r1_2.a;
            favoriteButton(composerStartRestartGroup, 0);
            w1_2.a(t1_2.t(modifierCompanion, h_2.o(spacing)), composerStartRestartGroup, 6);
            shareButton(composerStartRestartGroup, 0);
            // Two z() calls close the column first and then the outer node; dropping or reordering
            // one leaves a node open.
            composerStartRestartGroup.z();
            composerStartRestartGroup.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            // When t(...) fails, both nodes and the button calls are skipped and P() is called
            // instead.
            composerStartRestartGroup.P();
        }
        // p() may return null; only a non-null result receives the restart lambda, which captures
        // the original changed value.
        d2_2 scopeUpdateScope = composerStartRestartGroup.p();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, force) -> recomposePlaceHeaderPlaceholder(changed, (r_2) nextComposer, (Integer) force));
        }
    }

    // Re-runs the placeholder header when its restart scope is invalidated.
    private static final H_2 recomposePlaceHeaderPlaceholder(int changed, r_2 composer, int force) {
        // changed | 1 always sets the low bit before G1_2.a; for example changed 0 becomes 1 and 6
        // becomes 7.
        placeHeaderPlaceholder(composer, G1_2.a(changed | 1));
        return H_2.a;
    }

    /**
     * Draws one block: t1_2.t with h_2.o(56), then j_2.b, then y.j_2.c with color13 and N.g_2.f();
     * shareButton draws an identical block under a different key.
     */
    private static final void favoriteButton(r_2 composer, int changed) {
        r_2 composerStartRestartGroup = composer.i(746355409);
        if (composerStartRestartGroup.t(changed != 0, changed & 1)) {
            if (t_2.k()) {
                t_2.o(746355409, changed, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.placeholder.FavoriteButton (PlaceHeaderPlaceHolder.kt:55)");
            }
            p_2.b(y.j_2.c(j_2.b(t1_2.t(H0.o_2.a_6, h_2.o(56)), null, 1, null), AppColors.INSTANCE.getColor13(), N.g_2.f()), composerStartRestartGroup, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScope = composerStartRestartGroup.p();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, force) -> recomposeFavoriteButton(changed, (r_2) nextComposer, (Integer) force));
        }
    }

    /**
     * Same re-entry rule as the header: changed | 1 goes through G1_2.a before the call.
     */
    private static final H_2 recomposeFavoriteButton(int changed, r_2 composer, int force) {
        favoriteButton(composer, G1_2.a(changed | 1));
        return H_2.a;
    }

    /**
     * Body matches favoriteButton except for the key -948332982, which also appears in t_2.o;
     * editing one button's look does not change the other.
     */
    private static final void shareButton(r_2 composer, int changed) {
        r_2 composerStartRestartGroup = composer.i(-948332982);
        if (composerStartRestartGroup.t(changed != 0, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-948332982, changed, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.placeholder.ShareButton (PlaceHeaderPlaceHolder.kt:65)");
            }
            p_2.b(y.j_2.c(j_2.b(t1_2.t(H0.o_2.a_6, h_2.o(56)), null, 1, null), AppColors.INSTANCE.getColor13(), N.g_2.f()), composerStartRestartGroup, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScope = composerStartRestartGroup.p();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, force) -> recomposeShareButton(changed, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final H_2 recomposeShareButton(int changed, r_2 composer, int force) {
        // Sets the low bit of changed before re-entering, the same as the other two recompose
        // methods.
        shareButton(composer, G1_2.a(changed | 1));
        return H_2.a;
    }
}
