package app.places.list;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.g_2;
import E.t1_2;

import H0.c_2;
import H0.o_2;

import Pp.H_2;

import app.ui.component.TextDetailsHeader;

import cq.a_2;

import f1.P_2;

import gov.fendabex.mobileapp.park.data.response.PlaceQuickFacts;

import i0.E2_2;
import i0.h3_2;
import i0.t6_2;

import java.util.Iterator;
import java.util.List;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import text.TextUtils;

import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

import vr.q_2;

import y.j_2;

/**
 * Compose UI for a place's quick facts: a column of items, each a header for the fact's name and a
 * text line for its value.
 */
public abstract class PlaceQuickFactsKt {
    /**
     * Bits 0-1 of i carry the caller's change state for placeQuickFacts, and bit 0 forces the body
     * to run.
     */
    private static final void QuickFactItem(final PlaceQuickFacts placeQuickFacts, r_2 composer, final int i) {
        int i2;
        int i3;
        r_2 composerStartRestartGroup = composer.i(-1253913980);
        // Low bits 0 mean the state is unknown, so it is checked here: 4 if placeQuickFacts
        // changed, 2 if not. For example, i=0 with a changed argument gives i2=4.
        if ((i & 6) == 0) {
            if (composerStartRestartGroup.H(placeQuickFacts)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 = i | i3;
        } else {
            i2 = i;
        }
        // The body is skipped only when bits 0-1 equal 2, meaning the argument is unchanged and
        // nothing forced a rerun.
        if (composerStartRestartGroup.t((i2 & 3) != 2, i2 & 1)) {
            if (t_2.k()) {
                t_2.o(-1253913980, i2, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceQuickFactItem (PlaceQuickFacts.kt:45)");
            }
            o_2.a_2 companion = o_2.a_6;
            o_2 modifierBackground$default = t1_2.h(j_2.d(companion, h3_2.a.a(composerStartRestartGroup, h3_2.b).a(), null, 2, null), 0.0F, 1, null);
            // Top padding is 19 and bottom padding is 16. Horizontal padding is the app's default
            // spacing.
            float f = 19;
            float f2 = 16;
            o_2 modifierPaddingSymmetric$default = b1_2.p(b1_2.r(modifierBackground$default, 0.0F, E1.h_2.o(f), 0.0F, E1.h_2.o(f2), 5, null), AppSpacing.INSTANCE.getDefaultSpacing(), 0.0F, 2, null);
            P_2 measurePolicyColumnMeasurePolicy = C_2.a(g_2.a.h(), c_2.a.k(), composerStartRestartGroup, 0);
            int iCurrentCompositeKeyHash = Long.hashCode(m_2.b(composerStartRestartGroup, 0));
            E_2 compositionLocalMapCurrentCompositionLocalScope = composerStartRestartGroup.v();
            o_2 modifierMaterializeModifier = H0.j_2.e(composerStartRestartGroup, modifierPaddingSymmetric$default);
            h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;
            a_2 function0Constructor = composeNodeFactory.b();
            if (composerStartRestartGroup.o() == null) {
                m_2.d();
            }
            composerStartRestartGroup.L();
            if (composerStartRestartGroup.g()) {
                composerStartRestartGroup.n(function0Constructor);
            } else {
                composerStartRestartGroup.w();
            }
            r_2 composerConstructor = O2_2.c(composerStartRestartGroup);
            O2_2.i(composerConstructor, measurePolicyColumnMeasurePolicy, composeNodeFactory.f());
            O2_2.i(composerConstructor, compositionLocalMapCurrentCompositionLocalScope, composeNodeFactory.h());
            O2_2.i(composerConstructor, iCurrentCompositeKeyHash, composeNodeFactory.c());
            O2_2.g(composerConstructor, composeNodeFactory.a());
            O2_2.i(composerConstructor, modifierMaterializeModifier, composeNodeFactory.g());
            G_2 columnScopeInstance = G_2.a;
            // Blank name or value become null and are omitted, so a fact with both blank renders
            // only the padded background.
            String strNullIfBlank = TextUtils.nullIfBlank(placeQuickFacts.getName());
            String strNullIfBlank2 = TextUtils.nullIfBlank(placeQuickFacts.getValue());
            if (strNullIfBlank != null) {
                // Each branch opens exactly one group, so the single U() after the if/else stays
                // balanced. Both null branches share one key.
                composerStartRestartGroup.a0(-627342988);
                TextDetailsHeader.header(q_2.N(strNullIfBlank, ":", "", false, 4, null), null, composerStartRestartGroup, 0, 2);
            } else {
                composerStartRestartGroup.a0(-629408332);
            }
            composerStartRestartGroup.U();
            if (strNullIfBlank2 != null) {
                composerStartRestartGroup.a0(-627245214);
                // The 16 top padding separates the value from the header above it. It is applied
                // even when no header was drawn.
                t6_2.l(strNullIfBlank2, b1_2.r(companion, 0.0F, E1.h_2.o(f2), 0.0F, 0.0F, 13, null), h3_2.a.a(composerStartRestartGroup, h3_2.b).e0(), null, 0L, null, null, null, 0L, null, C1.j_2.h(C1.j_2.b.f()), 0L, 0, false, 0, 0, null, AppTextStyles.INSTANCE.getLabelLarge(), composerStartRestartGroup, 48, 0, 130040);
            } else {
                composerStartRestartGroup.a0(-629408332);
            }
            composerStartRestartGroup.U();
            composerStartRestartGroup.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        // Lets the runtime recompose this item with the same arguments.
        d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The flags captured here are the caller's i, not i2, so a rerun checks the argument
            // again.
            scopeUpdateScopeEndRestartGroup.a((obj, obj2) -> invokeQuickFactItem(placeQuickFacts, i, (r_2) obj, (Integer) obj2));
        }
    }

    private static final H_2 invokeQuickFactItem(PlaceQuickFacts placeQuickFacts, int i, r_2 composer, int i2) {
        QuickFactItem(placeQuickFacts, composer, G1_2.a(i | 1));
        return H_2.a;
    }

    /**
     * Bit 0 of i2 marks modifier as omitted. Bits 0-1 of i hold its change state and bits 4-5 hold
     * the list's.
     */
    public static final void QuickFactsList(o_2 modifier, List<PlaceQuickFacts> list, r_2 composer, final int i, final int i2) {
        int i3;
        int i4;
        o_2 modifier2 = modifier;
        r_2 composerStartRestartGroup = composer.i(-833059146);
        // An omitted modifier counts as settled (6) and is replaced with the empty modifier below.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            if (composerStartRestartGroup.Z(modifier)) {
                i4 = 4;
            } else {
                i4 = 2;
            }
            i3 = i | i4;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // 32 means the list changed and 16 means it is unchanged.
            i3 |= composerStartRestartGroup.H(list) ? 32 : 16;
        }
        int i5 = i3;
        // Mask 19 covers bits 0, 1 and 4. It equals 18 (2|16) only when both arguments are known
        // unchanged and bit 0 is clear, and only then is the body skipped.
        if (composerStartRestartGroup.t((i5 & 19) != 18, i5 & 1)) {
            if ((i2 & 1) != 0) {
                modifier2 = o_2.a_6;
            } else {
                modifier2 = modifier;
            }
            if (t_2.k()) {
                t_2.o(-833059146, i5, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceQuickFacts (PlaceQuickFacts.kt:30)");
            }
            // A null or empty list emits nothing, not even the call above the column. The method
            // returns right after registering its rerun lambda.
            if (list == null || list.isEmpty()) {
                if (t_2.k()) {
                    t_2.n();
                }
                d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    final o_2 modifier3 = modifier2;
                    scopeUpdateScopeEndRestartGroup.a((obj, obj2) -> quickFactsListWrapper(modifier3, list, i, i2, (r_2) obj, (Integer) obj2));
                    return;
                }
                return;
            }
            E2_2.c(null, 0.0F, h3_2.a.a(composerStartRestartGroup, h3_2.b).J(), composerStartRestartGroup, 0, 3);
            o_2 modifierFillMaxWidth$default = t1_2.h(modifier2, 0.0F, 1, null);
            P_2 measurePolicyColumnMeasurePolicy = C_2.a(g_2.a.h(), c_2.a.k(), composerStartRestartGroup, 0);
            int iCurrentCompositeKeyHash = Long.hashCode(m_2.b(composerStartRestartGroup, 0));
            E_2 compositionLocalMapCurrentCompositionLocalScope = composerStartRestartGroup.v();
            o_2 modifierMaterializeModifier = H0.j_2.e(composerStartRestartGroup, modifierFillMaxWidth$default);
            h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;
            a_2 function0Constructor = composeNodeFactory.b();
            if (composerStartRestartGroup.o() == null) {
                m_2.d();
            }
            composerStartRestartGroup.L();
            if (composerStartRestartGroup.g()) {
                composerStartRestartGroup.n(function0Constructor);
            } else {
                composerStartRestartGroup.w();
            }
            r_2 composerConstructor = O2_2.c(composerStartRestartGroup);
            O2_2.i(composerConstructor, measurePolicyColumnMeasurePolicy, composeNodeFactory.f());
            O2_2.i(composerConstructor, compositionLocalMapCurrentCompositionLocalScope, composeNodeFactory.h());
            O2_2.i(composerConstructor, iCurrentCompositeKeyHash, composeNodeFactory.c());
            O2_2.g(composerConstructor, composeNodeFactory.a());
            O2_2.i(composerConstructor, modifierMaterializeModifier, composeNodeFactory.g());
            G_2 columnScopeInstance = G_2.a;
            composerStartRestartGroup.a0(-1228239083);
            // Items are emitted in list order without keys, each with flags 0, so every item
            // checks its own argument.
            Iterator<PlaceQuickFacts> it = list.iterator();
            while (it.hasNext()) {
                QuickFactItem(it.next(), composerStartRestartGroup, 0);
            }
            composerStartRestartGroup.U();
            composerStartRestartGroup.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            final o_2 modifier4 = modifier2;
            scopeUpdateScopeEndRestartGroup2.a((obj, obj2) -> quickFactsListDefault(modifier4, list, i, i2, (r_2) obj, (Integer) obj2));
        }
    }

    /**
     * Identical to quickFactsListDefault; only the registering path differs.
     */
    private static final H_2 quickFactsListWrapper(o_2 modifier, List list, int i, int i2, r_2 composer, int i3) {
        QuickFactsList(modifier, list, composer, G1_2.a(i | 1), i2);
        return H_2.a;
    }

    private static final H_2 quickFactsListDefault(o_2 modifier, List list, int i, int i2, r_2 composer, int i3) {
        QuickFactsList(modifier, list, composer, G1_2.a(i | 1), i2);
        return H_2.a;
    }
}
