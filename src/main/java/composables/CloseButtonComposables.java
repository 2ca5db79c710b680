package composables;

import E.t1_2;

import E1.h_2;

import H0.o_2;

import P0.x0_2;

import Pp.H_2;

import T0.c_2;

import cq.a_2;
import cq.p_2;

import i0.b3_2;

import m0.r_2;
import m0.t_2;

import m1.d_2;
import m1.g_2;

import map.view.MapIcons;
import map.view.MapResources;

import y0.m_2;

public final class CloseButtonComposables {
  public static final CloseButtonComposables INSTANCE = new CloseButtonComposables();

  /**
   * Built once at class load and reused. The int is the same key that closeButtonContent passes to
   * t_2.o.
   */
  private static p_2 closeButtonLambda = m_2.c(
      -2072392359, false,
      (p_2) (composer, changed) -> closeButtonContent((r_2) composer, (Integer) changed));

  private static p_2 closeButtonIconLambda = m_2.c(
      1073781430, false,
      (p_2) (composer, changed) -> closeButtonIconContent((r_2) composer, (Integer) changed));

  private static final H_2 closeButtonIconContent(r_2 composer, int changed) {
    // Draws only when composer.t returns true. Otherwise the else branch calls P() and emits
    // nothing.
    if (composer.t((changed & 3) != 2, changed & 1)) {
      // Paired with the t_2.n() call below; both are guarded by t_2.k().
      if (t_2.k()) {
        t_2.o(1073781430, changed, -1,
            "gov.fendabex.mobileapp.gtfs.presentation.components.ComposableSingletons$GtfsCloseButtonKt.lambda$1073781430.<anonymous> (GtfsCloseButton.kt:38)");
      }

      // Reuses the stored action. A new lambda is created and stored with x only when F() returns
      // the r_2.a.a() marker, so later calls pass the same instance.
      Object action = composer.F();
      if (action == r_2.a.a()) {
        action = (a_2) () -> emptyAction();
        composer.x(action);
      }

      GtfsCloseButtonKt.GtfsCloseButton(null, (a_2) action, composer, 48, 1);

      if (t_2.k()) {
        t_2.n();
      }
    } else {
      composer.P();
    }
    return H_2.a;
  }

  /**
   * No-op click action.
   */
  private static final H_2 emptyAction() {
    return H_2.a;
  }

  private static final H_2 closeButtonContent(r_2 composer, int changed) {
    if (composer.t((changed & 3) != 2, changed & 1)) {
      if (t_2.k()) {
        t_2.o(-2072392359, changed, -1,
            "gov.fendabex.mobileapp.gtfs.presentation.components.ComposableSingletons$GtfsCloseButtonKt.lambda$-2072392359.<anonymous> (GtfsCloseButton.kt:25)");
      }

      c_2 painter;
      String provider;
      long color;
      painter = d_2.c(MapIcons.closeIcon, composer, 0);
      provider = g_2.c(MapResources.closeLabel, composer, 0);
      color = x0_2.b.f();
      b3_2.d(painter, provider, t1_2.t(o_2.a_6, h_2.o(32)), color, composer, c_2.g | 0xd80, 0);

      if (t_2.k()) {
        t_2.n();
      }
    } else {
      composer.P();
    }
    return H_2.a;
  }

  public final p_2 getCloseButtonLambda() {
    return closeButtonLambda;
  }
}
