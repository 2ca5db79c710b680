package app.featured.header;

import C.k_2;
import C.l_2;

import E.b1_2;
import E.p_2;
import E.t1_2;
import E.u_2;
import E.v_2;

import E1.h_2;
import E1.w_2;

import H0.o_2;

import P0.x0_2;

import Pp.H_2;

import U0.d_2;

import cq.a_2;

import f1.P_2;

import h1.g_2;

import i0.H4_2;
import i0.b3_2;
import i0.t6_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import res.Drawables;
import res.Strings;

import app.theme3.AppColors;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

import app.ui.compose.StatusBars;

import v1.C_2;

import y.B0_2;
import y.j_2;

/**
 * Renders the Featured header with a status bar colour, a clickable search icon and a title.
 */
public abstract class FeaturedHeaderKt {
    public static H_2 restartFeaturedHeader(o_2 modifier, a_2 onSearchClick, int changed, int defaults,
            r_2 composer, int updateFlags) {
        return recomposeFeaturedHeader(modifier, onSearchClick, changed, defaults, composer, updateFlags);
    }

    /**
     * Bit 1 of defaults selects the default modifier, bit 2 the built-in no-op click handler; the
     * passed argument is then ignored.
     */
    public static final void FeaturedHeader(o_2 modifier, a_2 onSearchClick, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 group = composer.i(1054945196);
        // Changed-flag bookkeeping for the two parameters that have defaults
        int modifierDefault = defaults & 1;
        o_2 headerModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            headerModifier = modifier;
        } else if ((changed & 6) == 0) {
            headerModifier = modifier;
            dirty = (group.Z(modifier) ? 4 : 2) | changed;
        } else {
            headerModifier = modifier;
        }
        int clickDefault = defaults & 2;
        a_2 searchClick;
        if (clickDefault != 0) {
            dirty |= 0x30;
            searchClick = onSearchClick;
        } else if ((changed & 0x30) == 0) {
            searchClick = onSearchClick;
            dirty |= group.H(onSearchClick) ? 32 : 16;
        } else {
            searchClick = onSearchClick;
        }
        // The body is skipped only when (dirty & 0x13) == 18, meaning both parameters carry the
        // lower marks (2 and 16) and bit 1 is clear. For example 0x12 skips, but 0x14 or 0x13
        // runs.
        if (group.t((dirty & 0x13) != 18, dirty & 1)) {
            // Defaults are resolved only when the body runs. A skipped pass keeps the raw
            // arguments and passes the same defaults mask to the restart, which resolves them
            // again.
            if (modifierDefault != 0) {
                headerModifier = o_2.a_6;
            }
            if (clickDefault != 0) {
                // Created only when the slot returns r_2.a.a(), then stored with x(), so later
                // passes reuse one no-op lambda instance.
                Object remembered = group.F();
                if (remembered == r_2.a.a()) {
                    remembered = (a_2) () -> emptyCallback();
                    group.x(remembered);
                }
                searchClick = (a_2) remembered;
            }
            if (t_2.k()) {
                t_2.o(1054945196, dirty, -1,
                        "gov.fendabex.mobileapp.featured.presentation.compose.header.FeaturedHeader (FeaturedHeader.kt:33)");
            }
            AppColors colors = AppColors.INSTANCE;
            StatusBars.opaqueStatusBar(colors.getColor04(), group, 0);
            // Full width, height 45, with the same color04 background as the status bar set just
            // above.
            o_2 backgroundModifier = j_2.d(t1_2.i(t1_2.h(headerModifier, 0.0F, 1, null), h_2.o(45)),
                    colors.getColor04(), null, 2, null);
            H0.c_2.a_2 alignments = H0.c_2.a;
            P_2 measurePolicy = p_2.i(alignments.o(), false);
            int compositeKeyHash = Long.hashCode(m_2.b(group, 0));
            E_2 localMap = group.v();
            o_2 materialized = H0.j_2.e(group, backgroundModifier);
            g_2.a_2 node = g_2.q0;
            a_2 factory = node.b();
            if (group.o() == null) {
                m_2.d();
            }
            group.L();
            if (group.g()) {
                group.n(factory);
            } else {
                group.w();
            }
            r_2 updater = O2_2.c(group);
            O2_2.i(updater, measurePolicy, node.f());
            O2_2.i(updater, localMap, node.h());
            O2_2.i(updater, compositeKeyHash, node.c());
            O2_2.g(updater, node.a());
            O2_2.i(updater, materialized, node.g());
            u_2 boxScope = v_2.a;
            o_2.a_2 empty = o_2.a_6;
            o_2 iconModifier = boxScope.b(t1_2.t(b1_2.r(empty, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F, 0.0F,
                    0.0F, 14, null), h_2.o(24)), alignments.h());
            group.a0(-1996852997);
            B0_2 indication = H4_2.e(true, 0.0F, 0L, 6, null);
            // Stored in the group the same way, so clicks across passes share one interaction
            // source.
            Object interactionSource = group.F();
            if (interactionSource == r_2.a.a()) {
                interactionSource = k_2.a();
                group.x(interactionSource);
            }
            // Copied to an effectively final local so the anonymous handler can capture it. It
            // holds the resolved handler, including the remembered default.
            a_2 searchAction = searchClick;
            o_2 clickable = y.H_2.m(empty, (l_2) interactionSource, indication, false, null, null, new a_2() {
                public final void click() {
                    searchAction.invoke();
                }

                @Override
                public Object invoke() {
                    click();
                    return H_2.a;
                }
            }, 28, null);
            group.U();
            o_2 iconClickModifier = iconModifier.h(clickable);
            b3_2.e(m1.h_2.b(d_2.k, Drawables.searchIcon, group, 6),
                    m1.g_2.c(Strings.searchDescription, group, 0), iconClickModifier, x0_2.b.f(), group, 3072, 0);
            String title = m1.g_2.c(Strings.featuredTitle, group, 0);
            v1.k_2 fontFamily = AppTextStyles.INSTANCE.getFontFamilyResolver();
            C_2 fontWeight = C_2.b.b();
            // Title uses size 20, letter spacing 0 and color09.
            long fontSize = w_2.h(20);
            long letterSpacing = w_2.h(0);
            long textColor = colors.getColor09();
            int textAlign = C1.j_2.b.a();
            t6_2.l(title, boxScope.b(t1_2.h(empty, 0.0F, 1, null), alignments.e()), textColor, null, fontSize, null,
                    fontWeight, fontFamily, letterSpacing, null, C1.j_2.h(textAlign), 0L, 0, false, 0, 0, null, null,
                    group, 102260736, 0, 260648);
            group.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            group.P();
        }
        d2_2 scope = group.p();
        if (scope != null) {
            o_2 finalModifier = headerModifier;
            a_2 finalClick = searchClick;
            // Restarts reuse the resolved modifier and click together with the original changed
            // and defaults values.
            scope.a((restartComposer, restartFlags) -> restartFeaturedHeader(finalModifier, finalClick, changed,
                    defaults, (r_2) restartComposer, (Integer) restartFlags));
        }
    }

    private static final H_2 emptyCallback() {
        return H_2.a;
    }

    private static final H_2 recomposeFeaturedHeader(o_2 modifier, a_2 onSearchClick, int changed, int defaults,
            r_2 composer, int updateFlags) {
        // Bit 1 is ORed into the original changed flags before G1_2.a, so that bit is set on every
        // restart.
        FeaturedHeader(modifier, onSearchClick, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
