/*
 * Holds two Compose lambdas for a weather modal. Each is built once in a static field by m_2.c
 * with a fixed key and routed to a private render method. renderContent passes b3_2.d a painter
 * from PlatformDefaults.modalIcon, a description from StringResources and a tint taken from h3_2.
 * renderSunny calls WeatherModalContent with a "Sunny" model and a stored no-op action. Only
 * contentComposable has a getter.
 */
package app.weather2;

import Pp.H_2;

import T0.c_2;

import app.resid.PlatformDefaults;
import app.resid.StringResources;

import cq.a_2;
import cq.p_2;

import i0.b3_2;
import i0.h3_2;

import m0.r_2;
import m0.t_2;

import m1.g_2;

import y0.m_2;

public final class WeatherModalContentComposables {
    public static final WeatherModalContentComposables INSTANCE = new WeatherModalContentComposables();

    private static p_2 contentComposable = m_2.c(-142120447, false,
            (p_2) (composer, changed) -> renderContent((r_2) composer, (Integer) changed));

    private static p_2 sunnyComposable = m_2.c(-942885002, false,
            (p_2) (composer, changed) -> renderSunny((r_2) composer, (Integer) changed));

    private static H_2 renderContent(r_2 composer, int i) {
        // If composer.t rejects the low bits of i, only P runs and H_2.a is returned. renderSunny
        // uses the same guard.
        if (!composer.t((i & 3) != 2, i & 1)) {
            composer.P();
            return H_2.a;
        } else {
            // The t_2.o and t_2.n calls are guarded by t_2.k, and the key equals the one given to
            // m_2.c.
            if (t_2.k()) {
                t_2.o(-142120447, i, -1, "gov.fendabex.mobileapp.design.compose.component.modal.weather.ComposableSingletons$WeatherModalContentKt.lambda$-142120447.<anonymous> (WeatherModalContent.kt:49)");
            }
            // The painter, description and tint are each looked up through the composer, so they
            // are resolved again on every pass through this body.
            c_2 painter = m1.d_2.c(PlatformDefaults.modalIcon, composer, 0);
            long tint = h3_2.a.a(composer, h3_2.b).L();
            b3_2.d(painter, g_2.c(StringResources.modalIconDescription, composer, 0), null, tint, composer, c_2.g, 4);
            if (t_2.k()) {
                t_2.n();
            }

            return H_2.a;
        }
    }

    private static H_2 renderSunny(r_2 composer, int i) {
        if (!composer.t((i & 3) != 2, i & 1)) {
            composer.P();
            return H_2.a;
        } else {
            if (t_2.k()) {
                t_2.o(-942885002, i, -1, "gov.fendabex.mobileapp.design.compose.component.modal.weather.ComposableSingletons$WeatherModalContentKt.lambda$-942885002.<anonymous> (WeatherModalContent.kt:94)");
            }

            WeatherModel model = new WeatherModel("Sunny");
            // A new no-op action is created and saved with x only when F yields the r_2.a.a()
            // object, so later passes keep the same instance.
            Object cached = composer.F();
            if (cached == r_2.a.a()) {
                cached = (a_2) () -> H_2.a;

                composer.x(cached);
            }

            a_2 emptyAction = (a_2) cached;
            // WeatherModalContent gets a new "Sunny" model on each pass but the same stored action
            // every time.
            WeatherModalContentKt.WeatherModalContent(model, emptyAction, composer, 48);
            if (t_2.k()) {
                t_2.n();
            }

            return H_2.a;
        }
    }

    public final p_2 getContentComposable() {
        return contentComposable;
    }
}
