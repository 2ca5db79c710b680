/*
 * Holds two lambdas built once at class load by m_2.c, each with the same int key that its content
 * method passes to t_2.o. Each content method runs its body only when composer.t agrees and
 * otherwise calls composer.P. The first calls RoutersListButtonPreview, and the second calls
 * RoutersListButton with null leading arguments.
 */
package composables;

import Pp.H_2;

import cq.p_2;

import m0.r_2;
import m0.t_2;

import y0.m_2;

public final class RoutersListButtonComposables {
  public static final RoutersListButtonComposables INSTANCE = new RoutersListButtonComposables();

  private static p_2 routersListButtonLambda = m_2.c(
      -1921751211, false,
      (p_2) (composer, changed) -> routersListButtonContent((r_2) composer, (Integer) changed));

  private static p_2 routersListButtonSecondLambda = m_2.c(
      2107035530, false,
      (p_2) (composer, changed) -> routersListButtonSecondContent((r_2) composer, (Integer) changed));

  private static final H_2 routersListButtonSecondContent(r_2 composer, int changed) {
    // composer.t receives whether the low two bits of changed differ from 2, plus bit 0; for
    // example, changed 2 gives false and 0, while changed 3 gives true and 1.
    if (composer.t((changed & 3) != 2, changed & 1)) {
      if (t_2.k()) {
        t_2.o(2107035530, changed, -1,
            "gov.fendabex.mobileapp.gtfs.presentation.components.ComposableSingletons$RoutersListButtonKt.lambda$2107035530.<anonymous> (RoutersListButton.kt:87)");
      }

      RoutersListButtonKt.RoutersListButton(null, null, null, composer, 0, 7);

      if (t_2.k()) {
        t_2.n();
      }
    } else {
      composer.P();
    }
    return H_2.a;
  }

  private static final H_2 routersListButtonContent(r_2 composer, int changed) {
    if (composer.t((changed & 3) != 2, changed & 1)) {
      if (t_2.k()) {
        t_2.o(-1921751211, changed, -1,
            "gov.fendabex.mobileapp.gtfs.presentation.components.ComposableSingletons$RoutersListButtonKt.lambda$-1921751211.<anonymous> (RoutersListButton.kt:35)");
      }

      RoutersListButtonKt.RoutersListButtonPreview(composer, 0);

      if (t_2.k()) {
        t_2.n();
      }
    } else {
      composer.P();
    }
    return H_2.a;
  }

  public final p_2 getRoutersListButtonLambda() {
    return routersListButtonLambda;
  }
}
