package app.search.moreresult;

import E.b1_2;
import E.t1_2;

import E1.w_2;

import Pp.H_2;

import deeplink.DeepLinkHandler;

import i0.h3_2;
import i0.t6_2;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

import m1.g_2;

import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

import v1.C_2;
import v1.k_2;

/**
 * Draws one styled text line; everything except the modifier is fixed in code.
 */
public abstract class MoreResultItemKt {
    public static final void MoreResultItem(H0.o_2 modifier2, r_2 composer, int i, int i2) {
        int i3;
        r_2 composerStartRestartGroup = composer.i(1940454664);
        // Bit 0 of i2 marks the modifier argument as defaulted.
        if ((i2 & 1) != 0) {
            // Defaulted modifier: bits 1 and 2 are forced on (i | 6), so Z is never called on the
            // passed value.
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            // Bits 1–2 still clear: set them to 4 or 2 from Z(modifier2). If the caller already
            // set them, i is kept as is.
            i3 = i | (composerStartRestartGroup.Z(modifier2) ? 4 : 2);
        } else {
            i3 = i;
        }
        if (composerStartRestartGroup.t((i3 & 3) != 2, i3 & 1)) {
            if ((i2 & 1) != 0) {
                // When bit 0 of i2 is set, whatever was passed, including null, is replaced.
                modifier2 = H0.o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(1940454664, i3, -1, "gov.fendabex.mobileapp.search.inpark.presentation.ui.component.result.MoreResultItem (MoreResultItem.kt:26)");
            }
            String string = g_2.c(DeepLinkHandler.INSTANCE, composerStartRestartGroup, 0);
            k_2 fontFamily = AppTextStyles.INSTANCE.getFontFamilyResolver();
            C_2 fontWeight = C_2.b.d();
            long fontSize = w_2.h(16);
            long letterSpacing = w_2.h(0);
            h3_2 materialTheme = h3_2.a;
            int materialThemeStable = h3_2.b;
            long textColor = materialTheme.a(composerStartRestartGroup, materialThemeStable).Q();
            int textAlign = C1.j_2.b.f();
            H0.o_2 backgroundModifier = t1_2.h(y.j_2.d(modifier2, materialTheme.a(composerStartRestartGroup, materialThemeStable).a(), null, 2, null), 0.0F, 1, null);
            // Vertical padding is 26 above and 8 below. Both sides use the AppSpacing default.
            float topPadding = E1.h_2.o(26);
            float bottomPadding = E1.h_2.o(8);
            AppSpacing spacing = AppSpacing.INSTANCE;
            t6_2.l(string, b1_2.q(backgroundModifier, spacing.getDefaultSpacing(), topPadding, spacing.getDefaultSpacing(), bottomPadding), textColor, null, fontSize, null, fontWeight, fontFamily, letterSpacing, null, C1.j_2.h(textAlign), 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 102260736, 0, 260648);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Effectively final copy so the lambda may capture it, because modifier2 is reassigned
            // above.
            H0.o_2 modifier3 = modifier2;
            scopeUpdateScopeEndRestartGroup.a((composer2, i4) -> {
                return MoreResultItemInternal(modifier3, i, i2, (r_2) composer2, (Integer) i4);
            });
        }
    }

    /**
     * Reruns MoreResultItem with the same modifier and i2, passing i with bit 0 set.
     */
    private static final H_2 MoreResultItemInternal(H0.o_2 modifier2, int i, int i2, r_2 composer, int i3) {
        MoreResultItem(modifier2, composer, G1_2.a(i | 1), i2);
        return H_2.a;
    }
}
