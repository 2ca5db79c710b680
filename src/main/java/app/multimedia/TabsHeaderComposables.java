package app.multimedia;

import Pp.H_2;

import cq.p_2;

import m0.r_2;
import m0.t_2;

import y0.m_2;

public final class TabsHeaderComposables {
    public static final TabsHeaderComposables instance = new TabsHeaderComposables();

    /**
     * Uses the same key, -1606388043, as the trace start in tabsHeaderContent, so change both
     * together.
     */
    private static p_2 tabsHeaderLambda = m_2.c(-1606388043, false, (p_2) (m, $changed) -> instance.tabsHeaderContent((r_2) m, (Integer) $changed));

    private static H_2 tabsHeaderContent(r_2 $composer, int $changed) {
        // When bits 0–1 of $changed equal 2 and bit 0 is clear, only P() runs and the empty body
        // is skipped.
        if ($composer.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-1606388043, $changed, -1, "gov.fendabex.mobileapp.ui.multimedia.ui.component.header.ComposableSingletons$TabsHeaderKt.lambda$-1606388043.<anonymous> (TabsHeader.kt:68)");
            }
            // No content.

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer.P();
        }
        return H_2.a;
    }
    public final p_2 getTabsHeaderLambda() {
        return tabsHeaderLambda;
    }
}
