package app.park.address;

import E.b1_2;
import E.g_2;
import E.n1_2;
import E.p_2;
import E.q1_2;
import E.r1_2;
import E.t1_2;

import E1.h_2;

import H0.c_2;
import H0.j_2;
import H0.o_2;

import Pp.H_2;

import cq.a_2;

import f1.P_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import app.park.compose.ModifiersKt;

public abstract class AddressPlaceholderKt {
    public static H_2 addressPlaceholderInternal(o_2 modifier, int changed, int defaults, r_2 composer, int restartFlags) {
        return AddressPlaceholder$lambda$0(modifier, changed, defaults, composer, restartFlags);
    }

    /**
     * Bit 0 of defaults means the modifier was omitted, and the empty modifier is substituted.
     */
    public static final void AddressPlaceholder(o_2 modifier, r_2 composer, int changed, int defaults) {
        int dirty;
        int flags = changed;
        r_2 composer2 = composer.i(-185272465);
        o_2 modifier2 = modifier;
        int defaultModifier = defaults & 1;
        // A defaulted modifier sets both bits of mask 6. Otherwise, if the caller left mask 6
        // clear, composer2.Z chooses between 4 and 2. For example, changed 0 gives dirty 4 or 2.
        if (defaultModifier != 0) {
            dirty = flags | 6;
        } else if ((flags & 6) == 0) {
            dirty = (composer2.Z(modifier2) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // composer2.t receives whether the low two bits of dirty differ from 2. When it returns
        // false, composer2.P runs instead of the body.
        if (composer2.t((dirty & 3) != 2, dirty & 1)) {
            // The substitution sits inside the branch, so a skipped call keeps the modifier it was
            // given.
            if (defaultModifier != 0) {
                modifier2 = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-185272465, dirty, -1, "gov.fendabex.mobileapp.park.presentation.compose.address.AddressPlaceholder (AddressPlaceholder.kt:19)");
            }
            // The same spacing of 16 feeds both the vertical padding call and the row arrangement.
            float spacing = 16;
            o_2 paddedModifier = b1_2.p(modifier2, 0.0F, h_2.o(spacing), 1, null);
            c_2.c_3 verticalAlignment = c_2.a.i();
            P_2 rowMeasurePolicy = n1_2.b(g_2.a.o(h_2.o(spacing)), verticalAlignment, composer2, 54);
            int currentCompositeKeyHash = Long.hashCode(m_2.b(composer2, 0));
            E_2 currentCompositionLocalMap = composer2.v();
            o_2 materialize = j_2.e(composer2, paddedModifier);
            h1.g_2.a_2 nodeFactory = h1.g_2.q0;
            a_2 constructor = nodeFactory.b();
            if (composer2.o() == null) {
                m_2.d();
            }
            composer2.L();
            if (composer2.g()) {
                composer2.n(constructor);
            } else {
                composer2.w();
            }
            r_2 updater = O2_2.c(composer2);
            O2_2.i(updater, rowMeasurePolicy, nodeFactory.f());
            O2_2.i(updater, currentCompositionLocalMap, nodeFactory.h());
            O2_2.i(updater, currentCompositeKeyHash, nodeFactory.c());
            O2_2.g(updater, nodeFactory.a());
            O2_2.i(updater, materialize, nodeFactory.g());
            r1_2 rowScope = r1_2.a;
            o_2.a_2 companion = o_2.a_6;
            p_2.b(ModifiersKt.placeholder(t1_2.t(companion, h_2.o(24))), composer2, 0);
            p_2.b(ModifiersKt.placeholder(t1_2.i(q1_2.b(rowScope, companion, 1.0F, false, 2, null), h_2.o(28))), composer2, 0);
            composer2.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer2.P();
        }
        d2_2 scopeUpdateScope = composer2.p();
        if (scopeUpdateScope != null) {
            // The restart lambda captures the final modifier along with the original changed and
            // defaults, so a rerun repeats the default substitution.
            o_2 restartModifier = modifier2;
            scopeUpdateScope.a((restartComposer, restartFlags) -> addressPlaceholderInternal(restartModifier, changed, defaults, (r_2) restartComposer, (Integer) restartFlags));
        }
    }

    private static final H_2 AddressPlaceholder$lambda$0(o_2 modifier, int changed, int defaults, r_2 composer, int restartFlags) {
        // Bit 0 is ORed into changed before it goes to G1_2.a on every rerun.
        AddressPlaceholder(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
