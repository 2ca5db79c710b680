/*
 * Holds three composable lambdas, each built once in a static field through m_2.c with its own
 * integer key and a (composer, int) function. The title lambda resolves the edit_list_title string
 * and passes it to t6_2.l with a theme color, size 16, a weight and the AppTextStyles font family.
 * The save lambda shows a PrimaryButton labelled "Save to List" with a remembered click handler,
 * and the preview lambda calls EditListSheet with null arguments. Each render method tests t(...)
 * on its $changed bits, either runs its body or calls P(), and brackets the body with t_2.o and
 * t_2.n while t_2.k() is true.
 */
package app.userlists.edit;

import E1.w_2;

import listresources.ListStrings;

import Pp.H_2;

import cq.a_2;
import cq.p_2;

import i0.h3_2;
import i0.t6_2;

import m0.r_2;
import m0.t_2;

import m1.g_2;

import app.theme3.AppTextStyles;

import v1.C_2;
import v1.k_2;

import y0.m_2;

public final class EditListComposables {
    /**
     * Shared instance through which getListTitleLambda is reached; the lambdas themselves are
     * static fields.
     */
    public static final EditListComposables INSTANCE = new EditListComposables();

    /**
     * Key 2114030698 matches the one renderListTitle passes to t_2.o. Each of the three fields
     * keeps its key paired with its render method in the same way.
     */
    private static p_2 listTitleLambda = m_2.c(2114030698, false,
            (p_2) (p, i) -> EditListComposables.renderListTitleLambda((r_2) p, (Integer) i));
    private static p_2 listPreviewLambda = m_2.c(-958667341, false,
            (p_2) (m, i) -> EditListComposables.renderListPreviewLambda((r_2) m, (Integer) i));
    private static p_2 saveButtonLambda = m_2.c(-337152985, false,
            (p_2) (pair, i) -> EditListComposables.renderSaveButtonLambda((r_2) pair, (Integer) i));

    /**
     * Public bridge the static lambda calls; it forwards unchanged to renderSaveButton and returns
     * its H_2.a.
     */
    public static H_2 renderSaveButtonLambda(r_2 it, int i) {
        return renderSaveButton(it, i);
    }

    public static H_2 renderListTitleLambda(r_2 it, int i) {
        return renderListTitle(it, i);
    }

    public static H_2 renderListPreviewLambda(r_2 it, int i) {
        return renderListPreview(it, i);
    }

    private static final H_2 renderListTitle(r_2 $composer, int $changed) {
        r_2 $composer_1 = $composer;
        // For $changed 2, the first argument is false and the second 0; if t returns false, only
        // P() runs and no text is produced.
        if ($composer_1.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(2114030698, $changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.edit.ComposableSingletons$EditListComposableKt.lambda$2114030698.<anonymous> (EditListComposable.kt:113)");
            }

            String label = g_2.c(ListStrings.edit_list_title, $composer_1, 0);
            long color = h3_2.a.a($composer_1, h3_2.b).Q();
            k_2 fontFamily = AppTextStyles.INSTANCE.getFontFamilyResolver();
            C_2 fontWeight = C_2.b.d();
            t6_2.l(label, null, color, null, w_2.h(16), null, fontWeight, fontFamily, w_2.h(0), null, null, 0L, 0, false, 0, 0, null, null, $composer_1, 102260736, 0, 261674);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            $composer_1.P();
        }

        return H_2.a;
    }

    private static final H_2 renderSaveButton(r_2 $composer, int $changed) {
        r_2 $composer_1 = $composer;
        if ($composer_1.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-337152985, $changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.edit.ComposableSingletons$EditListComposableKt.lambda$-337152985.<anonymous> (EditListComposable.kt:286)");
            }

            // the click handler is remembered across recompositions
            Object cached = $composer_1.F();
            // A value equal to the r_2.a.a() sentinel means nothing is stored yet. Only then is a
            // handler created and stored with x, so later runs reuse the same object.
            if (cached == r_2.a.a()) {
                a_2 onClick = () -> EditListComposables.onSaveClick();
                $composer_1.x(onClick);
                cached = onClick;
            }

            // Receives the cached handler, so the button gets the identical onClick object on
            // every run.
            EditListComposable.PrimaryButton(null, "Save to List", (a_2) cached, $composer_1, 432, 1);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            $composer_1.P();
        }

        return H_2.a;
    }

    private static final H_2 onSaveClick() {
        return H_2.a;
    }

    private static final H_2 renderListPreview(r_2 $composer, int $changed) {
        r_2 $composer_1 = $composer;
        if ($composer_1.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-958667341, $changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.edit.ComposableSingletons$EditListComposableKt.lambda$-958667341.<anonymous> (EditListComposable.kt:278)");
            }

            // Called with five nulls plus 0 and 31; this preview supplies no list state of its
            // own.
            EditListComposable.EditListSheet(null, null, null, null, null, $composer_1, 0, 31);

            if (t_2.k()) {
                t_2.n();
            }

        } else {
            $composer_1.P();
        }

        return H_2.a;
    }

    /**
     * Returns the lambda built at class load, the same object on every call.
     */
    public final p_2 getListTitleLambda() {
        return listTitleLambda;
    }

}
