/*
 * Draws a loading placeholder for a visits gallery: a row of four CollagePlaceholder items, each
 * preceded by a spacer of the app's default spacing and followed by one of 13.
 * VisitsGalleryPlaceholder builds the row node with the same p.L()/p.z() sequence as the collage
 * code and registers a re-entry lambda through visitsGalleryPlaceholderContent.
 */
package app.visits3;

import E.g_2;
import E.n1_2;
import E.r1_2;
import E.t1_2;
import E.w1_2;

import E1.h_2;

import H0.j_2;
import H0.o_2;

import Pp.H_2;

import app.theme3.AppSpacing;

import cq.a_2;

import f1.P_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import y.d1_2;

public abstract class VisitsGalleryPlaceholderKt {
    /**
     * The loop ignores the values and uses only the count, so the row holds four collages.
     */
    private static final List<Integer> galleryItems;

    static {
        ArrayList<Integer> arrayList = new ArrayList<>(4);
        for (int count = 0; count < 4; count++) {
            arrayList.add(Integer.valueOf(count));
        }
        galleryItems = arrayList;
    }

    /**
     * Re-entry wrapper that sets bit 0 of i before G1_2.a and returns H_2.a.
     */
    private static final H_2 visitsGalleryPlaceholderContent(int i, r_2 composer, int i3) {
        VisitsGalleryPlaceholder(composer, G1_2.a(i | 1));
        return H_2.a;
    }

    public static final void VisitsGalleryPlaceholder(r_2 p1, int p2) {
        r_2 p = p1.i(997324346);
        // With no parameter to check, the first p.t argument is simply p2 != 0; for example, p2 of
        // 0 passes false and leads to p.P().
        if (p.t(p2 != 0, p2 & 1)) {
            if (t_2.k()) {
                t_2.o(997324346, p2, -1, "gov.fendabex.mobileapp.global.presentation.compose.visits.placeholder.VisitsGalleryPlaceholder (VisitsGalleryPlaceholder.kt:17)");
            }
            // Horizontally scrollable row of collage placeholders
            o_2 rowModifier = d1_2.c(t1_2.h(o_2.a_6, 0.0F, 1, null), d1_2.d(0, p, 0, 1), false, null, false, 14, null);
            H0.c_2.c_3 verticalAlignment = H0.c_2.a.i();
            // The row policy comes from g_2.a.g() and verticalAlignment, with flags 48.
            P_2 rowPolicy = n1_2.b(g_2.a.g(), verticalAlignment, p, 48);
            int keyHash = Long.hashCode(m_2.b(p, 0));
            E_2 locals = p.v();
            o_2 materialized = j_2.e(p, rowModifier);
            h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;
            a_2 constructor = composeNodeFactory.b();
            if (p.o() == null) {
                m_2.d();
            }
            p.L();
            if (p.g()) {
                p.n(constructor);
            } else {
                p.w();
            }
            r_2 composer = O2_2.c(p);
            O2_2.i(composer, rowPolicy, composeNodeFactory.f());
            O2_2.i(composer, locals, composeNodeFactory.h());
            O2_2.i(composer, keyHash, composeNodeFactory.c());
            O2_2.g(composer, composeNodeFactory.a());
            O2_2.i(composer, materialized, composeNodeFactory.g());
            r1_2 rowScope = r1_2.a;
            // This group key is paired with the p.U() call after the loop.
            p.a0(-1574359359);
            Iterator iterator = VisitsGalleryPlaceholderKt.galleryItems.iterator();
            while (iterator.hasNext()) {
                ((Number) iterator.next()).intValue();
                o_2.a_2 modifierCompanion = o_2.a_6;
                w1_2.a(t1_2.y(modifierCompanion, AppSpacing.INSTANCE.getDefaultSpacing()), p, 0);
                // defaults 1 marks the modifier as defaulted, so the null passed here is replaced
                // by o_2.a_6 and never reaches p.Z.
                CollagePlaceholderKt.CollagePlaceholder(null, p, 0, 1);
                // The trailing spacer is passed flags 6, while the leading spacer is passed 0.
                w1_2.a(t1_2.y(modifierCompanion, h_2.o(13)), p, 6);
            }
            p.U();
            // p.z() closes the row node started by p.L(), after p.U() has closed the a0 group.
            p.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            p.P();
        }
        d2_2 scopeUpdateScope = p.p();
        if (scopeUpdateScope != null) {
            // p2 is handed to the wrapper unchanged, and the wrapper sets its bit 0.
            scopeUpdateScope.a((nextComposer, forced) -> visitsGalleryPlaceholderContent(p2, (r_2) nextComposer, (Integer) forced));
        }
    }
}
