package app.learn.news;

import E.b1_2;
import E.t1_2;
import E.v_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import Pp.H_2;

import b0.z2_2;

import cq.a_2;

import f1.P_2;

import h1.g_2;

import i0.h3_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import y.j_2;

/**
 * A full-width box padded 16 whose single child is sized 56 and placed by alignments.e().
 */
public abstract class NewsLoadingKt {
    public static H_2 lambda$made$0(o_2 modifier, int changed, int defaults, r_2 composer, int ignored) {
        return recompose(modifier, changed, defaults, composer, ignored);
    }

    public static final void NewsLoading(o_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 current = composer.i(-861302709);
        int modifierDefault = defaults & 1;
        o_2 actualModifier;
        if (modifierDefault != 0) {
            // Same bit handling as NewsItemPlaceholder: a defaulted modifier sets both bits of 6
            // and skips the Z() check.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (current.Z(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if (current.t((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = o_2.a_6;
            }
            if (t_2.k()) {
                // Key matches the i() call above, so they must change together.
                t_2.o(-861302709, dirty, -1,
                        "gov.fendabex.mobileapp.learn.presentation.component.news.NewsLoading (NewsLoading.kt:18)");
            }
            o_2 fullWidth = t1_2.h(actualModifier, 0.0F, 1, null);
            h3_2 theme = h3_2.a;
            // themeChanged is read once and reused for both theme lookups.
            int themeChanged = h3_2.b;
            o_2 boxModifier = b1_2.n(j_2.d(fullWidth, theme.a(current, themeChanged).a(), null, 2, null), h_2.o(16));
            c_2.a_2 alignments = c_2.a;
            P_2 boxPolicy = E.p_2.i(alignments.o(), false);
            int keyHash = Long.hashCode(m_2.b(current, 0));
            E_2 locals = current.v();
            o_2 materialized = H0.j_2.e(current, boxModifier);
            g_2.a_2 uiNode = g_2.q0;
            a_2 factory = uiNode.b();
            if (current.o() == null) {
                m_2.d();
            }
            current.L();
            if (current.g()) {
                current.n(factory);
            } else {
                current.w();
            }
            r_2 updater = O2_2.c(current);
            O2_2.i(updater, boxPolicy, uiNode.f());
            O2_2.i(updater, locals, uiNode.h());
            O2_2.i(updater, keyHash, uiNode.c());
            O2_2.g(updater, uiNode.a());
            O2_2.i(updater, materialized, uiNode.g());
            z2_2.e(t1_2.y(v_2.a.b(o_2.a_6, alignments.e()), h_2.o(56)), theme.a(current, themeChanged).s(), 0.0F, 0L, 0, current, 0, 28);
            // This single z() closes the one box opened above, so the child must be emitted before
            // it.
            current.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            current.P();
        }
        d2_2 scope = current.p();
        if (scope != null) {
            // Effectively final copy for the lambda, since actualModifier may be reassigned.
            o_2 finalModifier = actualModifier;
            scope.a((nextComposer, nextChanged) -> lambda$made$0(finalModifier, changed, defaults, (r_2) nextComposer, (Integer) nextChanged));
        }
    }

    private static final H_2 recompose(o_2 modifier, int changed, int defaults, r_2 composer, int ignored) {
        // ORs 1 into changed on each restart; defaults pass through unchanged.
        NewsLoading(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
