/*
 * Holds two lambdas built once at class load by m_2.c, each with the same int key that its content
 * method passes to t_2.o. Each content method runs its body only when composer.t agrees and
 * otherwise calls composer.P. The first calls previewTransitInfoButtonContent, and the second
 * calls TransitInfoButton with null leading arguments.
 */
package composables;

import Pp.H_2;

import cq.p_2;

import m0.r_2;
import m0.t_2;

import y0.m_2;

public final class TransitInfoButtonComposables {
  public static final TransitInfoButtonComposables INSTANCE = new TransitInfoButtonComposables();

  private static p_2 transitInfoButtonLambda = m_2.c(
      252855843, false,
      (p_2) (composer, changed) -> transitInfoButtonContent((r_2) composer, (Integer) changed));

  private static p_2 transitInfoButtonSecondLambda = m_2.c(
      2030740566, false,
      (p_2) (composer, changed) -> transitInfoButtonSecondContent((r_2) composer, (Integer) changed));

  private static final H_2 transitInfoButtonSecondContent(r_2 composer, int changed) {
    // composer.t receives whether the low two bits of changed differ from 2, plus bit 0; for
    // example, changed 2 gives false and 0, while changed 3 gives true and 1.
    if (composer.t((changed & 3) != 2, changed & 1)) {
      if (t_2.k()) {
        t_2.o(2030740566, changed, -1,
            "gov.fendabex.mobileapp.gtfs.presentation.components.ComposableSingletons$TransitInfoButtonKt.lambda$2030740566.<anonymous> (TransitInfoButton.kt:87)");
      }

      TransitInfoButtonKt.TransitInfoButton(null, null, null, composer, 0, 7);

      if (t_2.k()) {
        t_2.n();
      }
    } else {
      composer.P();
    }
    return H_2.a;
  }

  private static final H_2 transitInfoButtonContent(r_2 composer, int changed) {
    if (composer.t((changed & 3) != 2, changed & 1)) {
      if (t_2.k()) {
        t_2.o(252855843, changed, -1,
            "gov.fendabex.mobileapp.gtfs.presentation.components.ComposableSingletons$TransitInfoButtonKt.lambda$252855843.<anonymous> (TransitInfoButton.kt:35)");
      }

      TransitInfoButtonKt.previewTransitInfoButtonContent(composer, 0);

      if (t_2.k()) {
        t_2.n();
      }
    } else {
      composer.P();
    }
    return H_2.a;
  }

  public final p_2 getTransitInfoButtonLambda() {
    return transitInfoButtonLambda;
  }
}
