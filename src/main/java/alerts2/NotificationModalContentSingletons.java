/*
 * Keeps one composable lambda, created once at class load through m_2.c, that casts its two
 * arguments and calls renderNotificationContent; getContent hands out that same instance.
 * Rendering draws PlatformDefaults.defaultIcon with a tint read through h3_2 and the
 * StringResources.contentDescription text.
 */
package alerts2;

import Pp.H_2;

import T0.c_2;

import cq.p_2;

import app.resid.PlatformDefaults;
import design.StringResources;

import i0.b3_2;
import i0.h3_2;

import m0.r_2;
import m0.t_2;

import m1.d_2;
import m1.g_2;

import y0.m_2;

public final class NotificationModalContentSingletons {
    public static final NotificationModalContentSingletons INSTANCE = new NotificationModalContentSingletons();

    // icon content for the notification alert modal
    private static p_2 CONTENT = m_2.c(1023943140, false,
            (p_2) (composer, changed) -> renderNotificationContent((r_2) composer, (Integer) changed));

    private static final H_2 renderNotificationContent(r_2 composer, int changed) {
        // With changed = 2 the first argument is (2 & 3) != 2, which is false, and bit 0 is 0;
        // when composer.t returns false, drawing is skipped and composer.P() runs instead.
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(1023943140, changed, -1, "gov.fendabex.mobileapp.design.compose.component.modal.alert.ComposableSingletons$NotificationModalContentKt.lambda$1023943140.<anonymous> (NotificationModalContent.kt:46)");
            }
            c_2 painter = d_2.c(PlatformDefaults.defaultIcon, composer, 0);
            long iconTint = h3_2.a.a(composer, h3_2.b).L();
            b3_2.d(painter, g_2.c(StringResources.contentDescription, composer, 0), null, iconTint, composer, c_2.g, 4);
            if (t_2.k()) {
                t_2.n();
            }
            return H_2.a;
        }
        composer.P();
        return H_2.a;
    }

    public final p_2 getContent() {
        return CONTENT;
    }
}
