package teltetra;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.n1_2;
import E.p_2;
import E.q1_2;
import E.r1_2;
import E.t1_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import N.g_2;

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

import y.j_2;

public abstract class TelteTraPlaceholder {
    /**
     * Bit 1 of defaults means the modifier was omitted, and bit 2 means widthFraction was omitted.
     */
    public static final void TelteTraPlaceholder(o_2 modifier, float widthFraction, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 restartComposer = composer.i(-1435139166);
        int modifierDefault = defaults & 1;
        o_2 currentModifier = modifier;
        // A defaulted modifier marks its slot with 6; otherwise the slot is 4 when the composer
        // reports a change and 2 when the value is the same.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.Z(modifier) ? 4 : 2) | changed;
        }
        int fractionDefault = defaults & 2;
        // widthFraction uses the 0x30 slot in the same way: 32 when changed, 16 when the same.
        if (fractionDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.b(widthFraction) ? 32 : 16;
        }
        // 18 is 2|16, meaning both parameters are unchanged and bit 0 is clear, so the body may be
        // skipped.
        if (restartComposer.t((dirty & 0x13) != 18, dirty & 1)) {
            // Defaults are resolved only when the body runs; a skipped call keeps the raw
            // arguments.
            if (modifierDefault != 0) {
                currentModifier = o_2.a_6;
            }
            if (fractionDefault != 0) {
                widthFraction = 1.0F;
            }
            if (t_2.k()) {
                t_2.o(-1435139166, dirty, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.component.listing.placeholder.TelteTraItemPlaceHolder (TelteTraItemPlaceHolder.kt:30)");
            }
            h3_2 theme = h3_2.a;
            int themeKey = h3_2.b;
            long placeholderColor = x0_2.l(theme.a(restartComposer, themeKey).s(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
            o_2 fullWidth = t1_2.h(j_2.d(currentModifier, theme.a(restartComposer, themeKey).a(), null, 2, null), 0.0F, 1, null);
            float largeSize = 16;
            o_2 rowModifier = Wa.j_2.b(b1_2.p(M0.h_2.a(fullWidth, g_2.c(h_2.o(largeSize))), AppSpacing.INSTANCE.getHorizontalPadding(), 0.0F, 2, null), null, 1, null);
            E.g_2 arrangement = E.g_2.a;
            E.g_2.e_2 startArrangement = arrangement.g();
            c_2.a_2 alignments = c_2.a;
            P_2 rowPolicy = n1_2.b(startArrangement, alignments.l(), restartComposer, 0);
            int rowKey = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 rowLocals = restartComposer.v();
            o_2 rowMaterialized = H0.j_2.e(restartComposer, rowModifier);
            h1.g_2.a_2 node = h1.g_2.q0;
            a_2 rowFactory = node.b();
            // Node emission order: L() opens the node, then a new node is created from the factory
            // or the existing one is reused, then the updaters set policy, locals, key and
            // modifier.
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();
            if (restartComposer.g()) {
                restartComposer.n(rowFactory);
            } else {
                restartComposer.w();
            }
            r_2 rowUpdater = O2_2.c(restartComposer);
            O2_2.i(rowUpdater, rowPolicy, node.f());
            O2_2.i(rowUpdater, rowLocals, node.h());
            O2_2.i(rowUpdater, rowKey, node.c());
            O2_2.g(rowUpdater, node.a());
            O2_2.i(rowUpdater, rowMaterialized, node.g());
            r1_2 rowScope = r1_2.a;
            o_2.a_2 companion = o_2.a_6;
            float mediumSize = 18;
            // thumbnail placeholder
            o_2 imageModifier = t1_2.t(b1_2.r(companion, 0.0F, h_2.o(mediumSize), 0.0F, h_2.o(mediumSize), 5, null), h_2.o(58));
            float smallCorner = 4;
            p_2.b(Wa.j_2.b(j_2.d(M0.h_2.a(imageModifier, g_2.c(h_2.o(smallCorner))), placeholderColor, null, 2, null), null, 1, null), restartComposer, 0);
            o_2 columnModifier = q1_2.b(rowScope,
                    b1_2.p(b1_2.r(companion, 0.0F, h_2.o(20), 0.0F, h_2.o(mediumSize), 5, null), h_2.o(largeSize), 0.0F, 2, null), 1.0F,
                    false, 2, null);
            P_2 columnPolicy = C_2.a(arrangement.h(), alignments.k(), restartComposer, 6);
            int columnKey = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 columnLocals = restartComposer.v();
            o_2 columnMaterialized = H0.j_2.e(restartComposer, columnModifier);
            a_2 columnFactory = node.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();
            if (restartComposer.g()) {
                restartComposer.n(columnFactory);
            } else {
                restartComposer.w();
            }
            r_2 columnUpdater = O2_2.c(restartComposer);
            O2_2.i(columnUpdater, columnPolicy, node.f());
            O2_2.i(columnUpdater, columnLocals, node.h());
            O2_2.i(columnUpdater, columnKey, node.c());
            O2_2.g(columnUpdater, node.a());
            O2_2.i(columnUpdater, columnMaterialized, node.g());
            G_2 columnScope = G_2.a;
            // two text-line placeholders, the second one shorter
            p_2.b(Wa.j_2.b(j_2.c(M0.h_2.b(t1_2.i(t1_2.g(companion, widthFraction), h_2.o(largeSize))), placeholderColor, g_2.c(h_2.o(smallCorner))), null, 1, null), restartComposer,
                    0);
            w1_2.a(t1_2.t(companion, h_2.o(8)), restartComposer, 6);
            // The second line is narrower: at widthFraction 1.0 it is 1.0 / 1.2, about 0.83 of the
            // width.
            p_2.b(Wa.j_2.b(j_2.c(M0.h_2.b(t1_2.i(t1_2.g(companion, widthFraction / 1.2F), h_2.o(largeSize))), placeholderColor, g_2.c(h_2.o(smallCorner))), null, 1,
                    null), restartComposer, 0);
            // The two z() calls close the column, then the row; dropping one leaves the node
            // groups unbalanced.
            restartComposer.z();
            restartComposer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        // The scope is null when nothing can restart this call, and then no lambda is registered.
        d2_2 scope = restartComposer.p();
        if (scope != null) {
            o_2 finalModifier = currentModifier;
            float finalFraction = widthFraction;
            // re-invokes this composable on recomposition
            scope.a((nextComposer, force) -> {
                // The lambda reuses the resolved modifier and fraction and the original defaults
                // mask; changed | 1 sets bit 0 for the restarted call.
                TelteTraPlaceholder(finalModifier, finalFraction, (r_2) nextComposer, G1_2.a(changed | 1), defaults);
                return H_2.a;
            });
        }
    }
}
