/*
 * Builds two composable placeholders with hand-written composer calls. routeItemPlaceholder emits
 * a box that holds a row, which in turn holds a column, and routesListingPlaceholder stacks count
 * such items inside a column, calling E2_2.c after each one. Both methods fold changed and
 * defaults into a dirty bit mask. They run their body only when restartComposer.t accepts that
 * mask and otherwise call P(). Afterwards each registers a lambda that calls the method again with
 * the captured arguments, so the composer calls must keep the order shown.
 */
package app.placeholder;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.n1_2;
import E.p_2;
import E.r1_2;
import E.t1_2;
import E.v_2;

import E1.h_2;

import H0.j_2;
import H0.o_2;

import N.g_2;

import Pp.H_2;

import cq.a_2;

import app.compose.SafeAreaModifiers;

import f1.P_2;

import i0.E2_2;
import i0.h3_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import app.theme3.AppSpacing;

public abstract class PlaceholderComposablesKt {
    // RouteItemPlaceholder
    public static final void routeItemPlaceholder(o_2 modifier, r_2 composer, final int changed, final int defaults) {
        // dirty starts as changed and gains bits for the modifier argument: 6 when the default is
        // used, or 4 or 2 from restartComposer.Z(modifier) when the caller left the bits of 6
        // clear.
        int dirty = changed;
        r_2 restartComposer = composer.i(-1257905818);
        int modifierDefault = defaults & 1;
        o_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.Z(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // The first argument is false exactly when dirty's low two bits equal 2. With changed 0, Z
        // true gives dirty 4 and a true argument, while Z false gives 2 and a false one. A default
        // modifier gives 6, and 6 & 3 is also 2, so the argument is false unless changed has its
        // low bit set.
        if (restartComposer.t((dirty & 3) != 2, dirty & 1)) {
            // The default is substituted only inside the body, so when t returns false,
            // currentModifier still holds the caller's value.
            if (modifierDefault != 0) {
                currentModifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-1257905818, dirty, -1, "gov.fendabex.mobileapp.gtfs.presentation.ui.listing.placeholder.RouteItemPlaceholder (RouteItemPlaceholder.kt:28)");
            }

            o_2 fillWidth = t1_2.h(currentModifier, 0.0F, 1, null);
            // itemSpacing (12) is used for the clip shape just below and again as the first
            // padding value of the inner column, so changing it moves both.
            float itemSpacing = 12;
            o_2 clippedModifier = M0.h_2.a(fillWidth, g_2.c(h_2.o(itemSpacing)));
            H0.c_2.a_2 alignments = H0.c_2.a;
            P_2 boxPolicy = p_2.i(alignments.o(), false);

            // Each node block gathers a base id, a context and a modifier before it opens and
            // writes them through its updater afterwards; the row and column blocks repeat this
            // pattern with their own measurer.
            int baseId = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 compositionContext = restartComposer.v();
            o_2 boxModifier = j_2.e(restartComposer, clippedModifier);

            h1.g_2.a_2 applier = h1.g_2.q0;
            a_2 boxNodeFactory = applier.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();

            // g() chooses between n(), which receives the node factory, and w(); the same branch
            // recurs in every node block.
            if (restartComposer.g()) {
                restartComposer.n(boxNodeFactory);
            } else {
                restartComposer.w();
            }

            // Each of the five writes pairs one value with an accessor from applier, and the row
            // and column blocks repeat them with their own values, so a new setting must be added
            // in all three places.
            r_2 boxUpdater = O2_2.c(restartComposer);
            O2_2.i(boxUpdater, boxPolicy, applier.f());
            O2_2.i(boxUpdater, compositionContext, applier.h());
            O2_2.i(boxUpdater, baseId, applier.c());
            O2_2.g(boxUpdater, applier.a());
            O2_2.i(boxUpdater, boxModifier, applier.g());

            v_2 boxScopeInstance = v_2.a;
            o_2.a_2 emptyModifier = o_2.a_6;

            // This is the box's first child; the row block opened next is nested inside the box
            // because no z() call comes between them.
            p_2.b(SafeAreaModifiers.withSafeTop(t1_2.h(emptyModifier, 0.0F, 1, null)), restartComposer, 0);
            o_2 rowPadded = b1_2.n(t1_2.h(emptyModifier, 0.0F, 1, null), AppSpacing.INSTANCE.getDefaultSpacing());
            H0.c_2.c_3 vertical = alignments.i();
            E.g_2 arrangement = E.g_2.a;
            P_2 rowMeasurer = n1_2.b(arrangement.g(), vertical, restartComposer, 48);

            int rowBaseId = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 rowContext = restartComposer.v();
            o_2 rowModifier = j_2.e(restartComposer, rowPadded);

            a_2 rowNodeFactory = applier.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();

            if (restartComposer.g()) {
                restartComposer.n(rowNodeFactory);
            } else {
                restartComposer.w();
            }

            r_2 rowUpdater = O2_2.c(restartComposer);
            O2_2.i(rowUpdater, rowMeasurer, applier.f());
            O2_2.i(rowUpdater, rowContext, applier.h());
            O2_2.i(rowUpdater, rowBaseId, applier.c());
            O2_2.g(rowUpdater, applier.a());
            O2_2.i(rowUpdater, rowModifier, applier.g());

            r1_2 rowInstance = r1_2.a;

            // This is the row's first child, given width 40 and the shape from g_2.f(); the column
            // block opened next sits inside the row.
            p_2.b(SafeAreaModifiers.withSafeBottom(M0.h_2.a(t1_2.t(emptyModifier, h_2.o(40)), g_2.f())), restartComposer, 0);
            o_2 columnPadded = t1_2.h(
                    b1_2.r(
                            emptyModifier,
                            h_2.o(itemSpacing),
                            0.0F,
                            0.0F,
                            0.0F,
                            14,
                            null
                    ),
                    0.0F, 1, null
            );
            // Built from arrangement.h() and alignments.k(), the same pair
            // routesListingPlaceholder uses for its outer column.
            P_2 layoutMeasurer = C_2.a(
                    arrangement.h(),
                    alignments.k(), restartComposer, 0
            );

            int columnBaseId = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 columnContext = restartComposer.v();
            o_2 columnModifier = j_2.e(restartComposer, columnPadded);

            a_2 columnNodeFactory = applier.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();

            if (restartComposer.g()) {
                restartComposer.n(columnNodeFactory);
            } else {
                restartComposer.w();
            }

            r_2 columnUpdater = O2_2.c(restartComposer);
            O2_2.i(columnUpdater, layoutMeasurer, applier.f());
            O2_2.i(columnUpdater, columnContext, applier.h());
            O2_2.i(columnUpdater, columnBaseId, applier.c());
            O2_2.g(columnUpdater, applier.a());
            O2_2.i(columnUpdater, columnModifier, applier.g());

            G_2 columnInstance = G_2.a;

            // This is the column's only child, built from 0.6F and a height argument of 14.
            p_2.b(SafeAreaModifiers.withSafeBottom(t1_2.i(t1_2.g(emptyModifier, 0.6F), h_2.o(14))), restartComposer, 0);
            // Three z() calls follow the three L() blocks (box, row, column), so the count has to
            // match the number of blocks opened above.
            restartComposer.z();
            restartComposer.z();
            restartComposer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        // If p() returns null, no re-run lambda is registered; otherwise the lambda captures the
        // resolved modifier together with the original changed and defaults.
        d2_2 endRestartGroup = restartComposer.p();
        if (endRestartGroup != null) {
            o_2 finalModifier = currentModifier;
            endRestartGroup.a((composer2, changed2) -> renderRouteItemPlaceholder(finalModifier, changed, defaults, (r_2) composer2, (Integer) changed2));
        }
    }

    /**
     * Called by the lambda: it re-invokes routeItemPlaceholder on the composer it receives with
     * G1_2.a(changed | 1) and the same defaults, ignores changed2, and returns H_2.a.
     */
    private static final H_2 renderRouteItemPlaceholder(o_2 modifier, int changed, int defaults, r_2 composer, int changed2) {
        routeItemPlaceholder(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    // RoutesListingPlaceholder
    public static final void routesListingPlaceholder(o_2 modifier, int count, r_2 composer, int changed, int defaults) {
        r_2 restartComposer = composer.i(1597451909);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.Z(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // count uses the next bit pair: 48 when the default is used, or 32 or 16 from d(count)
        // when changed has the bits of 48 clear; the lower bits describe the modifier as in
        // routeItemPlaceholder.
        int countDefault = defaults & 2;
        if (countDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.d(count) ? 32 : 16;
        }
        // The mask 19 keeps bits 16, 2 and 1. With changed 0, Z false and d false, dirty is 18 and
        // the argument is false. If either call returns true, 4 or 32 takes the place of 2 or 16
        // (for example 20 or 34), and the argument becomes true.
        if (restartComposer.t((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = o_2.a_6;
            }
            if (countDefault != 0) {
                // With no count given, five items are drawn; the value set here is also what the
                // lambda later captures.
                count = 5;
            }
            if (t_2.k()) {
                t_2.o(1597451909, dirty, -1, "gov.fendabex.mobileapp.gtfs.presentation.ui.listing.placeholder.RoutesListingPlaceholder (RouteItemPlaceholder.kt:73)");
            }
            o_2 fillWidth = t1_2.f(modifier, 0.0F, 1, null);
            P_2 layoutMeasurer = C_2.a(
                    E.g_2.a.h(),
                    H0.c_2.a.k(), restartComposer, 0
            );
            int columnBaseId = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 columnContext = restartComposer.v();
            o_2 columnModifier = j_2.e(restartComposer, fillWidth);

            h1.g_2.a_2 applier = h1.g_2.q0;
            a_2 composeNodeFactory = applier.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();

            if (restartComposer.g()) {
                restartComposer.n(composeNodeFactory);
            } else {
                restartComposer.w();
            }

            r_2 columnUpdater = O2_2.c(restartComposer);
            O2_2.i(columnUpdater, layoutMeasurer, applier.f());
            O2_2.i(columnUpdater, columnContext, applier.h());
            O2_2.i(columnUpdater, columnBaseId, applier.c());
            O2_2.g(columnUpdater, applier.a());
            O2_2.i(columnUpdater, columnModifier, applier.g());

            G_2 columnInstance = G_2.a;

            // a0(1586274971) and U() bracket the loop; a count of zero or less emits no items, but
            // the outer column is still emitted.
            restartComposer.a0(1586274971);
            for (int index = 0; index < count; index++) {
                // Each item gets padding from the default spacing and 8 and passes 0 for both
                // changed and defaults, so the padded modifier is used as given.
                routeItemPlaceholder(b1_2.o(o_2.a_6, AppSpacing.INSTANCE.getDefaultSpacing(), h_2.o(8)), restartComposer, 0, 0);

                // Called after every item, the last included, with a value read from h3_2.a
                // through J().
                E2_2.c(null, 0.0F, h3_2.a
                                .a(restartComposer, h3_2.b)
                                .J(),
                        restartComposer, 0, 3);
            }
            restartComposer.U();
            restartComposer.z();

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        // As in routeItemPlaceholder, a null result skips registration; the lambda captures the
        // resolved modifier and count, so a re-run keeps the count of 5 that was substituted.
        d2_2 scopeUpdate = restartComposer.p();
        if (scopeUpdate != null) {
            o_2 finalModifier = modifier;
            int finalCount = count;
            scopeUpdate.a((composer2, changed2) -> renderRoutesListingPlaceholder(finalModifier, finalCount, changed, defaults, (r_2) composer2, (Integer) changed2));
        }
    }

    /**
     * Called by the lambda: it re-invokes routesListingPlaceholder with G1_2.a(changed | 1),
     * ignores changed2, and returns H_2.a.
     */
    private static final H_2 renderRoutesListingPlaceholder(o_2 modifier, int count, int changed, int defaults, r_2 composer, int changed2) {
        routesListingPlaceholder(modifier, count, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
