package app.places.list;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.g_2;

import H0.c_2;
import H0.j_2;

import app.ui.component.TextDetailsHeader;
import app.ui.component.TextDots;
import app.theme3.AppSpacing;

import cq.a_2;
import cq.p_2;

import f1.P_2;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;

import i0.E2_2;
import i0.h3_2;

import java.util.Iterator;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import r1.A1_2;

public abstract class PlaceFeesKt {
    // Shows a divider, a header and one dotted title/description row per fee; shows nothing when fees is null.
    public static final void PlaceFees(final Place.Fees fees, H0.o_2 modifier, r_2 composer, final int changed, final int defaults) {
        H0.o_2 currentModifier;
        int dirty;
        int dirtyFlags;
        // The group key 505394361 must stay identical to the one passed on the next lines, or the
        // start and end of this group will not match.
        r_2 composerStartRestartGroup = composer.i(505394361);
        // When the caller has not set the two fees bits (mask 6), they are computed here: 4 if H
        // reports fees as different, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.H(fees) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means the caller omitted modifier, so its flag is forced to 48 and it
        // is never compared.
        if ((defaults & 2) != 0) {
            currentModifier = modifier;
            dirtyFlags = dirty | 48;
        } else {
            if ((changed & 48) == 0) {
                currentModifier = modifier;
                dirty |= composerStartRestartGroup.Z(currentModifier) ? 32 : 16;
            } else {
                currentModifier = modifier;
            }
            dirtyFlags = dirty;
        }
        // The condition is false only when fees and modifier are both flagged unchanged (2 | 16 =
        // 18) and bit 1 is clear. For example, 18 & 19 = 18, so that call goes to the skip branch.
        if (composerStartRestartGroup.t((dirtyFlags & 19) != 18, dirtyFlags & 1)) {
            // An omitted modifier falls back to the empty modifier
            currentModifier = (defaults & 2) != 0 ? H0.o_2.a_6 : currentModifier;
            if (t_2.k()) {
                t_2.o(505394361, dirtyFlags, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceFees (PlaceFees.kt:24)");
            }
            // A null fees draws nothing, not even the divider. The restart lambda is still
            // registered, so a later non-null value can redraw this spot.
            if (fees == null) {
                if (t_2.k()) {
                    t_2.n();
                }
                d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    // Captures the modifier after the default was applied, so a rerun uses the
                    // same resolved value.
                    final H0.o_2 skippedModifier = currentModifier;
                    scopeUpdateScopeEndRestartGroup.a((p_2) (restartComposer, restartChanged) -> updatePlaceFees(fees, skippedModifier, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
                    return;
                }
                return;
            }
            E2_2.c(null, 0.0f, h3_2.a.a(composerStartRestartGroup, h3_2.b).J(), composerStartRestartGroup, 0, 3);
            H0.o_2 modifierPadding = b1_2.p(b1_2.p(currentModifier, AppSpacing.INSTANCE.getDefaultSpacing(), 0.0f, 2, null), 0.0f, E1.h_2.o(19), 1, null);
            P_2 measurePolicy = C_2.a(g_2.a.h(), c_2.a.k(), composerStartRestartGroup, 0);
            int compositeKeyHash = Long.hashCode(m_2.b(composerStartRestartGroup, 0));
            E_2 currentCompositionContext = composerStartRestartGroup.v();
            H0.o_2 modifierMaterialize = j_2.e(composerStartRestartGroup, modifierPadding);
            h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;
            a_2 constructor = composeNodeFactory.b();
            if (composerStartRestartGroup.o() == null) {
                m_2.d();
            }
            composerStartRestartGroup.L();
            if (composerStartRestartGroup.g()) {
                composerStartRestartGroup.n(constructor);
            } else {
                composerStartRestartGroup.w();
            }
            r_2 composerInit = O2_2.c(composerStartRestartGroup);
            O2_2.i(composerInit, measurePolicy, composeNodeFactory.f());
            O2_2.i(composerInit, currentCompositionContext, composeNodeFactory.h());
            O2_2.i(composerInit, compositeKeyHash, composeNodeFactory.c());
            O2_2.g(composerInit, composeNodeFactory.a());
            O2_2.i(composerInit, modifierMaterialize, composeNodeFactory.g());
            G_2 boxAlignments = G_2.a;
            TextDetailsHeader.header(m1.g_2.c(R.string.fees, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
            H0.o_2.a_2 modifierCompanion = H0.o_2.a_6;
            E.w1_2.a(b1_2.r(modifierCompanion, 0.0f, E1.h_2.o(8), 0.0f, 0.0f, 13, null), composerStartRestartGroup, 6);
            // This group wraps the fee loop and must stay paired with U() after it, even when the
            // list is empty.
            composerStartRestartGroup.a0(-1278616754);
            // An empty list still shows the divider, the header and the spacer.
            Iterator<Place.Fees.Fee> it = fees.getList().iterator();
            while (it.hasNext()) {
                Place.Fees.Fee next = it.next();
                // Only the title gets the theme colour; the description keeps the plain dots
                // style.
                TextDots.dots(b1_2.r(H0.o_2.a_6, 0.0f, E1.h_2.o(8), 0.0f, 0.0f, 13, null), new Pp.r_2(next.getTitle(), A1_2.c(TextDots.getDotsTextStyle(), h3_2.a.a(composerStartRestartGroup, h3_2.b).s(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null)), new Pp.r_2(next.getDescription(), TextDots.getDotsTextStyle()), null, composerStartRestartGroup, 6, 8);
            }
            composerStartRestartGroup.U();
            // Closes the node opened with L() above; it must run before the restart scope is read.
            composerStartRestartGroup.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            // Both branches, drawn and skipped, register a rerun with the same fees, modifier and
            // flags.
            final H0.o_2 restartModifier = currentModifier;
            scopeUpdateScopeEndRestartGroup2.a((p_2) (restartComposer, restartChanged) -> rerunPlaceFees(fees, restartModifier, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final Pp.H_2 updatePlaceFees(Place.Fees fees, H0.o_2 modifier, int changed, int defaults, r_2 composer, int ignoredChanged) {
        // Reruns with the caller's original flags plus bit 1, and the original defaults.
        PlaceFees(fees, modifier, composer, G1_2.a(changed | 1), defaults);
        return Pp.H_2.a;
    }

    private static final Pp.H_2 rerunPlaceFees(Place.Fees fees, H0.o_2 modifier, int changed, int defaults, r_2 composer, int ignoredChanged) {
        PlaceFees(fees, modifier, composer, G1_2.a(changed | 1), defaults);
        return Pp.H_2.a;
    }
}
