package app.ui.downloaded;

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
import m0.r_2;
import m0.t_2;

import y.j_2;

public abstract class DownloadedParkItemPlaceholderKt {
    /**
     * Bit 1 of defaultFlags means modifier was omitted. Change bits sit at mask 6 for modifier and
     * mask 48 for index.
     */
    public static final void DownloadedParkItemPlaceholder(H0.o_2 modifier, int index, r_2 composer, int changedFlags, int defaultFlags) {
        int changed = changedFlags;
        composer = composer.i(-1581195869);
        int modifierDefaulted = defaultFlags & 1;
        H0.o_2 currentModifier;
        // A defaulted modifier is marked with 6. The real default is substituted only once the
        // body runs.
        if (modifierDefaulted != 0) {
            changed = changedFlags | 6;
            currentModifier = modifier;
        } else if ((changedFlags & 6) == 0) {
            currentModifier = modifier;
            changed = changedFlags | (composer.Z(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
        }

        if ((changedFlags & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }

        // 19 covers bits 1, 2 and 16. When composer.t returns false the body is skipped and P()
        // runs.
        if (composer.t((changed & 19) != 18, changed & 1)) {
            if (modifierDefaulted != 0) {
                currentModifier = H0.o_2.a_6;
            }

            if (t_2.k()) {
                t_2.o(-1581195869, changed, -1, "gov.fendabex.mobileapp.settings.presentation.ui.component.downloaded.DownloadedParkItemPlaceholder (DownloadedParkItemPlaceholder.kt:24)");
            }

            // The title bar spans the full width only for rows whose index % 4 is 2
            float widthFraction = (index % 4 == 1 || index % 4 != 2) ? 0.7f : 1.0f;

            H0.o_2 fillModifier = t1_2.h(currentModifier, 0.0F, 1, null);

            h3_2 materialTheme = h3_2.a;
            int themeFlags = h3_2.b;
            H0.o_2 rowModifier = Wa.j_2.b(b1_2.o(j_2.c(fillModifier, materialTheme.a(composer, themeFlags).a(), g_2.c(h_2.o(16))), h_2.o(16), h_2.o(14)), null, 1, null);

            H0.c_2.a_2 alignmentCompanion = H0.c_2.a;
            E.g_2 alignmentHolder = E.g_2.a;
            P_2 rowPolicy = n1_2.b(alignmentHolder.g(), alignmentCompanion.i(), composer, 48);

            int rowHash = Long.hashCode(m0.m_2.b(composer, 0));

            E_2 rowLocals = composer.v();
            H0.o_2 modifier2 = H0.j_2.e(composer, rowModifier);

            h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;
            a_2 rowFactory = composeNodeFactory.b();
            // A null composer.o() triggers m0.m_2.d() before any node is created.
            if (composer.o() == null) {
                m0.m_2.d();
            }

            // Each L() here is balanced by one of the two z() calls below.
            composer.L();

            if (composer.g()) {
                composer.n(rowFactory);
            } else {
                composer.w();
            }

            r_2 rowUpdater = O2_2.c(composer);

            O2_2.i(rowUpdater, rowPolicy, composeNodeFactory.f());
            O2_2.i(rowUpdater, rowLocals, composeNodeFactory.h());
            O2_2.i(rowUpdater, rowHash, composeNodeFactory.c());
            O2_2.g(rowUpdater, composeNodeFactory.a());
            O2_2.i(rowUpdater, modifier2, composeNodeFactory.g());

            H0.o_2 weightModifier = q1_2.b(r1_2.a, H0.o_2.a_6, 1.0f, false, 2, null);
            P_2 columnPolicy = C_2.a(alignmentHolder.h(), alignmentCompanion.k(), composer, 0);

            int columnHash = Long.hashCode(m0.m_2.b(composer, 0));

            E_2 columnLocals = composer.v();
            H0.o_2 modifier3 = H0.j_2.e(composer, weightModifier);

            a_2 columnFactory = composeNodeFactory.b();

            if (composer.o() == null) {
                m0.m_2.d();
            }

            composer.L();

            if (composer.g()) {
                composer.n(columnFactory);
            } else {
                composer.w();
            }

            r_2 columnUpdater = O2_2.c(composer);

            O2_2.i(columnUpdater, columnPolicy, composeNodeFactory.f());
            O2_2.i(columnUpdater, columnLocals, composeNodeFactory.h());
            O2_2.i(columnUpdater, columnHash, composeNodeFactory.c());
            O2_2.g(columnUpdater, composeNodeFactory.a());
            O2_2.i(columnUpdater, modifier3, composeNodeFactory.g());

            G_2 boxAlignments = G_2.a;
            // Index 6 gives 6 % 4 = 2, so the fraction is 1.0. Index 5 or -2 gives 0.7, since
            // Java's % keeps the sign.
            H0.o_2 modifier4 = t1_2.g(H0.o_2.a_6, widthFraction);

            p_2.b(j_2.c(t1_2.i(modifier4, h_2.o(16)), x0_2.l(materialTheme.a(composer, themeFlags).s(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), g_2.c(h_2.o(8))), composer, 0);

            w1_2.a(t1_2.i(H0.o_2.a_6, h_2.o(8)), composer, 6);

            // The second bar uses 0.4 of the first fraction: 0.4 or 0.28.
            p_2.b(j_2.c(t1_2.i(t1_2.g(H0.o_2.a_6, widthFraction * 0.4f), h_2.o(12)), x0_2.l(materialTheme.a(composer, themeFlags).s(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null), g_2.c(h_2.o(8))), composer, 0);

            // Closes the column first, then the row. Dropping or reordering either leaves the L()
            // calls unbalanced.
            composer.z();
            composer.z();

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }

        // Runs after both paths, so a skipped pass still registers its restart lambda. A null
        // scope registers nothing.
        d2_2 scope = composer.p();

        if (scope != null) {
            // Captures the original changedFlags and defaultFlags, so a rerun applies the default
            // modifier again.
            H0.o_2 scopeModifier = currentModifier;
            scope.a((nextComposer, flags) -> wrapPlaceholder(scopeModifier, index, changedFlags, defaultFlags, (r_2) nextComposer, (Integer) flags));
        }
    }

    // Re-runs the placeholder when its restart scope is recomposed
    private static final H_2 wrapPlaceholder(H0.o_2 modifier, int index, int changedFlags, int defaultFlags, r_2 composer, int changed) {
        // Bit 1 is forced on in changedFlags before G1_2.a. Index and defaultFlags pass through
        // unchanged.
        DownloadedParkItemPlaceholder(modifier, index, composer, G1_2.a(changedFlags | 1), defaultFlags);
        return H_2.a;
    }
}
