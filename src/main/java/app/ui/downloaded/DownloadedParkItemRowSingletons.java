package app.ui.downloaded;

import E.b1_2;

import Pp.H_2;

import U0.d_2;

import cq.p_2;

import i0.b3_2;
import i0.h3_2;

import m0.r_2;
import m0.t_2;

import m1.g_2;
import m1.h_2;

import settings.SettingsIcons;
import settings.SettingsStrings;

public final class DownloadedParkItemRowSingletons {
    public static final DownloadedParkItemRowSingletons INSTANCE = new DownloadedParkItemRowSingletons();
    /**
     * Built once at class load, so the getter always returns the same lambda. The key -764332497
     * must match the one firstRowIcon passes to t_2.o.
     */
    private static p_2 firstRowContent = y0.m_2.c(-764332497, false,
            (p_2) (composer, flags) -> firstRowIcon((r_2) composer, (Integer) flags));

    private static p_2 secondRowContent = y0.m_2.c(-134258664, false,
            (p_2) (composer, flags) -> secondRowIcon((r_2) composer, (Integer) flags));

    private static final H_2 firstRowIcon(r_2 composer, int changed) {
        // Mask 3 keeps the two low bits. When composer.t returns false the body is skipped and P()
        // runs instead.
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-764332497, changed, -1, "gov.fendabex.mobileapp.settings.presentation.ui.component.downloaded.ComposableSingletons$DownloadedParkItemRowKt.lambda$-764332497.<anonymous> (DownloadedParkItemRow.kt:79)");
            }
            b3_2.e(
                    h_2.b(d_2.k, SettingsIcons.trashIcon, composer, 6),
                    g_2.c(SettingsStrings.titleLabel, composer, 0),
                    b1_2.n(H0.o_2.a_6, E1.h_2.o(8)),
                    h3_2.a.a(composer, h3_2.b).L(),
                    composer, 384, 0
            );

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    private static final H_2 secondRowIcon(r_2 composer, int changed) {
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(-134258664, changed, -1, "gov.fendabex.mobileapp.settings.presentation.ui.component.downloaded.ComposableSingletons$DownloadedParkItemRowKt.lambda$-134258664.<anonymous> (DownloadedParkItemRow.kt:94)");
            }
            // This is the same layout as firstRowIcon with the delete icon and size label. Keep
            // the padding of 8 and the flags 384 matching it.
            b3_2.e(h_2.b(d_2.k, SettingsIcons.deleteIcon, composer, 6), g_2.c(SettingsStrings.sizeLabel, composer, 0), b1_2.n(H0.o_2.a_6, E1.h_2.o(8)), h3_2.a.a(composer, h3_2.b).L(), composer, 384, 0);

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    public final p_2 getFirstRowContent() {
        return firstRowContent;
    }

    public final p_2 getSecondRowContent() {
        return secondRowContent;
    }
}
