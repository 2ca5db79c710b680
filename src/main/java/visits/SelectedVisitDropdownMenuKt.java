package visits;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.n1_2;
import E.q1_2;
import E.r1_2;
import E.t1_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import P0.x0_2;
import P0.z0_2;

import Pp.H_2;

import U0.d_2;

import cq.a_2;

import f1.P_2;

import i0.b3_2;
import i0.h3_2;
import i0.t6_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

import r1.A1_2;

import app.ui.mapoverlay.IconResIds;

import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

import y.j_2;

public abstract class SelectedVisitDropdownMenuKt {
    /**
     * This is a fixed width for the menu column, computed once when the class loads.
     */
    private static final float dropdownWidth = h_2.o(200);

    /**
     * Each defaults bit marks an omitted argument: 1 is modifier, 2 is isPinned, 4 is onPinClick,
     * 8 is onEditYearClick and 16 is onDeleteClick. An omitted isPinned reads as false, and
     * omitted callbacks become no-ops.
     */
    public static final void SelectedVisitDropdownMenu(o_2 modifier, boolean isPinned, a_2 onPinClick, a_2 onEditYearClick, a_2 onDeleteClick, r_2 composer, final int changed, final int defaults) {
        int dirty;
        r_2 restartComposer = composer.i(-1073478878);
        int modifierDefaulted = defaults & 1;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.Z(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Each parameter owns a slot in dirty at stride 3, in bits 1-2, 4-5, 7-8, 10-11 and 13-14.
        // The higher value means the check returned true (for example 32 vs 16 for isPinned), and
        // an omitted argument sets both bits.
        int pinnedDefaulted = defaults & 2;
        if (pinnedDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(isPinned) ? 32 : 16;
        }
        int onPinDefaulted = defaults & 4;
        if (onPinDefaulted != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.H(onPinClick) ? 256 : 128;
        }
        int onEditYearDefaulted = defaults & 8;
        if (onEditYearDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.H(onEditYearClick) ? 2048 : 1024;
        }
        int onDeleteDefaulted = defaults & 0x10;
        if (onDeleteDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.H(onDeleteClick) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 plus the low bit of every slot. 9362 is 0x2492, the value when
        // every slot holds its lower mark and bit 0 is clear, and only that case passes false.
        if (restartComposer.t((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = o_2.a_6;
            }
            if (pinnedDefaulted != 0) {
                isPinned = false;
            }
            if (onPinDefaulted != 0) {
                // A fallback lambda is created only when F() returns the r_2.a.a() sentinel.
                // Otherwise the returned object is cast and used.
                Object remembered = restartComposer.F();
                if (remembered == r_2.a.a()) {
                    remembered = (a_2) () -> SelectedVisitDropdownMenu$lambda$1$0();
                    restartComposer.x(remembered);
                }
                onPinClick = (a_2) remembered;
            }
            if (onEditYearDefaulted != 0) {
                Object remembered = restartComposer.F();
                if (remembered == r_2.a.a()) {
                    remembered = (a_2) () -> SelectedVisitDropdownMenu$lambda$3$0();
                    restartComposer.x(remembered);
                }
                onEditYearClick = (a_2) remembered;
            }
            if (onDeleteDefaulted != 0) {
                Object remembered = restartComposer.F();
                if (remembered == r_2.a.a()) {
                    remembered = (a_2) () -> SelectedVisitDropdownMenu$lambda$5$0();
                    restartComposer.x(remembered);
                }
                onDeleteClick = (a_2) remembered;
            }
            if (t_2.k()) {
                t_2.o(-1073478878, dirty, -1, "gov.fendabex.mobileapp.visits.presentation.components.selected.SelectedVisitDropdownMenu (SelectedVisitDropdownMenu.kt:38)");
            }
            // dropdownWidth, 0.9f and 12 are fixed here, with the caller's modifier as the base of
            // the chain.
            o_2 columnModifier = j_2.c(t1_2.y(modifier, dropdownWidth), x0_2.l(h3_2.a.a(restartComposer, h3_2.b).a(), 0.9f, 0.0f, 0.0f, 0.0f, 14, null), N.g_2.c(h_2.o(12)));
            P_2 measurePolicy = C_2.a(E.g_2.a.h(), c_2.a.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(m0.m_2.b(restartComposer, 0));
            E_2 localMap = restartComposer.v();
            o_2 materializedModifier = H0.j_2.e(restartComposer, columnModifier);
            h1.g_2.a_2 nodeCompanion = h1.g_2.q0;
            a_2 nodeFactory = nodeCompanion.b();
            if (restartComposer.o() == null) {
                m0.m_2.d();
            }
            restartComposer.L();
            if (restartComposer.g()) {
                restartComposer.n(nodeFactory);
            } else {
                restartComposer.w();
            }
            r_2 nodeUpdater = O2_2.c(restartComposer);
            O2_2.i(nodeUpdater, measurePolicy, nodeCompanion.f());
            O2_2.i(nodeUpdater, localMap, nodeCompanion.h());
            O2_2.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
            O2_2.g(nodeUpdater, nodeCompanion.a());
            O2_2.i(nodeUpdater, materializedModifier, nodeCompanion.g());
            G_2 columnScope = G_2.a;
            // Label and icon switch together on isPinned, so the default false shows "Pin to
            // front" with pinIcon.
            String pinButtonText = isPinned ? "Unpin from front" : "Pin to front";
            // dirty << 6 moves onPinClick from bits 7-8 to bits 13-14, the callee's onClick slot;
            // for example 0x100 << 6 = 0x4000. Text bits stay 0, so the callee checks
            // pinButtonText itself. Defaults 3 leaves modifier and color to the callee.
            VisitDropdownMenuItem(null, 0L, pinButtonText, isPinned ? IconResIds.unpinIcon : IconResIds.pinIcon, onPinClick, restartComposer, dirty << 6 & 0xe000, 3);
            o_2.a_2 companionModifier = o_2.a_6;
            o_2 dividerWidthModifier = t1_2.h(companionModifier, 0.0f, 1, null);
            // One height of 1 is shared by both dividers.
            float dividerHeight = 1;
            o_2 dividerModifier = t1_2.i(dividerWidthModifier, h_2.o(dividerHeight));
            x0_2.a_2 colorCompanion = x0_2.b;
            w1_2.a(j_2.d(dividerModifier, x0_2.l(colorCompanion.a(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), restartComposer, 6);
            // dirty << 3 moves onEditYearClick from bits 10-11 to bits 13-14. The 0x180 fills the
            // text slot, so the callee does not check the constant label.
            VisitDropdownMenuItem(null, 0L, "Edit year", IconResIds.editIcon, onEditYearClick, restartComposer, dirty << 3 & 0xe000 | 0x180, 3);
            // In the Delete call below, onDeleteClick already sits at bits 13-14, so dirty is
            // masked without a shift. The 0x1b0 marks the text and color slots, and defaults 1
            // leaves only modifier defaulted.
            w1_2.a(j_2.d(t1_2.i(t1_2.h(companionModifier, 0.0f, 1, null), h_2.o(dividerHeight)), x0_2.l(colorCompanion.a(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), restartComposer, 6);
            // Delete is shown in red.
            VisitDropdownMenuItem(null, z0_2.d(4294901760L), "Delete", IconResIds.deleteIcon, onDeleteClick, restartComposer, dirty & 0xe000 | 0x1b0, 1);
            restartComposer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        d2_2 scope = restartComposer.p();
        if (scope != null) {
            // The restart captures resolved values but the original changed and defaults, so
            // omitted arguments are resolved again on the next pass.
            o_2 finalModifier = modifier;
            boolean finalPinned = isPinned;
            a_2 finalOnPinClick = onPinClick;
            a_2 finalOnEditYearClick = onEditYearClick;
            a_2 finalOnDeleteClick = onDeleteClick;
            scope.a((scopeComposer, scopeChanged) -> SelectedVisitDropdownMenu$lambda$6(finalModifier, finalPinned, finalOnPinClick, finalOnEditYearClick, finalOnDeleteClick, changed, defaults, (r_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * These are no-op fallbacks for omitted onPinClick, onEditYearClick and onDeleteClick.
     */
    private static final H_2 SelectedVisitDropdownMenu$lambda$1$0() {
        return H_2.a;
    }

    private static final H_2 SelectedVisitDropdownMenu$lambda$3$0() {
        return H_2.a;
    }

    private static final H_2 SelectedVisitDropdownMenu$lambda$5$0() {
        return H_2.a;
    }

    private static final H_2 SelectedVisitDropdownMenu$lambda$6(o_2 modifier, boolean isPinned, a_2 onPinClick, a_2 onEditYearClick, a_2 onDeleteClick, int changed, int defaults, r_2 composer, int scopeChanged) {
        // Bit 0 of changed is set, and defaults passes through.
        SelectedVisitDropdownMenu(modifier, isPinned, onPinClick, onEditYearClick, onDeleteClick, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    /**
     * Only modifier (bit 0), color (bit 1) and onClick (bit 4) can be omitted. text and iconRes
     * are always checked unless changed already holds their slot.
     */
    private static final void VisitDropdownMenuItem(o_2 modifier, long color, String text, int iconRes, a_2 onClick, r_2 composer, final int changed, final int defaults) {
        int dirty;
        r_2 restartComposer = composer.i(-1853847527);
        int modifierDefaulted = defaults & 1;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.Z(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // With color omitted, the slot always records 16 whatever value was passed, and those
            // bits are cleared below.
            dirty |= (defaults & 2) == 0 && restartComposer.e(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.Z(text) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.d(iconRes) ? 2048 : 1024;
        }
        int onClickDefaulted = defaults & 0x10;
        if (onClickDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.H(onClick) ? 16384 : 8192;
        }
        if (restartComposer.t((dirty & 0x2493) != 9362, dirty & 1)) {
            restartComposer.J();
            // With bit 0 of changed set and T() false, defaults are not resolved again, so the
            // color captured on the previous pass stays.
            if ((changed & 1) != 0 && !restartComposer.T()) {
                restartComposer.P();
                if ((defaults & 2) != 0) {
                    // Clearing ~0x70 zeroes bits 4-6, so the color bits forwarded to calls below
                    // are 0.
                    dirty &= ~0x70;
                }
            } else {
                if (modifierDefaulted != 0) {
                    modifier = o_2.a_6;
                }
                if ((defaults & 2) != 0) {
                    // The default color is read from h3_2 on every pass that resolves defaults.
                    color = h3_2.a.a(restartComposer, h3_2.b).s();
                    dirty &= ~0x70;
                }
                if (onClickDefaulted != 0) {
                    Object remembered = restartComposer.F();
                    if (remembered == r_2.a.a()) {
                        remembered = (a_2) () -> VisitDropdownMenuItem$lambda$9$0();
                        restartComposer.x(remembered);
                    }
                    onClick = (a_2) remembered;
                }
            }
            restartComposer.A();
            if (t_2.k()) {
                t_2.o(-1853847527, dirty, -1, "gov.fendabex.mobileapp.visits.presentation.components.selected.VisitDropdownMenuItem (SelectedVisitDropdownMenu.kt:88)");
            }
            o_2 rowModifier = b1_2.n(y.H_2.q(modifier, false, null, null, null, onClick, 15, null), AppSpacing.INSTANCE.getDefaultSpacing());
            c_2.c_3 verticalAlignment = c_2.a.i();
            P_2 measurePolicy = n1_2.b(E.g_2.a.g(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(m0.m_2.b(restartComposer, 0));
            E_2 localMap = restartComposer.v();
            o_2 materializedModifier = H0.j_2.e(restartComposer, rowModifier);
            h1.g_2.a_2 nodeCompanion = h1.g_2.q0;
            a_2 nodeFactory = nodeCompanion.b();
            if (restartComposer.o() == null) {
                m0.m_2.d();
            }
            restartComposer.L();
            if (restartComposer.g()) {
                restartComposer.n(nodeFactory);
            } else {
                restartComposer.w();
            }
            r_2 nodeUpdater = O2_2.c(restartComposer);
            O2_2.i(nodeUpdater, measurePolicy, nodeCompanion.f());
            O2_2.i(nodeUpdater, localMap, nodeCompanion.h());
            O2_2.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
            O2_2.g(nodeUpdater, nodeCompanion.a());
            O2_2.i(nodeUpdater, materializedModifier, nodeCompanion.g());
            r1_2 rowScope = r1_2.a;
            A1_2 textStyleLabelLarge = AppTextStyles.INSTANCE.getLabelLarge();
            // dirty >> 6 moves text (bits 7-8) to bits 1-2 and iconRes (bits 10-11) to bits 4-5.
            // This matches their first and second positions in the calls below.
            int shiftedDirty = dirty >> 6;
            // dirty << 3 & 0x380 moves color from bits 4-6 to bits 7-9, the third argument's slot;
            // for example 0x20 << 3 = 0x100.
            t6_2.l(text, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyleLabelLarge, restartComposer, shiftedDirty & 0xe | dirty << 3 & 0x380, 24576, 114682);
            o_2.a_2 companionModifier = o_2.a_6;
            w1_2.a(q1_2.b(rowScope, companionModifier, 1.0f, false, 2, null), restartComposer, 0);
            o_2 iconModifier = t1_2.t(companionModifier, h_2.o(22));
            // The icon gets the same color value as the text. dirty << 6 & 0x1c00 moves color to
            // bits 10-12, the fourth slot, and 0x1b0 marks the null and iconModifier slots.
            b3_2.e(m1.h_2.b(d_2.k, iconRes, restartComposer, shiftedDirty & 0x70 | 6), null, iconModifier, color, restartComposer, dirty << 6 & 0x1c00 | 0x1b0, 0);
            restartComposer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        d2_2 scope = restartComposer.p();
        if (scope != null) {
            o_2 finalModifier = modifier;
            // color and onClick are captured after defaulting, while text and iconRes are captured
            // as passed.
            long finalColor = color;
            a_2 finalOnClick = onClick;
            scope.a((scopeComposer, scopeChanged) -> VisitDropdownMenuItem$lambda$12(finalModifier, finalColor, text, iconRes, finalOnClick, changed, defaults, (r_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final H_2 VisitDropdownMenuItem$lambda$9$0() {
        return H_2.a;
    }

    private static final H_2 VisitDropdownMenuItem$lambda$12(o_2 modifier, long color, String text, int iconRes, a_2 onClick, int changed, int defaults, r_2 composer, int scopeChanged) {
        VisitDropdownMenuItem(modifier, color, text, iconRes, onClick, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
