/*
 * Holds three prebuilt content lambdas: each static field wraps a private method through y0.m_2.c
 * with an integer key that the method also passes to t_2.o. titleContent shows the create-list
 * title text, listContent calls CreateListComposable.createListContent with nothing of its own,
 * and listHeader calls createListHeader with a fixed label and a remembered click handler. Only
 * titleLambda has a getter.
 */
package app.userlists.create;

import E1.w_2;

import Pp.H_2;

import app.theme3.AppTextStyles;

import cq.a_2;
import cq.p_2;

import i0.h3_2;
import i0.t6_2;

import m0.r_2;
import m0.t_2;

import m1.g_2;

import userlists.UserListsStrings;

import v1.C_2;
import v1.k_2;

public final class CreateListComposableSingletons {
    public static final CreateListComposableSingletons INSTANCE = new CreateListComposableSingletons();

    /**
     * Keys -544249023, -22067275 and 39297465 pair with the same numbers inside listContent,
     * listHeader and titleContent; keep each pair equal.
     */
    private static p_2 contentLambda = y0.m_2.c(-544249023, false,
            (p_2) (composer, changed) -> listContent((r_2) composer, (Integer) changed));

    private static p_2 headerLambda = y0.m_2.c(-22067275, false,
            (p_2) (composer, changed) -> listHeader((r_2) composer, (Integer) changed));

    private static p_2 titleLambda = y0.m_2.c(39297465, false,
            (p_2) (composer, changed) -> titleContent((r_2) composer, (Integer) changed));

    private static final H_2 titleContent(r_2 composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are exactly 2, for example
        // changed 2 or 6; then P() is called and no text is drawn.
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(39297465, changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.create.ComposableSingletons$CreateListComposableKt.lambda$39297465.<anonymous> (CreateListComposable.kt:108)");
            }
            // Title text comes from UserListsStrings.createListTitle through g_2.c, its color from
            // Q() on the h3_2 value, with size w_2.h(16), weight C_2.b.d() and the shared font
            // family.
            String title = g_2.c(UserListsStrings.createListTitle, composer, 0);
            long color = h3_2.a.a(composer, h3_2.b).Q();
            k_2 fontFamily = AppTextStyles.INSTANCE.getFontFamily();
            C_2 fontWeight = C_2.b.d();
            // The trailing 102260736, 0 and 261674 are passed straight to t6_2.l as int arguments
            // after the composer.
            t6_2.l(title, null, color, null, w_2.h(16), null, fontWeight, fontFamily, w_2.h(0), null, null, 0L, 0, false, 0, 0, null, null, composer,
                    102260736, 0, 261674);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    public final p_2 getTitleLambda() {
        return titleLambda;
    }

    private static final H_2 listContent(r_2 composer, int changed) {
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-544249023, changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.create.ComposableSingletons$CreateListComposableKt.lambda$-544249023.<anonymous> (CreateListComposable.kt:240)");
            }
            // Four nulls with 15 as the final int; 15 has exactly its low four bits set, one per
            // null argument.
            CreateListComposable.createListContent(null, null, null, null, composer, 0, 15);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    private static final H_2 listHeader(r_2 composer, int changed) {
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-22067275, changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.create.ComposableSingletons$CreateListComposableKt.lambda$-22067275.<anonymous> (CreateListComposable.kt:248)");
            }
            // The click handler is remembered so it is created only once per composition.
            Object rememberedClick = composer.F();
            // F() returns the stored slot value; only when it equals the r_2.a.a() marker is a new
            // lambda built and saved with x(), so later passes hand the same stored lambda to
            // createListHeader.
            if (rememberedClick == r_2.a.a()) {
                rememberedClick = (a_2) () -> noOpClick();
                composer.x(rememberedClick);
            }
            // The label is the literal "Save to List", not a UserListsStrings value as in
            // titleContent; 432 and 1 are passed as the trailing ints.
            CreateListComposable.createListHeader(null, "Save to List", (a_2) rememberedClick, composer, 432, 1);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    /**
     * Click target for the header: returns H_2.a and has no other effect.
     */
    private static final H_2 noOpClick() {
        return H_2.a;
    }
}
